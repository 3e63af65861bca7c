/*
 * Shows a bill payment detail screen and builds it from the router's shared bill detail model: an
 * operator row, an editable amount field and, when the model asks for it, a coloured block of
 * billing information. onActivityCreated must prepare things in a set order: it registers this
 * fragment as the flow callback, sets up the toolbar, subscribes to fee responses and fills args
 * before getFormBillpayDependency reads it. It then passes the dependency models to FormBuilder
 * and adds the resulting view to parentLayout. On submit, the listener records the balance due,
 * overwrites the model's bill amount with the typed value and requests fees while showing a
 * loader. The loader is hidden by either the fee response subscription or apiCallback.
 */
package com.evdelia.billpaydynamic.billpaydynamicdetail

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout

import com.evdelia.billpayconsumercore.billpayconsumer.searchlist.FormBoldTextView
import com.evdelia.billpaydynamic.BillpaydynamiccoreRouter
import com.evdelia.billpaydynamic.R
import com.evdelia.billpaydynamic.billpaydynamic.BillpaydynamicEdittext
import com.evdelia.billpaydynamic.billpaydynamic.BillpaydynamicFlowCallback
import com.evdelia.billpaydynamic.billpaydynamic.BillpaydynamicTextView
import com.evdelia.coresdk.CoreSDK
import com.evdelia.formbuildercore.FormBuilder
import com.evdelia.formbuildercore.formbuilder.BuilderResponseListener
import com.evdelia.formbuildercore.formbuilder.FormBuilderDependency
import com.evdelia.formbuildercore.formbuilder.IFormBuilderDependency
import com.evdelia.formbuildercore.model.BaseBuilderModel
import com.evdelia.formbuildercore.model.EditTextBuilderModel
import com.evdelia.formbuildercore.model.FormFieldDataModel
import com.evdelia.formbuildercore.model.TextImageCompositeViewBuilderModel
import com.evdelia.formbuildercore.model.TextViewBuilderModel
import com.evdelia.formbuildercore.utils.FormViewsEnum
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.DecimalFormat
import java.util.ArrayList
import java.util.HashMap

open class BillpaydynamicdetailFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(), BillpaydynamicFlowCallback {

    /**
     * Reached through the flow callback registered in onActivityCreated; it only clears the loader
     * shown when the form is submitted.
     */
    override fun apiCallback() {
        hideLoading()
    }

    /**
     * getViewModel returns this instance, and bindView subscribes to the fee response stream it
     * holds.
     */
    var billpayconsumerViewModel: BillpaydynamicdetailViewModel = BillpaydynamicdetailViewModel()
    lateinit var mContext: Activity
    /**
     * Assigned only when bill details are required, so any read must first check isInitialized, as
     * getFormBillpayDependency does; a plain read while it is unset throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var args: Array<TextViewBuilderModel>
    lateinit var elecFormBuilderDependency: IFormBuilderDependency
    /**
     * Holds the rows in form order: operator row, amount field, then at most one text view row.
     */
    open var myList: MutableList<BaseBuilderModel> = ArrayList()

    override fun getViewModel(): MobiquityBaseViewModel {
        return billpayconsumerViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.billpaydynamicdetail_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registers this fragment on the router's shared dependency so that apiCallback calls
        // reach it.
        BillpaydynamiccoreRouter.billpayeleccoreDependency.billpayelecFlowCallback = this
        // Throws if the fragment is not attached to an activity.
        mContext = activity!!
        // setNewpinToolbar dereferences view with !!, which works here because onActivityCreated
        // runs after the view has been created.
        setNewpinToolbar()
        bindView()

        // This view, with the amount background, hosts the billing info block built below.
        val textView = BillpaydynamicTextView(mContext)
        textView.setBackgroundDrawable(
            mContext.resources.getDrawable(
                R.drawable.amount_layout_background
            )
        )

        // args must be set here, before getFormBillpayDependency runs, or the billing block is
        // left out of the dependency.
        if (BillpaydynamiccoreRouter.getBilldetailModel().isBillDetailRequired) {
            val billDetailModel: TextViewBuilderModel = TextViewBuilderModel(
                textView,
                FormViewsEnum.TEXT_VIEW,
                prepareBillingInfoSpannable(),
                true
            )

            args = arrayOf(billDetailModel)
        }

        // The original bill amount is formatted once and captured for the submit listener. toFloat
        // throws NumberFormatException if the stored amount is not numeric.
        val decimalFormat = DecimalFormat(CoreSDK.getInstance().amountFormat)
        val billAmount: String =
            decimalFormat.format(BillpaydynamiccoreRouter.getBilldetailModel().billAmount.toFloat())

        getFormBillpayDependency()


        var textImageCompositeView: TextImageCompositeViewBuilderModel =
            elecFormBuilderDependency.textImageCompositeViewModel
        // Clearing stops rows from piling up if this method runs again on the same fragment
        // instance.
        myList.clear()
        myList.add(textImageCompositeView)

        var textView1 = elecFormBuilderDependency.textViewModel

        var etAmount: EditTextBuilderModel = elecFormBuilderDependency.amountFormModel
        myList.add(etAmount)

        // Only the first text view model is used; any others are ignored.
        if (!textView1.isEmpty()) {
            myList.add(textView1.get(0)!!)
        }
        // Throws if the activity's layout has no parentLayout.
        val parentLayout =
            activity?.findViewById<LinearLayout>(R.id.parentLayout)!!

        FormBuilder.setButtonNextText("Next")

        parentLayout.addView(
            FormBuilder.build(
                myList,
                activity!!,
                object : BuilderResponseListener {

                    // The listener runs when the user presses the form's next button.
                    override fun getResponse(mMap: HashMap<String, FormFieldDataModel>) {
                        // The amount field's value is read by the key "1"; if that key is missing,
                        // the `!!` on the next line throws.
                        val inputAmount = mMap["1"]
                        // The balance is computed from the amount captured before the form was
                        // built, so it compares the original bill amount with the typed one before
                        // the model is overwritten.
                        getBalanceDueAmount(billAmount, inputAmount!!.textValue)
                        BillpaydynamiccoreRouter.getBilldetailModel().billAmount =
                            inputAmount.textValue
                        // Requests fees using the amount just typed; the loader stays up until the
                        // fee response or apiCallback hides it.
                        BillpaydynamiccoreRouter.fetchGetFeesDetails(
                            requireContext(),
                            BillpaydynamiccoreRouter.getBilldetailModel().billAmount,
                            BillpaydynamiccoreRouter.getBilldetailModel().customerId
                        )
                        showLoading()
                    }
                },
                elecFormBuilderDependency,
                true
            )
        )

    }

    /**
     * Both branches pass the same operator row, amount row and spacing of 80; they differ only in
     * whether the billing info rows in args are passed on.
     */
    private fun getFormBillpayDependency() {

        // The bill detail rows are only passed on when they were prepared
        elecFormBuilderDependency = if (this::args.isInitialized) {

            FormBuilderDependency(
                textImageViewCompositeModel = getElecRowModel(),
                textviewModel = args,
                amountModel = getAmountRowModel(),
                defaultSpacingValue = 80
            )
        } else {
            FormBuilderDependency(
                textImageViewCompositeModel = getElecRowModel(),
                amountModel = getAmountRowModel(),
                defaultSpacingValue = 80
            )
        }


    }

    /**
     * The field is prefilled with the model's bill amount. Its pattern accepts an optional sign
     * and an optional decimal part, so "12.50", "-3" and ".5" match but "12." does not.
     */
    private fun getAmountRowModel(): EditTextBuilderModel {
        return EditTextBuilderModel(
            BillpaydynamicEdittext(mContext, null),
            FormViewsEnum.EDIT_TEXT_AMOUNT,
            BillpaydynamiccoreRouter.getBilldetailModel().billAmount,
            resources.getString(R.string.billpay_amount_header),
            "",
            "[+-]?([0-9]*[.])?[0-9]+",
            "",
            resources.getString(R.string.billpay_amount_error),
            false,
            CoreSDK.getInstance().amountMaxLength,
            "",
            false,
            resources.getString(R.string.billpay_amount_header),
            CoreSDK.getInstance().currency,
            false,
            true,
            0,
            null,
            6
        )

    }

    /**
     * The row shows the customer id, the name as first and last joined by a space, the operator
     * name and the operator drawable.
     */
    private fun getElecRowModel(): TextImageCompositeViewBuilderModel {
        return TextImageCompositeViewBuilderModel(
            FormBoldTextView(mContext),
            FormViewsEnum.TEXT_IMAGE_COMPOSITE_VIEW,
            BillpaydynamiccoreRouter.getBilldetailModel().customerId,
            BillpaydynamiccoreRouter.getBilldetailModel().firstName + " " + BillpaydynamiccoreRouter.getBilldetailModel().lastName,
            BillpaydynamiccoreRouter.getBilldetailModel().operatorName,
            true,
            getOperatorImage()

        )

    }

    /**
     * Strips commas from both amounts and subtracts them, so "1,500.00" and "500" give 1000.0. If
     * either amount is empty, balanceAmount keeps its previous value; non-numeric text throws
     * NumberFormatException.
     */
    private fun getBalanceDueAmount(actualAmount: String, payingAmount: String) {

        if (actualAmount.isNotEmpty() && payingAmount.isNotEmpty())
            BillpaydynamiccoreRouter.balanceAmount = (actualAmount.replace(",", "").toFloat() - payingAmount.replace(
                    ",",
                    ""
                ).toFloat())
    }

    /**
     * Every branch, including else, returns ic_elec_board.
     */
    private fun getOperatorImage(): Int {
        return when (BillpaydynamiccoreRouter.getBilldetailModel().operatorImage) {
            "billpay_elec_op_adani_icon" -> R.drawable.ic_elec_board
            "billpay_elec_op_dhbvn_icon" -> R.drawable.ic_elec_board

            else -> R.drawable.ic_elec_board
        }
    }

    /**
     * Emits off the main thread but is observed on the main thread, so hideLoading touches views
     * safely there; the response value is not used. The subscription is added to
     * compositeDisposable.
     */
    fun bindView() {

        compositeDisposable.add(billpayconsumerViewModel.billpayViewModel.successGetfeesResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { response ->
                run {
                    hideLoading()
                }

            })


    }


    /**
     * Each line is built as a title, a space and a value, and the value part is coloured; the
     * title's trailing spaces differ from line to line before the colon.
     */
    private fun prepareBillingInfoSpannable(): SpannableString {
        val amountTitle: String = resources.getString(R.string.billpay_detail_amount) + "   :"

        val dueDateTitle: String = resources.getString(R.string.billpay_detail_duedate) + "      :"
        val billNumberTitle: String = resources.getString(R.string.billpay_detail_number) + "  :"

        val billDateTitle: String = resources.getString(R.string.billpay_detail_billdate) + "        :"
        val billPeriodTitle: String = resources.getString(R.string.billpay_detail_period) + "     :"


        val billAmount: String = BillpaydynamiccoreRouter.getBilldetailModel().billAmount
        val billDueDate: String? = BillpaydynamiccoreRouter.getBilldetailModel().billDueDate
        val billNumber: String? = BillpaydynamiccoreRouter.getBilldetailModel().billNumber
        val billDate: String? = BillpaydynamiccoreRouter.getBilldetailModel().billDate
        val billPeriod: String? = BillpaydynamiccoreRouter.getBilldetailModel().billPeriod

        val decimalFormat = DecimalFormat(CoreSDK.getInstance().amountFormat)

        // Throws NumberFormatException if the bill amount is not numeric.
        val billAmountText = decimalFormat.format(billAmount.toFloat())

        val amount = SpannableString(amountTitle + " " + CoreSDK.getInstance().currency + billAmountText + "\n")
        // A null value would print as "null", but each such line is appended only when its value
        // is non-empty.
        val dueDate = SpannableString("$dueDateTitle $billDueDate\n")
        val billNumber1 = SpannableString("$billNumberTitle $billNumber\n")
        val billDate1 = SpannableString("$billDateTitle $billDate\n")
        val billPeriod1 = SpannableString("$billPeriodTitle $billPeriod")

        val builder = SpannableStringBuilder()

        if (billAmountText.isNotEmpty()) {
            // The span starts at the space after the title and runs for billAmountText.length + 2
            // characters. With a one-character currency and a title of length 10, "$12.00" spans
            // 10 to 17, which is exactly " $12.00".
            amount.setSpan(
                ForegroundColorSpan(
                    resources.getColor(
                        R.color.billpayelectricity_color_amount
                    )
                ),
                amountTitle.length, (amountTitle.length + billAmountText.length + 2),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.append(amount)
        }

        if (!billDueDate.isNullOrEmpty()) {
            // The span covers the space and the value but stops before the trailing newline; the
            // other lines below follow the same rule.
            dueDate.setSpan(
                ForegroundColorSpan(Color.BLACK), dueDateTitle.length,
                (dueDateTitle.length + billDueDate.length + 1),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.append(dueDate)
        }

        if (!billNumber.isNullOrEmpty()) {
            billNumber1.setSpan(
                ForegroundColorSpan(Color.BLACK), billNumberTitle.length,
                (billNumberTitle.length + billNumber.length + 1),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.append(billNumber1)
        }

        if (!billDate.isNullOrEmpty()) {
            billDate1.setSpan(
                ForegroundColorSpan(Color.BLACK), billDateTitle.length,
                (billDateTitle.length + billDate.length + 1),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.append(billDate1)
        }

        if (!billPeriod.isNullOrEmpty()) {
            billPeriod1.setSpan(
                ForegroundColorSpan(Color.BLACK), billPeriodTitle.length,
                (billPeriodTitle.length + billPeriod.length + 1),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.append(billPeriod1)
        }
        // valueOf keeps the spans that were set in the builder.
        return SpannableString.valueOf(builder)
    }

    fun setNewpinToolbar() {
        // Looks up the same toolbar for each setting and needs the fragment's view to exist; the
        // back icon comes from an RTL-aware drawable.
        view!!.findViewById<CustomToolBar>(R.id.setNewPinToolbar)
            .setToobarColor(resources.getColor(R.color.white))
        view!!.findViewById<CustomToolBar>(R.id.setNewPinToolbar)
            .setTitleText(resources.getString(R.string.electricity_label_text))
        view!!.findViewById<CustomToolBar>(R.id.setNewPinToolbar)
            .setTitleTextColor(resources.getColor(R.color.billpayelectricity_color_toolbar))
        view!!.findViewById<CustomToolBar>(R.id.setNewPinToolbar)
            .setTextSize(Utils.getDimensionSize(R.dimen.forgotpin_toolbar_size).toFloat())
        view!!.findViewById<CustomToolBar>(R.id.setNewPinToolbar)
            .isTextAlignmentCenter(true)
        view!!.findViewById<CustomToolBar>(R.id.setNewPinToolbar)
            .setToolbarIcon(Utils.getRTLDrawable(resources.getDrawable(R.drawable.billpay_toolbar_backarrow)))
        view!!.findViewById<CustomToolBar>(R.id.setNewPinToolbar).toolbarImageView.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Finishes the whole hosting activity rather than popping only this fragment.
                    if (activity != null) activity!!.finish()
                }
            })
    }

}
