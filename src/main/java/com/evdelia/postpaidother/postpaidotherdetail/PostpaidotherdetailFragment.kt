/*
 * Shows a postpaid bill read from PostpaidotherRouter.billdetailModel and lets the user confirm or
 * change the amount to pay. In onActivityCreated it styles the toolbar and subscribes to the fees
 * response. It then builds a header with the operator image and customer id, a colored summary of
 * the bill fields and an amount field, and adds the FormBuilder result to the activity's
 * parentLayout. When the form reports its values, the amount is written back to the shared router
 * model, a fees request goes out through the router and a loader is shown. The loader is hidden
 * when the fees response arrives on the main thread, or when the fragment resumes.
 */
package com.evdelia.postpaidother.postpaidotherdetail

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.LinearLayout

import com.evdelia.billpay.billpay.model.BillpayfeesResponse
import com.evdelia.billpayconsumercore.billpayconsumer.searchlist.FormBoldTextView
import com.evdelia.coresdk.CoreSDK
import com.evdelia.formbuildercore.FormBuilder
import com.evdelia.formbuildercore.formbuilder.BuilderResponseListener
import com.evdelia.formbuildercore.formbuilder.FormBuilderDependency
import com.evdelia.formbuildercore.formbuilder.IFormBuilderDependency
import com.evdelia.formbuildercore.model.BaseBuilderModel
import com.evdelia.formbuildercore.model.EditTextBuilderModel
import com.evdelia.formbuildercore.model.FormFieldDataModel
import com.evdelia.formbuildercore.model.TextImageBitmapViewBuilderModel
import com.evdelia.formbuildercore.model.TextViewBuilderModel
import com.evdelia.formbuildercore.utils.FormViewsEnum
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.postpaidother.PostpaidotherRouter
import com.evdelia.postpaidother.R
import com.evdelia.postpaidother.postpaidother.PostpaidotherEdittext
import com.evdelia.postpaidother.postpaidother.PostpaidotherTextView
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.text.DecimalFormat
import java.util.HashMap

class PostpaidotherdetailFragment :MobiquityBaseFragment<MobiquityBaseViewModel>() {
    /**
     * Assigned in onActivityCreated, then passed to FormBuilder.build together with the models
     * read back from it.
     */
    lateinit var formBuilderDependency: IFormBuilderDependency
    /**
     * Set from the host activity at the start of onActivityCreated, before the form's custom views
     * are created with it; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mContext: Activity

    override fun getLayoutId(): Int {
        return R.layout.postpaidotherdetail_fragment
    }

    /**
     * Created with the fragment; getViewModel hands this instance to the base class, and bindView
     * subscribes to its fees stream.
     */
    var billpayconsumerViewModel: PostpaidotherdetailViewModel = PostpaidotherdetailViewModel()

    override fun getViewModel(): MobiquityBaseViewModel {
        return billpayconsumerViewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The fragment is attached to its activity by the time onActivityCreated runs, so the
        // non-null assertion holds here.
        mContext = activity!!
        // bindView subscribes before the form exists, so it is listening before a submit can send
        // a fees request.
        setNewpinToolbar()
        bindView()

        // Header row: the operator image from the router dependency, plus the customer id and
        // operator name of the current bill.
        val textImageCompositeViewModel = TextImageBitmapViewBuilderModel(
            PostpaidotherRouter.dependency.selectedOperatorImg,
            "",
            0,
            0,
            FormBoldTextView(mContext),
            FormViewsEnum.TEXT_IMAGE_COMPOSITE_VIEW,
            PostpaidotherRouter.billdetailModel.customerId,
            "",
            PostpaidotherRouter.billdetailModel.operatorName,
            true,
            0,
            ""
        )

        // A single text row holding the bill summary; its background is set on the view before the
        // builder receives it.
        val textList = arrayOf<TextViewBuilderModel>(
            TextViewBuilderModel(
                PostpaidotherTextView(mContext)
                    .also { it.setBackgroundDrawable(mContext.resources.getDrawable(R.drawable.amount_layout_background)) },
                FormViewsEnum.TEXT_VIEW, prepareBillingInfoSpannable(),
                true
            ),
        )
        // Amount entry prefilled with the bill's current amount, limited to the SDK's maximum
        // amount length and shown with the SDK currency.
        val amountFormModel : EditTextBuilderModel= EditTextBuilderModel(
            PostpaidotherEdittext(mContext, null),
            FormViewsEnum.EDIT_TEXT_AMOUNT,
            PostpaidotherRouter.billdetailModel.billAmount,
            "Enter Amount(Rupee)",
            "",
            "",
            "",
            "Please enter valid amount",
            false, CoreSDK.getInstance().amountMaxLength, "", false,
            "Enter Amount(Rupee)",
            CoreSDK.getInstance().getCurrency()
        )
        // Only the amount, text list and header slots are filled; the other slots get null or
        // empty arrays.
        formBuilderDependency = FormBuilderDependency(
            null,
            emptyArray(),
            null,
            amountFormModel,
            90,
            null,
            textList,
            textImageCompositeViewModel,
            null,
            emptyArray()
        )

        // Reading the models back from the dependency makes the build list and the dependency
        // share the same instances.
        val compositeViewModel = formBuilderDependency.textImageCompositeViewModel
        val textViewModel = formBuilderDependency.textViewModel
        val editTextModel = formBuilderDependency.amountFormModel

        // The three models are passed to FormBuilder.build in this order. textViewModel[0]!! would
        // throw on a null first entry; here that entry is the one from textList.
        val baseBuilderModel: List<BaseBuilderModel?> = listOf(
            compositeViewModel,
            textViewModel[0]!!,
            editTextModel
        )
        // The container is looked up in the activity, not in the fragment's view; the assertion
        // throws if the activity layout has no parentLayout.
        val parentlLayout = activity?.findViewById<LinearLayout>(R.id.parentLayout)!!
        parentlLayout.addView(
            FormBuilder.build(
                baseBuilderModel as List<BaseBuilderModel>,
                activity!!,
                object : BuilderResponseListener {
                    override fun getResponse(mMap: HashMap<String, FormFieldDataModel>) {
                        // Field "2" holds the entered amount
                        mMap["2"]?.let {

                            // If there is no "2" entry, the amount prefilled from the router stays
                            // as it was.
                            PostpaidotherRouter.billdetailModel.billAmount =
                                it.textValue

                        }
                        // The request reads the amount just stored, so an edited amount is the one
                        // sent for fees.
                        PostpaidotherRouter.fetchGetFeesDetails(
                            requireContext(),
                            PostpaidotherRouter.billdetailModel.billAmount,
                            PostpaidotherRouter.billdetailModel.customerId
                        )
                        // The loader stays until bindView's subscriber or onResume hides it.
                        showLoading()

                    }
                },
                formBuilderDependency,
                true
            )
        )
    }

    /**
     * Any loader still showing from an earlier fees request is cleared whenever the fragment
     * resumes.
     */
    override fun onResume() {
        super.onResume()
        hideLoading()
    }

    fun bindView() {

        // The subscription is held in compositeDisposable and observed on the main thread, because
        // its handler changes the loader on screen.
        compositeDisposable.add(
            billpayconsumerViewModel.billpayViewModel.successGetfeesResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                    Consumer<BillpayfeesResponse> {
                    // The response body is not read here; its arrival only ends the loading state.
                    override fun accept(t: BillpayfeesResponse?) {


                        hideLoading()


                    }

                })
        )

    }

    /**
     * Builds up to five "label : value" lines for amount, due date, bill number, bill date and
     * period, with each value colored. A line whose value is empty is left out.
     */
    private fun prepareBillingInfoSpannable(): SpannableString {
        var itemname: String = resources.getString(R.string.billpay_detail_amount) + "   :"
        var itemname2: String = resources.getString(R.string.billpay_detail_duedate) + "      :"
        var itemname3: String = resources.getString(R.string.billpay_detail_number) + "  :"
        var itemname4: String = resources.getString(R.string.billpay_detail_billdate) + "        :"
        var itemname5: String = resources.getString(R.string.billpay_detail_period) + "     :"

        var billAmount = PostpaidotherRouter.billdetailModel.billAmount
        var billDueDate = PostpaidotherRouter.billdetailModel.billDueDate
        var billNumber = PostpaidotherRouter.billdetailModel.billNumber
        var billDate = PostpaidotherRouter.billdetailModel.billDate
        var billPeriod = PostpaidotherRouter.billdetailModel.billPeriod
        var formatter = DecimalFormat(CoreSDK.getInstance().getAmountFormat())
        // billAmount must parse as a Float, or toFloat throws NumberFormatException. The formatted
        // text replaces the raw amount for both the display and the span length.
        billAmount = formatter.format(billAmount.toFloat())
        // Only the amount line carries the currency, placed right after the space with no gap
        // before the amount.
        val contentAmount = SpannableString(
            itemname + " " + CoreSDK.getInstance().getCurrency() + billAmount + "\n")
        val contentDueDate = SpannableString(itemname2 + " " + billDueDate + "\n")
        val contentbillNumber = SpannableString(itemname3 + " " + billNumber + "\n")
        val contentbillDate = SpannableString(itemname4 + " " + billDate + "\n")
        var contentbillPeriod = SpannableString(itemname5 + " " + billPeriod)


        // Lines that pass their check below are appended in a fixed order: amount, due date,
        // number, bill date, period.
        var finaltext = SpannableStringBuilder()

        if (!TextUtils.isEmpty(billAmount)) {
            // The span starts at the space after the colon and covers billAmount.length + 2
            // characters: the space, one currency character and the amount. For a label of length
            // 10, a one-character symbol and the amount "125.50", it runs from 10 to 18 and stops
            // before the "\n".
            contentAmount.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.billpayelectricity_color_amount)),
                itemname.length,
                itemname.length + (billAmount.length + 2),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            finaltext.append(contentAmount)

        }
        if (!TextUtils.isEmpty(billDueDate)) {
            // The span covers the space plus the value (length + 1) and stops before the newline;
            // the next three lines use the same rule.
            contentDueDate.setSpan(
                ForegroundColorSpan(Color.BLACK),
                itemname2.length,
                itemname2.length + (billDueDate.length + 1),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            finaltext.append(contentDueDate)
        }

        if (!TextUtils.isEmpty(billNumber)) {
            contentbillNumber.setSpan(
                ForegroundColorSpan(Color.BLACK),
                itemname3.length,
                itemname3.length + (billNumber.length + 1),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            finaltext.append(contentbillNumber)
        }

        if (!TextUtils.isEmpty(billDate)) {
            contentbillDate.setSpan(
                ForegroundColorSpan(Color.BLACK),
                itemname4.length,
                itemname4.length + (billDate.length + 1),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            finaltext.append(contentbillDate)
        }

        // Period is the last line and has no newline, so its span reaches the end of the string.
        // When the period is empty, the text ends with the previous line's "\n" instead.
        if (!TextUtils.isEmpty(billPeriod)) {
            contentbillPeriod.setSpan(
                ForegroundColorSpan(Color.BLACK),
                itemname5.length,
                itemname5.length + (billPeriod.length + 1),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            finaltext.append(contentbillPeriod)
        }

        // valueOf copies the builder's text and spans into a SpannableString, the type this method
        // returns.
        return SpannableString.valueOf(finaltext)
    }

    /**
     * The toolbar is looked up in the fragment's own view for each setting. requireView throws if
     * the view does not exist yet, which cannot happen when this is called from onActivityCreated.
     */
    fun setNewpinToolbar() {
        requireView().findViewById<CustomToolBar>(R.id.setNewPinToolbar)
            .setToobarColor(resources.getColor(R.color.white))
        requireView().findViewById<CustomToolBar>(R.id.setNewPinToolbar)
            .setTitleText(resources.getString(R.string.postpaidother_label_text))
        requireView().findViewById<CustomToolBar>(R.id.setNewPinToolbar)
            .setTitleTextColor(
                resources.getColor(
                    R.color.billpayelectricity_color_toolbar
                )
            )
        requireView().findViewById<CustomToolBar>(R.id.setNewPinToolbar)
            .setTextSize(Utils.getDimensionSize(R.dimen.forgotpin_toolbar_size).toFloat())
        requireView().findViewById<CustomToolBar>(R.id.setNewPinToolbar)
            .isTextAlignmentCenter(true)
        requireView().findViewById<CustomToolBar>(R.id.setNewPinToolbar).setToolbarIcon(
            Utils.getRTLDrawable(
                resources.getDrawable(
                    R.drawable.billpay_toolbar_backarrow
                )
            )
        )
        // Tapping the toolbar image finishes the host activity, whose onDestroy then clears
        // FormBuilder.
        requireView().findViewById<CustomToolBar>(R.id.setNewPinToolbar).toolbarImageView.setOnClickListener {
            activity?.finish()
        }
    }
}
