/*
 * Shows the postpaid bill from PostpaidselfRouter.billdetailModel as a form with three parts: a
 * header with customer ID, biller, operator and operator image; a styled block of bill details;
 * and an amount field prefilled with the bill amount. onActivityCreated registers the fragment as
 * the router's flow callback, styles the toolbar, subscribes to fees responses and then builds the
 * views with FormBuilder. On submit, the entered amount is written back to the shared model, a
 * fees request starts and loading is shown until apiCallback or a fees response hides it.
 */
package com.evdelia.postpaidself.postpaidselfdetail

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout

import com.evdelia.billpay.billpay.model.BillpayfeesResponse
import com.evdelia.billpayconsumercore.billpayconsumer.searchlist.FormBoldTextView
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.formbuildercore.FormBuilder
import com.evdelia.formbuildercore.formbuilder.BuilderResponseListener
import com.evdelia.formbuildercore.formbuilder.FormBuilderDependency
import com.evdelia.formbuildercore.formbuilder.IFormBuilderDependency
import com.evdelia.formbuildercore.model.EditTextBuilderModel
import com.evdelia.formbuildercore.model.FormFieldDataModel
import com.evdelia.formbuildercore.model.TextImageBitmapViewBuilderModel
import com.evdelia.formbuildercore.model.TextImageCompositeViewBuilderModel
import com.evdelia.formbuildercore.model.TextViewBuilderModel
import com.evdelia.formbuildercore.utils.FormViewsEnum
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.postpaidself.PostpaidselfRouter
import com.evdelia.postpaidself.R
import com.evdelia.postpaidself.postpaidself.PostpaidselfEdittext
import com.evdelia.postpaidself.postpaidself.PostpaidselfFlowCallback
import com.evdelia.postpaidself.postpaidself.PostpaidselfTextView
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.text.DecimalFormat
import java.util.HashMap

open class PostpaidselfdetailFragment() : MobiquityBaseFragment<MobiquityBaseViewModel>(), PostpaidselfFlowCallback {
    /**
     * Set from activity in onActivityCreated and used to construct the form views; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mContext: Activity
    lateinit var formBuilderDependency: IFormBuilderDependency
    var billpayconsumerViewModel = PostpaidselfdetailViewModel()

    override fun getViewModel(): MobiquityBaseViewModel {
        return getMobiquityViewModel()
    }

    /**
     * Called by the router through the flow callback registered in onActivityCreated; it ends the
     * loading shown when the form was submitted.
     */
    override fun apiCallback() {
        hideLoading()
    }

    fun getMobiquityViewModel(): MobiquityBaseViewModel {
        return billpayconsumerViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.postpaidselfdetail_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This is a plain assignment, so the most recently created detail fragment replaces any
        // earlier one as the router's callback.
        PostpaidselfRouter.dependency.postpaidselfFlowCallback = this
        mContext = activity ?: throw NullPointerException()
        // The toolbar lookup uses view!!, which is set by this point because onActivityCreated
        // runs after the view is created.
        setNewpinToolbar()
        bindView()
        // Header text comes from the shared bill model, and the operator picture is passed as the
        // bitmap held in the router's dependency.
        var textImageCompositeViewModel: TextImageCompositeViewBuilderModel =
            TextImageBitmapViewBuilderModel(
                mView = FormBoldTextView(mContext),
                type = FormViewsEnum.TEXT_IMAGE_COMPOSITE_VIEW,
                headerText = PostpaidselfRouter.billdetailModel.customerId,
                middleText = PostpaidselfRouter.billdetailModel.billerName,
                bottomText = PostpaidselfRouter.billdetailModel.operatorName,
                listner = true,
                image = 0,
                mBitmap = PostpaidselfRouter.dependency.selectedOperatorImg,
                imageUrl = ""
            )
        var textViewModel = TextViewBuilderModel(
            PostpaidselfTextView(mContext).also {
                it.background =
                    mContext.resources.getDrawable(R.drawable.amount_layout_background)
            },
            FormViewsEnum.TEXT_VIEW, prepareBillingInfoSpannable(), true
        )
        // The field is prefilled with the current billAmount. TYPE_CLASS_NUMBER without the
        // decimal flag asks the keyboard for digits only.
        var amountFormModel =  EditTextBuilderModel(PostpaidselfEdittext(mContext, null),FormViewsEnum.EDIT_TEXT_AMOUNT,PostpaidselfRouter.billdetailModel.billAmount,
            validationErrorText = "Please enter valid amount",
            keyboardType = InputType.TYPE_CLASS_NUMBER,
            hint = "Enter Amount(Rupee)", prefix = CoreSDK.getInstance().currency)
        val formBuilderDependency = FormBuilderDependency(textviewModel = arrayOf(textViewModel),
            defaultSpacingValue = 90, textImageViewCompositeModel = textImageCompositeViewModel,
            amountModel = amountFormModel)
        // The property is stored before build because the list below reads textViewModel[0] back
        // through it. The built form is added to parentLayout, looked up in the activity rather
        // than in this fragment's view.
        this.formBuilderDependency = formBuilderDependency
        (activity?.findViewById<LinearLayout>(R.id.parentLayout) ?: throw NullPointerException()).addView(
            FormBuilder.build(
                listOf(
                    textImageCompositeViewModel,
                    this.formBuilderDependency.textViewModel[0]
                    ?: throw NullPointerException(),
                    amountFormModel
                ),
                    activity?: throw NullPointerException(),
                object : BuilderResponseListener {
                    // Runs when the form submits. billAmount is overwritten before the fees
                    // request so the request carries the entered amount; if entry "2" is missing,
                    // the prefilled amount is sent instead.
                    override fun getResponse(mMap: HashMap<String, FormFieldDataModel>) {
                        println("map size >>> ${mMap.size}")
                        // "2" is the key of the amount field
                        mMap["2"]?.let {
                            PostpaidselfRouter.billdetailModel.billAmount = it.textValue
                        }
                        PostpaidselfRouter.fetchGetFeesDetails(
                            requireContext(),
                            PostpaidselfRouter.billdetailModel.billAmount,
                            PostpaidselfRouter.billdetailModel.customerId
                        )
                        showLoading()
                    }
                },
                formBuilderDependency, true
            )
        )
    }

    /**
     * Hides loading on each fees-success emission without reading the response. observeOn puts
     * hideLoading on the main thread, and the disposable joins compositeDisposable. Each call adds
     * another subscription, so it runs once per onActivityCreated.
     */
    fun bindView() {
        compositeDisposable.add(
            billpayconsumerViewModel.billpayViewModel.successGetfeesResponse
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<BillpayfeesResponse> {
                    override fun accept(response: BillpayfeesResponse) {
                        hideLoading()
                    }

                })
        )
    }

    /**
     * Builds up to five lines, each made of a label, padding, a colon and a value, with the value
     * part coloured. The amount line is dropped only if its formatted text is empty; the other
     * lines are dropped when their value is null or empty.
     */
    private fun prepareBillingInfoSpannable(): SpannableString {
        var t1 = resources.getString(R.string.billpay_detail_amount) + "   :"
        var t2 = resources.getString(R.string.billpay_detail_duedate) + "      :"
        var t3 = resources.getString(R.string.billpay_detail_number) + "  :"
        var t4 = resources.getString(R.string.billpay_detail_billdate) + "        :"
        var t5 = resources.getString(R.string.billpay_detail_period) + "     :"

        val value1 = PostpaidselfRouter.billdetailModel.billAmount
        val value2 = PostpaidselfRouter.billdetailModel.billDueDate
        val value3 = PostpaidselfRouter.billdetailModel.billNumber
        val value4 = PostpaidselfRouter.billdetailModel.billDate
        val value5 = PostpaidselfRouter.billdetailModel.billPeriod

        // toFloat needs billAmount to hold a number. Going through Float keeps only about seven
        // significant digits before the amount pattern from CoreSDK is applied.
        val numberFormat = DecimalFormat(CoreSDK.getInstance().getAmountFormat())
        val formattedValue1 = numberFormat.format(value1.toFloat())
        var spannableString1 = SpannableString(t1 + " ${CoreSDK.getInstance().getCurrency()}$formattedValue1" + "\n")

        var spannableString2 = SpannableString(t2 + " $value2" + "\n")

        var spannableString3 = SpannableString(t3 + " $value3" + "\n")

        var spannableString4 = SpannableString(t4 + " $value4" + "\n")

        var spannableString5 = SpannableString(t5 + " $value5")

        val ssb = SpannableStringBuilder()
        if (formattedValue1.isNotEmpty()) {
            // The span starts at the space after t1 and covers formattedValue1.length + 2
            // characters: the space, one currency character and the amount. With a one-character
            // currency and "1,250.00", it runs from t1.length to t1.length + 10 and leaves the
            // newline uncoloured.
            spannableString1.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.billpayelectricity_color_amount)),
                t1.length,
                t1.length + formattedValue1.length + 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ssb.append(spannableString1)
        }
        if (!value2.isNullOrEmpty()) {
            // The remaining lines follow one pattern: the span covers the leading space plus the
            // value, value.length + 1 characters. For a four-character value it runs from
            // t2.length to t2.length + 5 and stops before the newline.
            spannableString2.setSpan(
                ForegroundColorSpan(Color.BLACK),
                t2.length,
                t2.length + value2.length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ssb.append(spannableString2)
        }
        if (!value3.isNullOrEmpty()) {
            spannableString3.setSpan(
                ForegroundColorSpan(Color.BLACK),
                t3.length,
                t3.length + value3.length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ssb.append(spannableString3)
        }
        if (!value4.isNullOrEmpty()) {
            spannableString4.setSpan(
                ForegroundColorSpan(Color.BLACK),
                t4.length,
                t4.length + value4.length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ssb.append(spannableString4)
        }
        // The period line has no trailing newline; when it is dropped, the text ends with the
        // newline of the last line that was kept.
        if (!value5.isNullOrEmpty()) {
            spannableString5.setSpan(
                ForegroundColorSpan(Color.BLACK),
                t5.length,
                t5.length + value5.length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ssb.append(spannableString5)
        }

        return SpannableString.valueOf(ssb)
    }

    /**
     * Styles the toolbar inside this fragment's own view; view!! throws if this is called before
     * the view exists. Tapping the back icon finishes the whole host activity rather than popping
     * the fragment.
     */
    fun setNewpinToolbar() {
        val setNewPinToolbar = view!!.findViewById<CustomToolBar>(R.id.setNewPinToolbar)

        setNewPinToolbar.setToobarColor(resources.getColor(R.color.white))

        setNewPinToolbar.setTitleText(resources.getString(R.string.electricity_label_text))
        setNewPinToolbar.setTitleTextColor(resources.getColor(R.color.billpayelectricity_color_toolbar))
        setNewPinToolbar.setTextSize(
            Utils.getDimensionSize(R.dimen.forgotpin_toolbar_size).toFloat()
        )
        setNewPinToolbar.isTextAlignmentCenter(true)
        setNewPinToolbar.setToolbarIcon(
            Utils.getRTLDrawable(
                resources.getDrawable(R.drawable.billpay_toolbar_backarrow)
            )
        )
        setNewPinToolbar.toolbarImageView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                activity?.finish()
            }
        })
    }

    /**
     * Required by PostpaidselfFlowCallback; this screen takes no action for it.
     */
    override fun addMoney() {}

}
