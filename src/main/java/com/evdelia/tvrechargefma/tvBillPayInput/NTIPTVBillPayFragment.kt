/*
 * Collects an IPTV number and a bill amount, checks both as the user types, and on Next starts a
 * two-step request in which fees are fetched before the transaction confirmation screen opens.
 * Next starts disabled. Empty-field and validation checks switch it on or off, and the mobile
 * number check runs in the view model and comes back through mobileValidationSubject. Each fee
 * result is stored in TVBillPayRouter. The first result after resume opens confirmation, and later
 * results, after a payment mode change, go back to that screen through the stored paymentUpdated
 * callback. The bill-payment callbacks close the PIN screen and open the result screen with a
 * failure flag.
 */
package com.evdelia.tvrechargefma.tvBillPayInput

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.BillPaymentFlowCallBack
import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.model.BillPaymentResponse
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.mobiquityuilibrary.edittext.EdittextAmountMultiCurrency
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSPaymentInstrument
import com.evdelia.moneyplatformsdk.utils.moneycallback.MoneycallbackAmount
import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionConfirmationPaymentModeUpdateCallback
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationPayableDetails
import com.evdelia.tvrechargefma.R
import com.evdelia.tvrechargefma.TVBillPayConstant
import com.evdelia.tvrechargefma.TVBillPayRouter
import com.evdelia.tvrechargefma.tvBillPayDetails.TVBillPayDetailsViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.button.RoundButton
import com.evdelia.uisdk.textviews.TextViewSmallTitleRegularBold

import de.hdodenhof.circleimageview.CircleImageView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

/**
 * Serves as the view of the input screen and also as the callback target for the confirmation
 * screen (payment mode changes, balance dialog buttons) and for the bill-payment API result, so it
 * passes itself twice to startTransactionConfirmation.
 */
class NTIPTVBillPayFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(), TransactionConfirmationPaymentModeUpdateCallback, MoneycallbackAmount, BillPaymentFlowCallBack {

    /**
     * Only the get-fees success handler sets this to true, just before it calls
     * startTransactionRequest. Entering confirmation or tapping either balance dialog button
     * clears it, so the next Next tap fetches fees again.
     */
    var getFeesCheckbalance = false
    /**
     * Parsed from the amount field on each Next tap and sent as text through Double.toString, so
     * an entry of 50 becomes "50.0" in the router and in the get-fees request.
     */
    var totalBillAmount = 0.00

    companion object {
        private const val alphaEnable = 1.0f

        private const val alphaDisable = 0.3f
    }

    /**
     * The user dismissed the insufficient-balance prompt. Clearing the flag makes the next attempt
     * start with a fresh get-fees call.
     */
    override fun onCancelClicked() {
        getFeesCheckbalance = false
    }

    /**
     * The user confirmed the insufficient-balance prompt: it clears the flag, runs the router's
     * insufficient-balance action, then closes the hosting activity.
     */
    override fun onOkClicked() {
        getFeesCheckbalance = false
        TVBillPayRouter.actionOnInsufficientBalance.invoke()
        activity?.finish()
    }

    override fun onSufficientBalance() {
        Log.i(NTIPTVBillPayFragment::class.simpleName, "onSufficientBalance()")
    }

    /**
     * Runs in two passes. From Next the flag is false, so fees are requested. The success
     * subscriber sets the flag and calls this again, and that second pass clears the flag and
     * opens confirmation with the amount stored in the router.
     */
    private fun startTransactionRequest() {
        if (getFeesCheckbalance) {
            getFeesCheckbalance = false
            TVBillPayRouter.startTransactionConfirmation(requireContext(), TVBillPayRouter.amount, this, this)
        } else {
            callGetFeesApi()
        }
    }

    /**
     * Resetting this means the first fee result after returning to the screen opens confirmation
     * instead of being pushed to a stale paymentUpdated callback.
     */
    override fun onResume() {
        super.onResume()
        isFirstApiCall = true
    }

    /**
     * The view model is created in this fragment's own field initializer, so the base class and
     * bindViewGetFees work with the same instance.
     */
    override fun getViewModel(): MobiquityBaseViewModel = billPayPayableDetailsViewModel

    override fun getLayoutId(): Int {
        return R.layout.nt_iptv_input_fragment
    }

    /**
     * Set by paymentMethodChanged. It is called with the router's service charge and net payable
     * after a later fee success, or with two nulls when fetching fees fails.
     */
    private var paymentUpdated: ((TransactionconfirmationPayableDetails?, TransactionconfirmationPayableDetails?) -> Unit)? = null

    private var billPayPayableDetailsViewModel = TVBillPayDetailsViewModel()
    /**
     * Replaced by a new dialog on every showErrorDialog call.
     */
    private lateinit var dialog: MaterialDialog

    /**
     * setupUI must find the views before bindViewGetFees subscribes, because the subscribers call
     * requireView lookups. The container is made visible only after both have run.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindViewGetFees()
        requireView().findViewById<RelativeLayout>(R.id.main_container).visibility = View.VISIBLE
    }

    /**
     * Every subscription goes into compositeDisposable. Work runs on the computation scheduler,
     * and results come back to the main thread, where the views are touched.
     */
    private fun bindViewGetFees() {

        compositeDisposable.add(
            billPayPayableDetailsViewModel.mobileValidationSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The stream emits an error message, and an empty string means the number is
                    // valid. So isError is simply whether the message has text.
                    handleInputValidation(
                        it.isNotEmpty(),
                        requireView().findViewById(R.id.MobileEdittext), it
                    )
                })
        )
        compositeDisposable.add(
            billPayPayableDetailsViewModel.getFeesViewModel.showLoading
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Mirrors the fee call's loading state into the base fragment's loader.
                    if (it) {
                        showLoading()
                    } else {
                        hideLoading()
                    }
                }
        )

        compositeDisposable.add(
            billPayPayableDetailsViewModel.getFeesViewModel.payMerchantGetFeesSuccessSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {


                    // Each fee amount is compared as text with "0.00". A non-empty, non-matching
                    // amount has its inclusive flag inverted, so a "5.00" charge marked inclusive
                    // leaves here marked not inclusive, and a "0.00" charge is left as it is.
                    if (it.serviceChargeAmount.isNotEmpty() && it.serviceChargeAmount != "0.00")
                        it.setServiceChargeInclusive(!it.getServiceChargeInclusive())
                    if (it.serviceTaxAmount.isNotEmpty() && it.serviceTaxAmount != "0.00")
                        it.setServiceTaxInclusive(!it.getServiceTaxInclusive())
                    // The router holds the latest fee response and amount for the confirmation and
                    // payment steps to read.
                    TVBillPayRouter.getFeesResponse = it
                    TVBillPayRouter.amount = totalBillAmount.toString()

                    // The first fee result after resume, or any result while no confirmation
                    // callback is stored, starts confirmation. A result after a payment mode
                    // change refreshes the open confirmation screen instead.
                    if (isFirstApiCall || paymentUpdated == null)  {
                        isFirstApiCall = false

                        getFeesCheckbalance = true
                        startTransactionRequest()

                    } else {

                        paymentUpdated?.invoke(
                            TVBillPayRouter.serviceCharge,
                            TVBillPayRouter.netPayableAmount
                        )
                    }
                }
        )

        compositeDisposable.add(
            billPayPayableDetailsViewModel.getFeesViewModel.payMerchantGetFeesFailureSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Confirmation is told the fees are unavailable before the dialog opens.
                    // Tapping OK on the dialog closes the activity. The message shown is the one
                    // from the first entry in the error list.
                    paymentUpdated?.invoke(null, null)
                    showErrorDialog(it.errorCodeDAOList[0].message)

                }
        )

        compositeDisposable.add(
            billPayPayableDetailsViewModel.getFeesViewModel.showMobiquityError
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {

                    // Same handling as the fee failure above, but for the generic error stream,
                    // which carries a single message.
                    if (paymentUpdated != null) {
                        paymentUpdated?.invoke(null, null)
                    }
                    showErrorDialog(it.message)
                }
        )

    }

    /**
     * Fills the header from the operator selected earlier. Glide loads its image URL into the
     * circular logo view, using that view's context.
     */
    private fun updateUserInfo() {
        val operator = TVBillPayConstant.selectedOperator
        requireView().findViewById<TextViewSmallTitleRegularBold>(R.id.biller_name)
            .text = operator.name
        Glide.with(requireView().findViewById<CircleImageView>(R.id.biller_logo).context)
            .load(operator.imageUrl).into(requireView().findViewById<CircleImageView>(R.id.biller_logo))
    }


    /**
     * Order matters only in part: the mobile and amount fields get their listeners first, then
     * Next is set up disabled, then the header is filled.
     */
    private fun setupUI() {
        setupMoileUI()
        setAmountEditText()
        addressNextButtonUI()
        updateUserInfo()
    }


    /**
     * The operator id, not the typed number, is sent as mobileNumber. initiateGetFees runs before
     * the request is fired, and the result arrives through the subjects subscribed in
     * bindViewGetFees.
     */
    private fun callGetFeesApi() {
        billPayPayableDetailsViewModel.getFeesViewModel.amount = totalBillAmount.toString()
        billPayPayableDetailsViewModel.getFeesViewModel.mobileNumber = TVBillPayConstant.selectedOperator.id
        billPayPayableDetailsViewModel.initiateGetFees()
        billPayPayableDetailsViewModel.getFeesViewModel.getFeesForPayMerchant()
    }


    /**
     * OK always closes the activity, and Cancel does nothing. The cancel label appears only when
     * showCancel is true, which in the shown code is only the zero-amount case. isError chooses
     * between the error and the attention title and icon.
     */
    private fun showErrorDialog(message: String, showCancel: Boolean = false, isError: Boolean = true) {
        dialog = MaterialDialog(object : AlertDialogListener {
            override fun onOkClick() {
                activity?.finish()
            }

            override fun onCancelClick() {
            }
        })
        dialog.showDialog(requireActivity())
        dialog.showHideCloseIcon(false)
        dialog.setMessage(message)
        if (isError) {
            dialog.setTitle(resources.getString(R.string.billpay_verifymobile_error_title))
            dialog.setDialogIcon(resources.getDrawable(R.drawable.paymerchant_error_icon))
        } else {
            dialog.setTitle(resources.getString(R.string.billpay_verifymobile_attention_text))
            dialog.setDialogIcon(resources.getDrawable(R.drawable.transactionstatus_warning_icon))
        }
        if (showCancel)
            dialog.setCancelButtonText(resources.getString(R.string.billpay_verifymobile_cancel))
        dialog.setOkButtonText(resources.getString(R.string.billpay_verifymobile_ok))
        dialog.setRoundButtonTextColor(resources.getColor(R.color.white))
        dialog.setOkButtonBackgroundColor(Utils.getDrawableWithPrimaryColor(R.drawable.paymerchant_dialog_reenter_background, false, 0))
        // Set text alignment for title and message
        dialog.setTitleTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        dialog.setMessageTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
    }

    /**
     * Called by the confirmation screen when the user picks another payment instrument. It stores
     * the refresh callback, records the mode, and fetches fees again. Unless onResume has reset
     * isFirstApiCall since then, the success handler answers through update.
     */
    override fun paymentMethodChanged(mode: OMSPaymentInstrument, update: (TransactionconfirmationPayableDetails?, TransactionconfirmationPayableDetails?) -> Unit) {
        paymentUpdated = update
        TVBillPayRouter.billPayDependency?.paymentMode = mode
        TVBillPayRouter.amount = totalBillAmount.toString()
        callGetFeesApi()
    }

    /**
     * Hides the PIN loader, closes the PIN screen, then opens the result screen with true as the
     * failure flag.
     */
    override fun onApiFailed(billpaymentResponse: BillPaymentResponse) {
        Log.d("bill Pay Api Response", "Failed")
        TVBillPayRouter.confirmationcoreSDK.verifypinViewCallback.hideloader()
        TVBillPayRouter.confirmationcoreSDK.verifypinViewCallback.finishActivity()
        TVBillPayRouter.openTransactionSuccess(true, billpaymentResponse)

    }

    /**
     * Same sequence as onApiFailed, with false as the failure flag.
     */
    override fun onApiSuccess(billpaymentResponse: BillPaymentResponse) {

        Log.d("bill Pay Api Response", "Success")
        TVBillPayRouter.confirmationcoreSDK.verifypinViewCallback.hideloader()
        TVBillPayRouter.confirmationcoreSDK.verifypinViewCallback.finishActivity()
        TVBillPayRouter.openTransactionSuccess(false, billpaymentResponse)
    }

    /**
     * Closes both the PIN screen and the confirmation screen, then shows an error dialog whose OK
     * closes this activity as well. The message is a fixed code prefix followed by the throwable's
     * localized message.
     */
    override fun onThrowable(error: Throwable) {
        Log.d("bill Pay Api Response", error.stackTrace.toString())
        TVBillPayRouter.confirmationcoreSDK.verifypinViewCallback.hideloader()
        TVBillPayRouter.confirmationcoreSDK.verifypinViewCallback.finishActivity()
        TVBillPayRouter.confirmationcoreSDK.transactionconfirmationFinishCallBack.finishActivity()
        val errorMessage = "Some error occurred - BPW01" + error.localizedMessage
        showErrorDialog(errorMessage)
    }

    /**
     * The number field takes digits only, up to 20 characters. It is validated on the IME Next
     * action and on losing focus, and rechecked for emptiness after each edit and when the
     * keyboard closes.
     */
    private fun setupMoileUI() {

        requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).setHint(resources.getString(R.string.nt_iptv_hint))
        requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext)
            .setHintColor(
                R.color.billpayelectricity_hint_color,
                R.color.billpayelectricity_hint_color
            )
        requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext)
            .setErrorTextColor(
                R.color.billpayelectricity_error_text_color
            )

        requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).inputBox.inputType =
            InputType.TYPE_CLASS_NUMBER

        requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).inputBox
            .textSize = Utils.getDimensionSize(R.dimen.billpayelectricity__hint_size).toFloat()


        requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).setMaxLength(20)
        requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).setEditTextBackground(
            resources.getDrawable(
                R.drawable.addressdetails_edittext_background
            )
        )
        requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).setEditTextDrawableSemiBold()
        requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).inputBox.setOnEditorActionListener(
            object : TextView.OnEditorActionListener {
                override fun onEditorAction(tv: TextView?, id: Int, event: KeyEvent?): Boolean {
                    // Returning false lets the keyboard's default Next behaviour, moving focus,
                    // still happen after validation starts.
                    if (id == EditorInfo.IME_ACTION_NEXT) {
                        billPayPayableDetailsViewModel.validateMobileNo(requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).inputBox.text.toString())
                    }
                    return false
                }
            }
        )
        validationUIEditText(requireView().findViewById(R.id.MobileEdittext))
        checkErrorOnKeyBoardDown(requireView().findViewById(R.id.MobileEdittext))
        requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).inputBox.addTextChangedListener(textWatcher)
    }

    /**
     * Losing focus restores the normal hint colour and validates the current text. The verdict
     * comes back asynchronously through handleInputValidation.
     */
    private fun validationUIEditText(edittext: EdittextFloatingLabels) {

        edittext.inputBox.onFocusChangeListener = View.OnFocusChangeListener { _, b ->
            if (b) {
                edittext.showUiOnFocus()

                edittext.setHintColor(R.color.colorPrimary, R.color.colorPrimary)
            } else {
                edittext.showUiOnNonFocus()

                edittext.setHintColor(
                    R.color.billpayelectricity_hint_color,
                    R.color.billpayelectricity_hint_color
                )

                if (edittext === edittext) {
                    billPayPayableDetailsViewModel.validateMobileNo(edittext.inputBox.text.toString())
                }
            }
        }
    }


    /**
     * The button starts disabled and is enabled only by checkEmptyForBothInputFields.
     */
    private fun addressNextButtonUI() {
        requireView().findViewById<RoundButton>(R.id.inputWNextButton).disableDefaultButtonWithAlpha()

        requireView().findViewById<RoundButton>(R.id.inputWNextButton)
            .text = resources.getString(R.string.billpay_next_button_label)
        requireView().findViewById<RoundButton>(R.id.inputWNextButton).setupPrimaryButtonView()

        requireView().findViewById<RoundButton>(R.id.inputWNextButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // The router receives an empty first value, the typed number, and the operator's
                // name and image URL.
                TVBillPayRouter.updateUserInfo(
                    "",
                    requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).inputBox.text.toString(), TVBillPayConstant.selectedOperator.name, TVBillPayConstant.selectedOperator.imageUrl
                )
                totalBillAmount = requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).inputBox.text.toString().toDouble()
                if (requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).inputBox.text.toString().isNotEmpty()) {
                    // customerCode goes under two key spellings. billerName has all whitespace
                    // removed, so "Net TV" becomes "NetTV". monthId is always "1".
                    TVBillPayRouter.partnerExtraParam["serviceType"] = TVBillPayRouter.billPayDependency!!.waterBillPaymentService
                    TVBillPayRouter.partnerExtraParam["customerCode"] = TVBillPayRouter.billPayDependency!!.customerCode
                    TVBillPayRouter.partnerExtraParam["customer_code"] = TVBillPayRouter.billPayDependency!!.customerCode
                    TVBillPayRouter.partnerExtraParam["billerName"] = TVBillPayConstant.selectedOperator.name.replace("[\\s]".toRegex(), "")
                    TVBillPayRouter.partnerExtraParam["monthId"] = "1"

                    TVBillPayRouter.amount = totalBillAmount.toString()


                    // An amount such as "0.00" parses to 0.0 and shows the greater-than-zero
                    // dialog with Cancel. Any other amount starts the fees-then-confirmation
                    // sequence.
                    if (TVBillPayRouter.amount.toDouble() == 0.0) {
                        showErrorDialog(getString(R.string.bill_amount_should_be_greater_text), true)
                    } else {
                        startTransactionRequest()
                    }
                }
            }
        })
    }

    /**
     * Attached only to the number field. Each edit re-runs the empty check, which shows or clears
     * the empty-number error.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            checkFieldsForEmptyValues()
        }

        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * True when the fragment is created and after each onResume. It is cleared by the first fee
     * success, so later successes take the paymentUpdated path.
     */
    private var isFirstApiCall = true

    /**
     * An empty number always disables Next and shows the empty error. A non-empty number can only
     * enable Next, and only when the amount is also non-empty. It never disables Next.
     */
    private fun checkFieldsForEmptyValues() {
        if (TextUtils.isEmpty(requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).inputBox.text.toString())) {
            requireView().findViewById<RoundButton>(R.id.inputWNextButton).disableDefaultButtonWithAlpha()

            requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).setErrorText(getString(R.string.billpay_iptvnumber_empty_error))
            requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).showErrorText()
        } else {
            // The enable check runs before the error is cleared. Because it requires a non-empty
            // amount, a filled number with an empty amount leaves Next as it was.
            checkEmptyForBothInputFields()
            requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).setErrorText("")
            requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).hideErrorText()
        }
    }


    /**
     * When the keyboard closes while the given field still has focus, the empty check runs,
     * because no edit or focus change fires in that case. The fragment's context is cast to
     * Activity for the listener.
     */
    private fun checkErrorOnKeyBoardDown(ediText: EdittextFloatingLabels) {
        KeyboardVisibilityEvent.setEventListener(
            (context as Activity?)!!,
            object : KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(isOpen: Boolean) {
                    if (!isOpen && ediText.inputBox.hasFocus()) {
                        checkFieldsForEmptyValues()
                    }
                }
            }
        )
    }

    /**
     * Configures the amount field and limits input through CommonUtils with 2 and the SDK's
     * maximum amount length. Edits and losing focus both run validateAmountAndUpdate.
     */
    private fun setAmountEditText() {
        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).setEditTextUi(
            2, 6, CoreSDK.getInstance().getAmountMaxLength(), R.id.addMoneyamountedittext, "amount", "amount"
        )

        Utils.setEditTextFont(
            false, true, requireContext(),
            requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).inputBox
        )
        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).setMultiCurrencyAmountLabelText(resources.getString(R.string.billpay_amount_hint))
        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).hideMultiCurrency()
        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).hideMultiCurrencyArrow()
        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).hideErrorText()
        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).setMultiCurrencyAmountLabelColor(
            resources.getColor(R.color.billpay_amount_label_color)
        )
        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).setEditTextBackground(
            resources.getDrawable(
                R.drawable.amount_background_drawable
            )
        )
        CommonUtils.setAmountInputFilter(
            requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).inputBox,
            2,
            CoreSDK.getInstance().getAmountMaxLength()
        )
        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).inputBox.setOnEditorActionListener(
            object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // Clearing focus on Done fires the focus listener below, which validates the
                    // amount. Both branches return false, so the keyboard's default handling still
                    // applies.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).clearFocus()
                        return false
                    }
                    return false
                }
            }
        )

        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).inputBox
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {

                    validateAmountAndUpdate()
                }
            })

        // On blur the error background is set first. validateAmountAndUpdate then swaps it back to
        // the normal background when the amount passes.
        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).inputBox.onFocusChangeListener = View.OnFocusChangeListener { _, b ->
            if (b) {
                requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).showUiOnFocus()
            } else {
                requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).showUiOnNonFocus()
                requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext)
                    .setEditTextBackground(
                        resources
                            .getDrawable(R.drawable.addressdetails_edittext_error)
                    )
                validateAmountAndUpdate()
            }
        }
    }


    /**
     * Returns true and clears the error state when the view model accepts the text and it is
     * non-empty. An empty field therefore takes the error branch, showing the invalid-amount text
     * and disabling Next.
     */
    private fun validateAmountAndUpdate(): Boolean {
        // Equivalent to validateAmount(text) && text is non-empty.
        if (!(!billPayPayableDetailsViewModel.validateAmount(requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).inputBox.text.toString()) || requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).inputBox.text
                .toString().length <= 0)
        ) {

            // A passing amount can only enable Next, and only if the number field is also filled.
            checkEmptyForBothInputFields()
            requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).setErrorText("")
            requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).hideErrorText()
            requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext)
                .setEditTextBackground(
                    resources
                        .getDrawable(R.drawable.amount_background_drawable)
                )
            requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).multiCurrencyErrortextLayout.visibility =
                View.GONE
            return true
        } else {

            requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).multiCurrencyErrortextLayout.visibility =
                View.VISIBLE
            requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).showErrorText()
            requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext)
                .setEditTextBackground(
                    resources
                        .getDrawable(R.drawable.addressdetails_edittext_error)
                )
            requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).setErrorText(
                resources
                    .getString(R.string.getfees_amount_invalid_error)
            )
            requireView().findViewById<RoundButton>(R.id.inputWNextButton).disableDefaultButtonWithAlpha()
        }
        return false
    }

    /**
     * Enables Next when the number is non-empty and the amount has at least one character. It
     * never disables the button; callers do that.
     */
    private fun checkEmptyForBothInputFields() {

        if (!TextUtils.isEmpty(requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).inputBox.text.toString()) &&
            requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).inputBox.text.toString().length > 0
        ) {

            requireView().findViewById<RoundButton>(R.id.inputWNextButton).enableDefaultButtonWithAlpha()
        }
    }

    /**
     * The error and normal states differ in background and error text, while the hint colour is
     * the same in both. The final empty check can replace the error text with the empty-number
     * message when the field is blank.
     */
    private fun handleInputValidation(isError: Boolean, editText: EdittextFloatingLabels, errorMessage: String) {
        if (!isError) {
            editText.setEditTextBackground(
                resources
                    .getDrawable(R.drawable.addressdetails_edittext_background)
            )
            editText.setHintColor(
                R.color.billpayelectricity_hint_color,
                R.color.billpayelectricity_hint_color
            )
            editText.hideErrorText()
        } else {
            editText.setEditTextBackground(
                resources
                    .getDrawable(R.drawable.addressdetails_edittext_error)
            )
            editText.setHintColor(
                R.color.billpayelectricity_hint_color,
                R.color.billpayelectricity_hint_color
            )

            editText.setErrorText(errorMessage)
            editText.showErrorText()
        }
        checkFieldsForEmptyValues()
    }
}
