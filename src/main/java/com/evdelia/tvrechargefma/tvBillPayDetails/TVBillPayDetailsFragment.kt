/*
 * Drives the TV bill-pay details screen. It validates the selected operator and consumer, shows
 * the biller, lets the user pick a package that sets the amount, then fetches fees and opens
 * transaction confirmation. onActivityCreated builds the UI, subscribes to the fees view model's
 * streams, and starts operator validation. The Next button calls startTransactionRequest, which
 * first requests fees; the fees-success subscriber sets getFeesCheckbalance and calls it again,
 * and that second call opens confirmation. Later payment-mode changes fetch fees again and return
 * the results through the stored paymentUpdated callback, while amounts and fee results are shared
 * through TVBillPayRouter fields.
 */
package com.evdelia.tvrechargefma.tvBillPayDetails

import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.BillPaymentFlowCallBack
import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.model.BillPaymentResponse
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSPaymentInstrument
import com.evdelia.moneyplatformsdk.utils.moneycallback.MoneycallbackAmount
import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionConfirmationPaymentModeUpdateCallback
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationPayableDetails
import com.evdelia.tvrecharge.TvRechargeSDK
import com.evdelia.tvrecharge.data.RechargeEndpointConstants
import com.evdelia.tvrecharge.recharge.TvRechargeModule
import com.evdelia.tvrecharge.recharge.TvRechargeOperatorsValidatorCallback
import com.evdelia.tvrecharge.recharge.TvRechargeViewModel
import com.evdelia.tvrecharge.recharge.model.TVValidaterResponse
import com.evdelia.tvrechargefma.R
import com.evdelia.tvrechargefma.TVBillPayConstant
import com.evdelia.tvrechargefma.TVBillPayRouter
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.button.RoundButton
import com.evdelia.uisdk.textviews.TextViewTitleRegularSemibold
import com.google.android.material.bottomsheet.BottomSheetDialog
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TVBillPayDetailsFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(),
    TransactionConfirmationPaymentModeUpdateCallback, MoneycallbackAmount, BillPaymentFlowCallBack {

    /**
     * Set only when a package is selected, so it stays 0.0 until then. The Next button refuses
     * 0.0. It is copied to the router as a string, for example 299.0 becomes "299.0".
     */
    var totalBillAmount = 0.0
    lateinit var rechargeViewModel:TvRechargeViewModel
    private val rechargeSDK = TvRechargeSDK()

    /**
     * Supplied by the confirmation screen through paymentMethodChanged and null before that. Fee
     * results go back through it, and fee failures invoke it with two nulls.
     */
    private var paymentUpdated: (
        (ts: TransactionconfirmationPayableDetails?, paySuccess: TransactionconfirmationPayableDetails?) -> Unit
    )? = null

    private var billPayPayableDetailsViewModel = TVBillPayDetailsViewModel()

    override fun getViewModel(): MobiquityBaseViewModel {
        return billPayPayableDetailsViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.tv_bill_pay_details_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // setupUI runs before the subscriptions, and both run before validation starts. The
        // progress bar shown last is hidden only by the validation callbacks.
        super.onActivityCreated(savedInstanceState)

        setupUI()

        bindViewGetFees()

        getAllPendingBillsAndSetUI()

        requireView().findViewById<LinearLayout>(R.id.progressBar).visibility = View.VISIBLE
    }

    /**
     * While true, the next fees success opens confirmation instead of returning charges to
     * paymentUpdated. onResume sets it back to true.
     */
    private var isFirstApiCall  = true
    private fun bindViewGetFees() {
        // Mirrors the fees view model's loading flag onto the base fragment's loader.
        getCompositeDisposable().add(
            billPayPayableDetailsViewModel.getFeesViewModel.getShowLoading()
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { isLoading ->
                    if (isLoading) {
                        showLoading()
                    } else {
                        hideLoading()
                    }
                })

        getCompositeDisposable().add(
            billPayPayableDetailsViewModel.getFeesViewModel.payMerchantGetFeesSuccessSubject
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { paymerchantrmaFeesResponse ->
                    if (paymerchantrmaFeesResponse.serviceChargeAmount.isNotEmpty() && paymerchantrmaFeesResponse.serviceChargeAmount != "0.00") {
                        paymerchantrmaFeesResponse.serviceChargeInclusive =
                            !paymerchantrmaFeesResponse.serviceChargeInclusive!!
                    }
                    if (paymerchantrmaFeesResponse.serviceTaxAmount.isNotEmpty() && paymerchantrmaFeesResponse.serviceTaxAmount != "0.00") {
                        paymerchantrmaFeesResponse.serviceTaxInclusive =
                            !paymerchantrmaFeesResponse.serviceTaxInclusive!!
                    }

                    // Fee response and amount are stored on the router, where the confirmation
                    // flow reads them.
                    TVBillPayRouter.getFeesResponse = paymerchantrmaFeesResponse
                    TVBillPayRouter.amount = totalBillAmount.toString()

                    // After the first success, once confirmation has registered its callback, the
                    // router's serviceCharge and netPayableAmount are sent to it and confirmation
                    // is not reopened.
                    if (!isFirstApiCall && paymentUpdated != null) {
                        paymentUpdated?.invoke(TVBillPayRouter.serviceCharge, TVBillPayRouter.netPayableAmount)
                    } else {
                        isFirstApiCall = false
                        // Setting this makes the following startTransactionRequest open
                        // confirmation instead of requesting fees again.
                        getFeesCheckbalance = true
                        startTransactionRequest()
                    }
                })

        getCompositeDisposable().add(
            billPayPayableDetailsViewModel.getFeesViewModel.payMerchantGetFeesFailureSubject
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    // Confirmation, if open, gets nulls, and the first error entry's message is
                    // shown; the dialog's OK closes the activity.
                    paymentUpdated?.invoke(null, null)
                    showErrorDialog(it.errorCodeDAOList?.get(0)?.message!!)
                })


        // A general error from the fees view model is handled like a fees failure: the callback
        // gets nulls and the message is shown.
        getCompositeDisposable().add(billPayPayableDetailsViewModel.getFeesViewModel
            .showMobiquityError
            .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread()).subscribe {

                if (paymentUpdated != null) {
                    paymentUpdated?.invoke(null, null)
                }
                showErrorDialog(it.message!!)
            })

        getCompositeDisposable().add(
            billPayPayableDetailsViewModel.onPackageSelectedSubject.subscribeOn(
                Schedulers.computation()
            ).observeOn(AndroidSchedulers.mainThread()).subscribe { selectedPackage ->
                bottomSheetDialog!!.dismiss()
                // packageAmount is parsed as a number, for example "299" becomes 299.0, and
                // becomes the bill amount used by fees and confirmation.
                totalBillAmount = selectedPackage.packageAmount.toDouble()
                requireView().findViewById<EdittextFloatingLabels>(R.id.BillerWEdittext).getInputBox()
                    .setText(selectedPackage.packageName)
            })

    }

    /**
     * Reads the ConsumerId argument with "" as default, initialises the SDK and its view model,
     * registers the validation callback, then starts validation.
     */
    private fun getAllPendingBillsAndSetUI() {

        val consumerIdStr  = arguments?.getString("ConsumerId","")
        rechargeSDK.init()
        rechargeViewModel = TvRechargeModule.rechargeViewModel()

        rechargeSDK.operatorsValidatorCallBack = object :
            TvRechargeOperatorsValidatorCallback {
            override fun onOperatorsValidatorSuccess(operatorResponse: TVValidaterResponse) {
                // The main content becomes visible only on this success path.
                requireView().findViewById<ConstraintLayout>(R.id.main_container).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.progressBar).visibility = View.GONE

                // Only code "000" counts as a valid consumer. Any other code shows an attention
                // dialog (isError false), and its OK closes the activity.
                if (operatorResponse.code!!.equals("000")) {
                    billResponse = operatorResponse
                    updatePendingBillData()
                } else {
                    showErrorDialog(operatorResponse.message!!,isError =  false)
                }
            }

            override fun onOperatorsValidatorFailure(operatorResponse: TVValidaterResponse) {
                requireView().findViewById<LinearLayout>(R.id.progressBar).visibility = View.GONE
                showErrorDialog(operatorResponse.message!!,isError = false)
            }

            // A thrown error is shown as an error dialog.
            override fun onOperatorsValidatorError(throwable: Throwable) {
                requireView().findViewById<LinearLayout>(R.id.progressBar).visibility = View.GONE
                showErrorDialog(throwable.localizedMessage ?: throwable.toString())
            }

        }

        // The BROADLINK operator is validated with an empty consumer id. Other operators use the
        // argument, and if there are no arguments no request is made, so the progress bar stays
        // visible.
        if (TVBillPayConstant.selectedOperator.id.equals(RechargeEndpointConstants.BROADLINK_OPERATOR_ID)){
            rechargeViewModel.validateTVOperator("",TVBillPayConstant.selectedOperator.id,"")
        }else{
            consumerIdStr?.let {
                rechargeViewModel.validateTVOperator(it,TVBillPayConstant.selectedOperator.id,"")
            }
        }
    }


    /**
     * Holds the last response whose code was "000"; updatePendingBillData reads its customerName.
     */
    var billResponse = TVValidaterResponse()
    private fun updatePendingBillData() {

        val billerData = TVBillPayConstant.selectedOperator
        // The consumer id is written into a hidden view, which then serves as the source for
        // consumerId below.
        requireView().findViewById<TextViewTitleRegularSemibold>(R.id.consumer_id).text = arguments?.getString("ConsumerId","")
        requireView().findViewById<TextViewTitleRegularSemibold>(R.id.consumer_id).visibility = View.GONE

        requireView().findViewById<TextViewTitleRegularSemibold>(R.id.consumer_name).text = billerData.name

        val consumerIdStr = arguments?.getString("ConsumerId","")
        // An empty ConsumerId argument falls back to the operator name, for example "" gives
        // billerData.name; otherwise the hidden view's text is used.
        val consumerId = if (consumerIdStr!!.isEmpty()) billerData.name else requireView().findViewById<TextViewTitleRegularSemibold>(R.id.consumer_id).text.toString()
        // BROADLINK gets an empty consumer name; other operators take it from the validation
        // response.
        val consumerName = if (billerData.id.equals(RechargeEndpointConstants.BROADLINK_OPERATOR_ID)) "" else billResponse.customerName
        val billerLogo = requireView().findViewById<CircleImageView>(R.id.biller_logo)
        Glide.with(billerLogo.context).load(billerData.imageUrl).into(billerLogo)


        // The router keeps these details for the later confirmation and result screens.
        TVBillPayRouter.updateUserInfo(consumerName,consumerId,billerData.name,billerData.imageUrl)
    }

    private fun setupUI() {
        setupBillerUI()
        addressNextButtonUI()
    }

    /**
     * Styles the package field, which is filled only when a package is picked.
     */
    private fun setupBillerUI() {
        requireView().findViewById<EdittextFloatingLabels>(R.id.BillerWEdittext)
            .setHint(resources.getString(R.string.choose_package_hint))

        requireView().findViewById<EdittextFloatingLabels>(R.id.BillerWEdittext)
            .setHintColor(
                R.color.billpayelectricity_hint_color,
                R.color.billpayelectricity_hint_color
            )

        requireView().findViewById<EdittextFloatingLabels>(R.id.BillerWEdittext)
            .setErrorTextColor(R.color.billpayelectricity_error_text_color)

        requireView().findViewById<EdittextFloatingLabels>(R.id.BillerWEdittext).getInputBox()
            .inputType = (InputType.TYPE_CLASS_TEXT)

        requireView().findViewById<EdittextFloatingLabels>(R.id.BillerWEdittext).getInputBox()
            .setTextSize(
                Utils.getDimensionSize(R.dimen.billpayelectricity__hint_size).toFloat()
            )

        requireView().findViewById<EdittextFloatingLabels>(R.id.BillerWEdittext)
            .setEditTextBackground(
                resources.getDrawable(R.drawable.addressdetails_edittext_background)
            )

        requireView().findViewById<EdittextFloatingLabels>(R.id.BillerWEdittext)
            .setEditTextDrawableSemiBold()

        // The tag is stored under the field's own id as its key.
        requireView().findViewById<EdittextFloatingLabels>(R.id.BillerWEdittext).getInputBox()
            .setTag(R.id.BillerWEdittext, "country")

        // Overrides the text input type set above, so the field shows no keyboard and gets its
        // value only from package selection.
        requireView().findViewById<EdittextFloatingLabels>(R.id.BillerWEdittext).getInputBox()
            .inputType = (InputType.TYPE_NULL)

    }

    private fun addressNextButtonUI() {
        // Only inputWNextButton is disabled here; inputPayableNextButton below carries the action.
        requireView().findViewById<RoundButton>(R.id.inputWNextButton).disableDefaultButtonWithAlpha()
        requireView().findViewById<RoundButton>(R.id.inputPayableNextButton)
            .setText(resources.getString(R.string.billpay_next_button_label))
        requireView().findViewById<RoundButton>(R.id.inputPayableNextButton)
            .setupPrimaryButtonView()
        requireView().findViewById<RoundButton>(R.id.inputPayableNextButton).setOnClickListener {
            // The customer code is written under two keys. Whitespace is removed from billerName,
            // for example "Dish TV" becomes "DishTV", and monthId is always "1". Both dependency
            // values must be non-null when the button is tapped.
            TVBillPayRouter.partnerExtraParam["serviceType"] =
                TVBillPayRouter.billPayDependency?.waterBillPaymentService!!
            TVBillPayRouter.partnerExtraParam["customerCode"] =
                TVBillPayRouter.billPayDependency?.customerCode!!
            TVBillPayRouter.partnerExtraParam["customer_code"] =
                TVBillPayRouter.billPayDependency?.customerCode!!
            TVBillPayRouter.partnerExtraParam["billerName"] =
                TVBillPayConstant.selectedOperator.name.replace("\\s".toRegex(), "")
            TVBillPayRouter.partnerExtraParam["monthId"] = "1"

            TVBillPayRouter.amount = totalBillAmount.toString()
            // A zero amount means no package has been chosen yet, so an error with a cancel button
            // is shown and no request is sent.
            if (TVBillPayRouter.amount.toDouble() == 0.0) {
                showErrorDialog(getString(R.string.bill_amount_should_be_greater_text), true)
            } else {
                startTransactionRequest()
            }
        }
    }

    /**
     * Set by the first fees success and cleared when startTransactionRequest uses it or when
     * either dialog callback fires.
     */
    var getFeesCheckbalance = false

    override fun onCancelClicked() {
        getFeesCheckbalance = false
    }

    /**
     * Clears the flag, runs the router's insufficient-balance action, then closes the activity.
     */
    override fun onOkClicked() {
        getFeesCheckbalance = false
        TVBillPayRouter.actionOnInsufficientBalance.invoke()
        activity?.finish()
    }

    override fun onSufficientBalance() {
        Log.i(TVBillPayDetailsFragment::class.simpleName, "onSufficientBalance()")
    }

    override fun onResume() {
        super.onResume()
        // Resuming sets this back to true, so the next fees success opens confirmation again
        // instead of going to paymentUpdated.
        isFirstApiCall = true
    }

    /**
     * Runs in two phases: without the flag it requests fees, and with the flag it opens
     * confirmation. The fees success handler moves from the first phase to the second.
     */
    private fun startTransactionRequest() {
        if (getFeesCheckbalance) {
            getFeesCheckbalance = false
            // This fragment serves as both the payment-mode callback and the amount callback for
            // confirmation.
            TVBillPayRouter.startTransactionConfirmation(
                requireContext(),
                TVBillPayRouter.amount,
                this,
                this
            )
        } else {
            callGetFeesApi()
        }
    }

    /**
     * Amount and operator id are set on the fees view model before the request starts. The
     * operator id goes into the mobileNumber field.
     */
    private fun callGetFeesApi() {
        billPayPayableDetailsViewModel.getFeesViewModel
            .amount = totalBillAmount.toString()
        billPayPayableDetailsViewModel.getFeesViewModel
            .mobileNumber = TVBillPayConstant.selectedOperator.id
        billPayPayableDetailsViewModel.initiateGetFees()
        billPayPayableDetailsViewModel.getFeesViewModel.getFeesForPayMerchant()
    }


    var bottomSheetDialog: BottomSheetDialog? = null
    private var dialog: MaterialDialog? = null

    /**
     * Builds a new dialog on each call and replaces the stored one. OK always closes the activity,
     * and cancel does nothing. isError chooses the error or attention title and icon, and
     * showCancel only adds the cancel label.
     */
    private fun showErrorDialog(
        message: String,
        showCancel: Boolean = false,
        isError: Boolean = true
    ) {

        dialog = MaterialDialog(object : AlertDialogListener {
            override fun onOkClick() {
                activity?.finish()
            }

            override fun onCancelClick() {
            }
        })
        dialog?.showDialog(this.requireActivity())
        dialog?.showHideCloseIcon(false)
        dialog?.setMessage(
            message
        )

        //Set Title based on isError
        if (isError) {
            dialog?.setTitle(
                resources.getString(R.string.billpay_verifymobile_error_title)
            )

            dialog?.setDialogIcon(
                resources.getDrawable(R.drawable.paymerchant_error_icon)

            )
        } else {
            dialog?.setTitle(
                resources.getString(R.string.billpay_verifymobile_attention_text)
            )
            dialog?.setDialogIcon(
                resources.getDrawable(R.drawable.transactionstatus_warning_icon)

            )
        }
        if (showCancel)
            dialog?.setCancelButtonText(
                resources.getString(R.string.billpay_verifymobile_cancel)
            )

        dialog?.setOkButtonText(
            resources.getString(R.string.billpay_verifymobile_ok)

        )
        dialog?.setRoundButtonTextColor(
            resources.getColor(R.color.white)
        )
        dialog?.setOkButtonBackgroundColor(
            Utils.getDrawableWithPrimaryColor(R.drawable.paymerchant_dialog_reenter_background, false, 0)

        )

        dialog?.setTitleTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        dialog?.setMessageTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)

    }

    /**
     * Called from confirmation when the payment instrument changes. It keeps the update callback,
     * records the mode, and fetches fees again. When isFirstApiCall is false, the result reaches
     * update rather than reopening confirmation.
     */
    override fun paymentMethodChanged(
        mode: OMSPaymentInstrument,
        update: (ts: TransactionconfirmationPayableDetails?, paySuccess: TransactionconfirmationPayableDetails?) -> Unit
    ) {
        this.paymentUpdated = update
        TVBillPayRouter.billPayDependency?.paymentMode = mode
        TVBillPayRouter.amount = totalBillAmount.toString()
        callGetFeesApi()
    }

    companion object {
        private const val alphaDisable = 0.3f
        private const val alphaEnable = 1.0f
    }

    /**
     * Hides the PIN screen's loader and closes that screen, then opens the result screen with its
     * first argument set to true.
     */
    override fun onApiFailed(billpaymentResponse: BillPaymentResponse) {
        Log.d("bill Pay Api Response", "Failed")
        TVBillPayRouter.confirmationcoreSDK.verifypinViewCallback.hideloader()
        TVBillPayRouter.confirmationcoreSDK.verifypinViewCallback.finishActivity()
        TVBillPayRouter.openTransactionSuccess(true, billpaymentResponse)
    }

    /**
     * Same sequence as onApiFailed, but the result screen is opened with false.
     */
    override fun onApiSuccess(billpaymentResponse: BillPaymentResponse) {
        Log.d("bill Pay Api Response", "Success")
        TVBillPayRouter.confirmationcoreSDK.verifypinViewCallback.hideloader()
        TVBillPayRouter.confirmationcoreSDK.verifypinViewCallback.finishActivity()
        TVBillPayRouter.openTransactionSuccess(false, billpaymentResponse)
    }

    /**
     * Closes both the PIN and confirmation screens, then shows the error text after a fixed
     * prefix. The dialog's OK closes this activity too.
     */
    override fun onThrowable(error: Throwable) {
        Log.d("bill Pay Api Response", error.stackTrace.toString())
        TVBillPayRouter.confirmationcoreSDK.verifypinViewCallback.hideloader()
        TVBillPayRouter.confirmationcoreSDK.verifypinViewCallback.finishActivity()
        TVBillPayRouter.confirmationcoreSDK.transactionconfirmationFinishCallBack.finishActivity()
        showErrorDialog("Some error occurred - BPW01" + error.localizedMessage)
    }
}
