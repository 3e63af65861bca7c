/*
 * Drives the landline bill-pay amount screen: it shows the selected biller and consumer id,
 * validates the typed amount, fetches fees through the view model and then opens transaction
 * confirmation. The amount field's watcher enables or disables the next button. A click stores the
 * amount in BillPayRouter and starts a two-pass request: the first pass fetches fees, and the
 * fees-success subscriber makes the second pass, which opens confirmation. While confirmation is
 * open, a payment-mode change stores an update callback and refetches fees, and that result goes
 * back through the callback. The getFeesCheckbalance and isFirstApiCall flags choose between these
 * paths, and the bill-payment result callbacks close the PIN screen before calling
 * openTransactionSuccess.
 */
package com.evdelia.billpayfmacore.billPayPayableLandlineDetails

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.evdelia.billpayfmacore.BillPayConstant
import com.evdelia.billpayfmacore.BillPayRouter
import com.evdelia.billpayfmacore.R
import com.evdelia.billpayfmacore.billPayPayableWaterDetails.BillPayPayableLandlineDetailsViewModel
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.BillPaymentFlowCallBack
import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.model.BillPaymentResponse
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.mobiquityuilibrary.edittext.EdittextAmountMultiCurrency
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSPaymentInstrument
import com.evdelia.moneyplatformsdk.utils.moneycallback.MoneycallbackAmount
import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionConfirmationPaymentModeUpdateCallback
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationPayableDetails
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.button.RoundButton
import com.evdelia.uisdk.textviews.TextViewSmallTitleRegularBold
import com.evdelia.uisdk.textviews.TextViewTitleRegularSemibold

import de.hdodenhof.circleimageview.CircleImageView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Passes itself as transactionmodeFlowcallback and paymentCallBack in startTransactionRequest, so
 * payment-mode changes and payment results from confirmation come back to this instance.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class BillPayPayableLandlineDetailsFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(),
    TransactionConfirmationPaymentModeUpdateCallback, MoneycallbackAmount,
    BillPaymentFlowCallBack {
    companion object {
        private const val alphaDisable = 0.3F
        private const val alphaEnable = 1.0F
    }

    /**
     * Set to true only by the fees-success subscriber, just before it calls
     * startTransactionRequest, which clears it again; while it is false, a request fetches fees
     * instead of opening confirmation.
     */
    var getFeesCheckbalance: Boolean = false
    /**
     * Parsed from the amount field on each next-button click, then sent as a string to both the
     * fees request and BillPayRouter.amount.
     */
    var totalBillAmount: Double = 0.0
    /**
     * Replaced by a new dialog on every showErrorDialog call.
     */
    private var dialog: MaterialDialog? = null
    /**
     * Supplied by paymentMethodChanged; it receives the service charge and net payable after a
     * refetch, or two nulls when the fees request fails.
     */
    private var paymentUpdated: ((
        TransactionconfirmationPayableDetails?,
        TransactionconfirmationPayableDetails?
    ) -> Unit)? = null

    /**
     * Clears the confirmation flag, hands off to the router's insufficient-balance action and
     * closes the host activity.
     */
    override fun onOkClicked() {
        getFeesCheckbalance = false
        BillPayRouter.actionOnInsufficientBalance()
        activity?.finish()
    }

    override fun onCancelClicked() {
        getFeesCheckbalance = false
    }

    override fun onSufficientBalance() {
        Log.i(BillPayPayableLandlineDetailsFragment::class.simpleName, "onSufficientBalance()")
    }

    /**
     * The next-button click arrives with the flag false and fetches fees; the fees-success
     * subscriber sets the flag to true and calls back here, so this second pass opens confirmation
     * with the amount stored in BillPayRouter.
     */
    private fun startTransactionRequest() {
        if (getFeesCheckbalance) {
            // Cleared before opening confirmation, so a later call fetches fees again rather than
            // reopening the screen directly.
            getFeesCheckbalance = false
            BillPayRouter.startTransactionConfirmation(
                requireContext(),
                amount = BillPayRouter.amount,
                transactionmodeFlowcallback = this,
                paymentCallBack = this)
        } else {
            callGetFeesApi()
        }
    }


    override fun onResume() {
        super.onResume()
        // Marks the next fees result as a fresh request, so after this screen resumes, a fees
        // success opens confirmation instead of going to the stored payment-mode callback.
        isFirstApiCall = true
    }

    /**
     * Created with the fragment and returned by getViewModel; its nested fees view model owns the
     * streams bound in bindViewGetFees and the fields set in callGetFeesApi.
     */
    private val billPayPayableDetailsViewModel = BillPayPayableLandlineDetailsViewModel()

    override fun getViewModel(): MobiquityBaseViewModel = billPayPayableDetailsViewModel

    override fun getLayoutId(): Int = R.layout.bill_pay_payable_landline_details_fragment


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // setupUI reads views through requireView, so it runs here after the view exists; the
        // subscriptions are bound next, and the container is made visible last.
        setupUI()
        bindViewGetFees()
        requireView().findViewById<RelativeLayout>(R.id.main_container)
            .visibility = View.VISIBLE
    }

    private fun bindViewGetFees() {
        // Each stream subscribes on the computation scheduler and is observed on the main thread,
        // so the loader, dialog and navigation work in these handlers runs on the UI thread; every
        // disposable is added to compositeDisposable.
        compositeDisposable.add(
            billPayPayableDetailsViewModel.getGetFeesViewModel().showLoading.subscribeOn(
                Schedulers.computation()
            ).observeOn(AndroidSchedulers.mainThread()).subscribe {
                if (it) {
                    showLoading()
                } else {
                    hideLoading()
                }
            })

        compositeDisposable.add(
            billPayPayableDetailsViewModel.getGetFeesViewModel().payMerchantGetFeesSuccessSubject.subscribeOn(
                Schedulers.computation()
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // A charge or tax counts as present when its string is non-empty and not
                    // exactly "0.00", and then its inclusive flag is flipped; for example,
                    // serviceChargeAmount "1.50" with inclusive false becomes true.
                    if (it.serviceChargeAmount.isNotEmpty() && it.serviceChargeAmount != "0.00") {
                        it.serviceChargeInclusive = !it.serviceChargeInclusive
                    }
                    if (it.serviceTaxAmount.isNotEmpty() && it.serviceTaxAmount != "0.00") {
                        it.serviceTaxInclusive = !it.serviceTaxInclusive
                    }
                    // Stored on the router before either branch below reads the service charge and
                    // net payable through it.
                    BillPayRouter.getFeesResponse = it
                    BillPayRouter.amount = totalBillAmount.toString()
                    // A refetch after a payment-mode change (not the first call, with a callback
                    // set) updates the open confirmation screen; otherwise this is the first
                    // result since the click or resume, so it sets the flag and opens
                    // confirmation.
                    if (!isFirstApiCall && paymentUpdated != null) {
                        paymentUpdated?.invoke(
                            BillPayRouter.getServiceCharge(),
                            BillPayRouter.getNetPayableAmount()
                        )
                    } else {
                        isFirstApiCall = false
                        getFeesCheckbalance = true
                        startTransactionRequest()
                    }
                })

        compositeDisposable.add(billPayPayableDetailsViewModel.getGetFeesViewModel().payMerchantGetFeesFailureSubject.subscribeOn(
            Schedulers.computation()
        )
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                // The callback gets two nulls, so the confirmation screen learns that the refetch
                // failed; the dialog then shows the message of the first error entry.
                paymentUpdated?.invoke(null, null)
                showErrorDialog(it.errorCodeDAOList[0].message)
            })

        compositeDisposable.add(
            billPayPayableDetailsViewModel.getGetFeesViewModel().showMobiquityError.subscribeOn(
                Schedulers.computation()
            ).observeOn(AndroidSchedulers.mainThread()).subscribe {
                // Same handling as the failure stream above, for errors reported through the
                // mobiquity error stream.
                paymentUpdated?.invoke(null, null)
                showErrorDialog(it.message)
            })
    }


    /**
     * Fills the biller header from BillPayConstant.selectedOperator and the ConsumerId argument,
     * so the fragment's arguments must be set or the !! throws. The consumer name row is always
     * hidden, and Glide loads the operator's image URL into the logo.
     */
    private fun updateUserInfo() {
        val billerName =
            BillPayConstant.selectedOperator
        requireView().findViewById<TextViewSmallTitleRegularBold>(R.id.biller_name).text =
            billerName.name
        requireView().findViewById<TextViewTitleRegularSemibold>(R.id.consumer_id).text =
            arguments?.getString(
                "ConsumerId",
                ""
            )!!
        requireView().findViewById<TextViewTitleRegularSemibold>(R.id.consumer_name).visibility =
            View.GONE
        Glide.with(requireView().findViewById<CircleImageView>(R.id.biller_logo).context)
            .load(billerName.imageUrl)
            .into(requireView().findViewById<CircleImageView>(R.id.biller_logo))
    }

    private fun setupUI() {
        setAmountEditText()
        addressNextButtonUI()
        updateUserInfo()
    }


    /**
     * The fields are set on the fees view model before initiateGetFees and the request, so the
     * request carries the current amount (for example 150.0 is sent as "150.0") and the operator
     * id as mobileNumber.
     */
    private fun callGetFeesApi() {
        billPayPayableDetailsViewModel.getGetFeesViewModel().amount = totalBillAmount.toString()
        billPayPayableDetailsViewModel.getGetFeesViewModel().mobileNumber = BillPayConstant.selectedOperator.id
        billPayPayableDetailsViewModel.initiateGetFees()
        billPayPayableDetailsViewModel.getGetFeesViewModel().getFeesForPayMerchant()
    }

    /**
     * Builds a fresh MaterialDialog whose OK finishes the host activity and whose cancel does
     * nothing. The error flag picks the error title and icon instead of the attention ones, and
     * enableOKOnly set to true only adds a cancel button label.
     */
    private fun showErrorDialog(
        getMessage: String,
        enableOKOnly: Boolean = false,
        error: Boolean = true
    ) {
        dialog = MaterialDialog(object :
            AlertDialogListener {
            override fun onOkClick() {
                activity?.finish()
            }

            override fun onCancelClick() {
            }
        })
        this.dialog!!.showDialog(requireActivity())
        this.dialog!!.showHideCloseIcon(false)
        this.dialog!!.setMessage(getMessage)
        if (error) {
            this.dialog!!.setTitle(resources.getString(R.string.billpay_verifymobile_error_title))
            this.dialog!!.setDialogIcon(resources.getDrawable(R.drawable.paymerchant_error_icon))
        } else {
            this.dialog!!.setTitle(resources.getString(R.string.billpay_verifymobile_attention_text))
            this.dialog!!.setDialogIcon(resources.getDrawable(R.drawable.transactionstatus_warning_icon))
        }
        if (enableOKOnly) {
            this.dialog!!.setCancelButtonText(resources.getString(R.string.billpay_verifymobile_cancel))
        }
        this.dialog!!.setOkButtonText(resources.getString(R.string.billpay_verifymobile_ok))
        this.dialog!!.setRoundButtonTextColor(resources.getColor(R.color.white))
        this.dialog!!.setOkButtonBackgroundColor(
            Utils.getDrawableWithPrimaryColor(
                R.drawable.paymerchant_dialog_reenter_background,
                false,
                0
            )
        )
        this.dialog!!.setTitleTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        this.dialog!!.setMessageTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
    }

    /**
     * Keeps update for the fees-success subscriber, stores the chosen mode on the router
     * dependency and refetches fees for the same totalBillAmount; while isFirstApiCall is false,
     * that result goes to update instead of opening confirmation again.
     */
    override fun paymentMethodChanged(
        mode: OMSPaymentInstrument,
        update: (
            TransactionconfirmationPayableDetails?,
            TransactionconfirmationPayableDetails?
        ) -> Unit
    ) {
        paymentUpdated = update
        BillPayRouter.billPayDependency?.paymentMode = mode
        BillPayRouter.amount = totalBillAmount.toString()
        callGetFeesApi()
    }

    /**
     * Failure and success both hide the PIN loader and finish the PIN screen before opening the
     * result screen; the boolean passed is true here and false in onApiSuccess.
     */
    override fun onApiFailed(billpaymentResponse: BillPaymentResponse) {
        Log.d("bill Pay Api Response", "Failed")
        BillPayRouter.confirmationcoreSDK.verifypinViewCallback.hideloader()
        BillPayRouter.confirmationcoreSDK.verifypinViewCallback.finishActivity()
        BillPayRouter.openTransactionSuccess(true, billpaymentResponse)
    }

    override fun onApiSuccess(billpaymentResponse: BillPaymentResponse) {
        Log.d("bill Pay Api Response", "Success")
        BillPayRouter.confirmationcoreSDK.verifypinViewCallback.hideloader()
        BillPayRouter.confirmationcoreSDK.verifypinViewCallback.finishActivity()
        BillPayRouter.openTransactionSuccess(false, billpaymentResponse)
    }

    /**
     * Unlike the two API outcomes, this also finishes the confirmation screen and shows an error
     * dialog whose OK closes this activity; the localized message is appended directly after the
     * BPW01 code, with no separator.
     */
    override fun onThrowable(error: Throwable) {
        Log.d("bill Pay Api Response", error.stackTrace.toString())
        BillPayRouter.confirmationcoreSDK.verifypinViewCallback.hideloader()
        BillPayRouter.confirmationcoreSDK.verifypinViewCallback.finishActivity()
        BillPayRouter.confirmationcoreSDK.transactionconfirmationFinishCallBack.finishActivity()
        showErrorDialog("Some error occurred - BPW01" + error.localizedMessage)
    }

    private fun addressNextButtonUI() {

        // The next button starts disabled; only the amount watcher's success path enables it.
        requireView().findViewById<RoundButton>(R.id.inputWNextButton).disableDefaultButtonWithAlpha()
        requireView().findViewById<RoundButton>(R.id.inputWNextButton).text =
            resources.getString(R.string.billpay_next_button_label)

        requireView().findViewById<RoundButton>(R.id.inputWNextButton).setupPrimaryButtonView()

        requireView().findViewById<RoundButton>(R.id.inputWNextButton).setOnClickListener {
            // Saves biller details on the router with an empty first argument, followed by the
            // consumer id and the operator's name and image URL.
            BillPayRouter.updateUserInfo(
                "",
                this.arguments?.getString("ConsumerId", "")!!,
                BillPayConstant.selectedOperator.name,
                BillPayConstant.selectedOperator.imageUrl
            )
            // Reached only while the button is enabled, which validateAmountAndUpdate allows only
            // for non-empty text that the view model accepts.
            totalBillAmount = requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).inputBox.text.toString().toDouble()
            BillPayRouter.partnerExtraParam.put("serviceType", "BILLPAY")
            // The biller name is sent with all whitespace removed; for example, "My Biller"
            // becomes "MyBiller".
            BillPayRouter.partnerExtraParam.put(
                "billerName",
                BillPayConstant.selectedOperator.name.replace("\\s".toRegex(), "")
            )
            BillPayRouter.amount = totalBillAmount.toString()
            // A zero amount, such as a typed "0.00", shows the greater-than-zero message with a
            // cancel label set, instead of fetching fees.
            if (BillPayRouter.amount.toDouble() == 0.0) {
                showErrorDialog(getString(R.string.bill_amount_should_be_greater_text), true)
            } else {
                startTransactionRequest()
            }
        }
    }

    /**
     * Enables the next button for non-empty text and disables it for empty text; it is called only
     * from the validation success path, where the text is already non-empty.
     */
    private fun checkFieldsForEmptyValues() {
        if (TextUtils.isEmpty(requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).inputBox.text.toString())) {
            requireView().findViewById<RoundButton>(R.id.inputWNextButton)
                .disableDefaultButtonWithAlpha()
        } else {
            requireView().findViewById<RoundButton>(R.id.inputWNextButton)
                .enableDefaultButtonWithAlpha()
        }
    }

    /**
     * Configures the amount input with the IME Done action, the SDK's maximum amount length for
     * both the UI and the input filter, and its font, label and background, while hiding the
     * currency and error parts. It then attaches the Done and text-change listeners.
     */
    private fun setAmountEditText() {
        //Update Amount EditText UI
        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext)
            .setEditTextUi(
                2,
                EditorInfo.IME_ACTION_DONE,
                CoreSDK.getInstance().amountMaxLength,
                R.id.addMoneyamountedittext,
                "amount", "amount"
            )
        Utils.setEditTextFont(
            false,
            true,
            requireContext(),
            requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext)
                .inputBox
        )
        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext)
            .setMultiCurrencyAmountLabelText(
                resources.getString(R.string.billpay_amount_hint)
            )
        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext)
            .hideMultiCurrency()
        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext)
            .hideMultiCurrencyArrow()
        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext)
            .hideErrorText()
        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext)
            .setMultiCurrencyAmountLabelColor(
                resources.getColor(R.color.billpay_amount_label_color)
            )
        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext)
            .setEditTextBackground(resources.getDrawable(R.drawable.amount_background_drawable))
        CommonUtils.setAmountInputFilter(
            requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).inputBox,
            2,
            CoreSDK.getInstance().amountMaxLength
        )
        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).inputBox.setOnEditorActionListener(
            object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // Done only clears focus; returning false leaves the rest of the Done handling
                    // to the platform.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext)
                            .clearFocus()
                    }
                    return false
                }
            })

        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).inputBox.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable) {
                    // Revalidates on every edit, so the next button and error state follow the
                    // current text.
                    validateAmountAndUpdate()
                }
            })
    }

    /**
     * Returns true only on the success branch. The failure branch shows the invalid-amount error,
     * swaps in the error background and disables the next button, then falls through to return
     * false; the watcher ignores the result.
     */
    private fun validateAmountAndUpdate(): Boolean {

        // The text must pass the view model check and be non-empty. The next button is enabled
        // only through this success path.
        if (billPayPayableDetailsViewModel.validateAmount(requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).inputBox.text.toString())
            && requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).inputBox.text.toString().length > 0
        ) {

            checkFieldsForEmptyValues()

            requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext)
                .setErrorText("")
            requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext)
                .setEditTextBackground(resources.getDrawable(R.drawable.amount_background_drawable))
            requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext)
                .hideErrorText()
            requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).multiCurrencyErrortextLayout.visibility =
                View.GONE
            return true
        } else {

            requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).multiCurrencyErrortextLayout.visibility =
                View.VISIBLE

            requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext)
                .showErrorText()
            requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext)
                .setEditTextBackground(resources.getDrawable(R.drawable.addressdetails_edittext_error))
            requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext)
                .setErrorText(resources.getString(R.string.inputamount_amount_invalid_error))
            requireView().findViewById<RoundButton>(R.id.inputWNextButton)
                .disableDefaultButtonWithAlpha()
        }

        return false
    }

    /**
     * Starts true and is reset in onResume; the first fees success clears it, and after that, fees
     * results go to paymentUpdated whenever it is set.
     */
    private var isFirstApiCall: Boolean = true

}
