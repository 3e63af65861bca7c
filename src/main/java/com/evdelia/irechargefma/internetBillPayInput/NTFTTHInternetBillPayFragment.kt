/*
 * Collects an account number and a bill amount for the biller chosen earlier, checks both, asks
 * the view model for fees, and then hands the payment to a transaction confirmation screen through
 * InternetBillPayRouter. Pressing Next calls startTransactionRequest, which first requests fees;
 * the fee-success subscription stores the response in the router and calls startTransactionRequest
 * again, and that second call opens confirmation. If the user changes the payment mode on that
 * screen, paymentMethodChanged requests fees again and the new values go back through the stored
 * paymentUpdated callback. The bill payment result callbacks close the PIN screen and open the
 * result screen. Shared state lives in InternetBillPayRouter's fields and in the
 * getFeesCheckbalance and isFirstApiCall flags.
 */
package com.evdelia.irechargefma.internetBillPayInput

import android.annotation.SuppressLint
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
import com.evdelia.irechargefma.InternetBillPayConstant
import com.evdelia.irechargefma.InternetBillPayRouter
import com.evdelia.irechargefma.R
import com.evdelia.irechargefma.internetBillPayDetails.InternetBillPayDetailsViewModel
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
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.button.RoundButton
import com.evdelia.uisdk.imageview.CustomImageview
import com.evdelia.uisdk.textviews.TextViewSmallTitleRegularBold

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

/**
 * The fragment is also the callback object for several flows: payment-mode changes from the
 * confirmation screen, the balance check buttons (onOkClicked, onCancelClicked,
 * onSufficientBalance), and the final bill payment outcome (onApiSuccess, onApiFailed,
 * onThrowable).
 */
class NTFTTHInternetBillPayFragment :
    MobiquityBaseFragment<MobiquityBaseViewModel>(),
    TransactionConfirmationPaymentModeUpdateCallback,
    MoneycallbackAmount,
    BillPaymentFlowCallBack {

    /**
     * Read by startTransactionRequest. When true, fees have already been fetched, so the next call
     * opens confirmation instead of requesting fees again. It is cleared whenever it is used and
     * by both balance dialog buttons.
     */
    var getFeesCheckbalance = false
    private var dialog: MaterialDialog? = null
    /**
     * Stays null until the confirmation screen reports a payment-mode change. Once it is set, fee
     * results after the first one are sent here as (service charge, net payable), and fee failures
     * send (null, null).
     */
    private var paymentUpdated: ((TransactionconfirmationPayableDetails?,
    TransactionconfirmationPayableDetails?) -> Unit)? = null
    /**
     * Set from the amount field when Next is clicked, then turned into a string for the fee
     * request and for the router amount. For example, typing 150 stores 150.0, which is sent as
     * "150.0".
     */
    var totalBillAmount: kotlin.Double = 0.0
    private var billPayPayableDetailsViewModel: InternetBillPayDetailsViewModel =
        InternetBillPayDetailsViewModel()
    /**
     * Separates the fee result that should launch confirmation (true) from later results that only
     * refresh it (false). It is set back to true on every onResume.
     */
    private var isFirstApiCall = true


    companion object {
        private const val alphaDisable = 0.3f
        private const val alphaEnable = 1.0f
    }


    /**
     * Attached to the account field in setupMoileUI. Every edit runs the empty check, which
     * switches the field's error text and the Next button.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable) {
            checkFieldsForEmptyValues()
        }

    }

    /**
     * Clearing the flag means the next Next press fetches fees again instead of going straight to
     * confirmation.
     */
    override fun onCancelClicked() {
        getFeesCheckbalance = false
    }

    /**
     * Insufficient-balance path: runs the router's action, then finishes the host activity.
     */
    override fun onOkClicked() {
        getFeesCheckbalance = false
        InternetBillPayRouter.actionOnInsufficientBalance.invoke()
        activity?.finish()
    }

    override fun onSufficientBalance() {
        Log.i(NTFTTHInternetBillPayFragment::class.simpleName, "onSufficientBalance()")
    }

    /**
     * Works in two phases. Trace: Next is pressed with the flag false, so fees are requested. The
     * success handler sets the flag to true and calls this method again, so confirmation opens and
     * the flag goes back to false. The same two phases run on the next press.
     */
    private fun startTransactionRequest() {
        if (getFeesCheckbalance) {
            getFeesCheckbalance = false
            InternetBillPayRouter.startTransactionConfirmationInternet(requireContext(),
                InternetBillPayRouter.amount,
                this@NTFTTHInternetBillPayFragment,
                this)
        } else {
            callGetFeesApi()
        }
    }

    override fun onResume() {
        super.onResume()
        // Because the flag is reset here, the first fee result after the fragment comes back to
        // the foreground starts confirmation again instead of calling paymentUpdated.
        isFirstApiCall = true
    }

    override fun getViewModel(): MobiquityBaseViewModel {
        return billPayPayableDetailsViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.nt_ftth_input_fragment
    }


    /**
     * Views are set up before the subscriptions, so the handlers find their fields ready. The main
     * container becomes visible only after both steps.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindViewGetFees()
        requireView().findViewById<RelativeLayout>(R.id.main_container).visibility =
            View.VISIBLE
    }

    @SuppressLint("CheckResult")
    private fun bindViewGetFees() {
        // Each subscription is added to the base fragment's compositeDisposable and observed on
        // the main thread, because every handler changes views. The validation subject sends a
        // string: an empty string means the account number is valid, and any other string is the
        // error shown under the field.
        compositeDisposable.add(
            billPayPayableDetailsViewModel.getMobileValidationSubject()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { isInvalid ->
                    (handleInputValidation(
                        isInvalid.isNotEmpty(),
                        requireView().findViewById(R.id.MobileEdittext),
                        isInvalid)
                            )
                }
        )

        // Shows or hides the base fragment's loader to match the fee request's loading state.
        compositeDisposable.add(
            billPayPayableDetailsViewModel.getFeesViewModel.showLoading
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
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
                .subscribe { response ->
                    if (response.getServiceChargeAmount()
                            .isNotEmpty() && response.getServiceChargeAmount() != "0.00"
                    ) {
                        response.setServiceChargeInclusive(!response.getServiceChargeInclusive())
                    }
                    if (response.getServiceTaxAmount()
                            .isNotEmpty() && response.getServiceTaxAmount() != "0.00"
                    ) {
                        response.setServiceTaxInclusive(!response.getServiceTaxInclusive())
                    }
                    // The response and amount are stored in the router before either branch, so
                    // both the confirmation launch and the refresh callback read the new values.
                    InternetBillPayRouter.getFeesResponse = response
                    InternetBillPayRouter.amount = totalBillAmount.toString()
                    // A later result with a registered callback refreshes the confirmation screen
                    // with the router's service charge and net payable. Otherwise the result is
                    // treated as the first one: the flag is raised and startTransactionRequest
                    // opens confirmation.
                    if (!isFirstApiCall && paymentUpdated != null) {
                        paymentUpdated?.invoke(InternetBillPayRouter.serviceCharge,
                            InternetBillPayRouter.netPayableAmount)
                    } else {
                        isFirstApiCall = false
                        getFeesCheckbalance = true
                        startTransactionRequest()
                    }
                }
        )

        // On a fee failure, the confirmation screen (if one registered a callback) gets nulls to
        // clear its values. Then the message of the first error code entry is shown, and the
        // dialog's OK closes the activity.
        compositeDisposable.add(
            billPayPayableDetailsViewModel.getFeesViewModel.payMerchantGetFeesFailureSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response ->
                    paymentUpdated?.invoke(null, null)
                    showErrorDialog(response.getErrorCodeDAOList()[0].message)
                }
        )

        // Generic errors follow the same path as fee failures: clear the confirmation values if a
        // callback exists, then show the error's message.
        compositeDisposable.add(
            billPayPayableDetailsViewModel.getFeesViewModel.showMobiquityError
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { error ->
                    if (paymentUpdated != null) {
                        paymentUpdated?.invoke(null, null)
                    }
                    showErrorDialog(error.message)
                }
        )
    }

    /**
     * Fills the header with the selected operator's name, and Glide loads its image URL into the
     * logo view.
     */
    private fun updateUserInfo() {
        val selectedBiller = InternetBillPayConstant.selectedOperator
        requireView().findViewById<TextViewSmallTitleRegularBold>(R.id.biller_name)
            .text = selectedBiller.name
        val imageUrl = selectedBiller.imageUrl
        Glide.with(requireView().findViewById<CustomImageview>(R.id.biller_logo).context)
            .load(imageUrl).into(requireView().findViewById(R.id.biller_logo))
    }

    /**
     * Builds the account field, the amount field and the Next button, then fills the biller
     * header.
     */
    private fun setupUI() {
        setupMoileUI()
        setAmountEditText()
        addressNextButtonUI()
        updateUserInfo()
    }

    /**
     * The fee request gets the amount as the string form of totalBillAmount, and its mobileNumber
     * field gets the selected operator's id, not the typed account number. initiateGetFees runs
     * before getFeesForPayMerchant. Results come back only through the subjects subscribed in
     * bindViewGetFees.
     */
    private fun callGetFeesApi() {
        billPayPayableDetailsViewModel.getFeesViewModel.amount = totalBillAmount.toString()
        billPayPayableDetailsViewModel.getFeesViewModel.mobileNumber =
            InternetBillPayConstant.selectedOperator.id
        billPayPayableDetailsViewModel.initiateGetFees()
        billPayPayableDetailsViewModel.getFeesViewModel.getFeesForPayMerchant()
    }

    /**
     * Each call builds a new MaterialDialog and keeps it in the dialog field, replacing any
     * earlier one. OK always finishes the host activity, whatever message is shown, and Cancel
     * does nothing. isError chooses between the error title and icon and the attention title and
     * icon. The Cancel button text is set only when showCancel is true.
     */
    private fun showErrorDialog(
        message: String,
        showCancel: Boolean = false,
        isError: Boolean = true
    ) {
        val isDarkTheme = false
        val dialogListener = object : AlertDialogListener {
            override fun onCancelClick() {
            }

            override fun onOkClick() {
                activity?.finish()
            }
        }
        dialog = MaterialDialog(dialogListener)
        // The dialog is shown first and then filled in. Title, message, buttons and colors are set
        // on the dialog that is already visible.
        dialog!!.showDialog(requireActivity())
        dialog!!.showHideCloseIcon(false)
        dialog!!.setMessage(message)

        if (isError) {
            dialog!!.setTitle(resources.getString(R.string.billpay_verifymobile_error_title))
            dialog!!.setDialogIcon(resources.getDrawable(R.drawable.paymerchant_error_icon))
        } else {
            dialog!!.setTitle(resources.getString(R.string.billpay_verifymobile_attention_text))
            dialog!!.setDialogIcon(resources.getDrawable(R.drawable.transactionstatus_warning_icon))
        }


        if (showCancel) {
            dialog!!.setCancelButtonText(getString(R.string.billpay_verifymobile_cancel))
        }
        dialog!!.setOkButtonText(getString(R.string.billpay_verifymobile_ok))
        dialog!!.setRoundButtonTextColor(resources.getColor(R.color.white))
        dialog!!.setOkButtonBackgroundColor(
            Utils.getDrawableWithPrimaryColor(
                R.drawable.paymerchant_dialog_reenter_background,
                isDarkTheme,
                0
            )
        )
        dialog!!.setTitleTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        dialog!!.setMessageTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
    }

    /**
     * Called by the confirmation screen when the user picks another payment instrument. It stores
     * the refresh callback, sets the mode on the router dependency (skipped when that dependency
     * is null), and requests fees again. Since isFirstApiCall is already false at this point, the
     * result goes to the callback instead of opening a second confirmation.
     */
    override fun paymentMethodChanged(
        mode: OMSPaymentInstrument,
        update: (TransactionconfirmationPayableDetails?, TransactionconfirmationPayableDetails?) -> Unit
    ) {
        paymentUpdated = update
        InternetBillPayRouter.billPayDependency?.paymentMode = mode
        InternetBillPayRouter.amount = totalBillAmount.toString()
        callGetFeesApi()
    }

    /**
     * Hides the PIN screen's loader, closes that screen, and opens the result screen with true,
     * which is the value passed on this failure path.
     */
    override fun onApiFailed(billpaymentResponse: BillPaymentResponse) {
        Log.d("bill Pay Api Response", "Failed")

        InternetBillPayRouter.confirmationcoreSDK.verifypinViewCallback.hideloader()
        InternetBillPayRouter.confirmationcoreSDK.verifypinViewCallback.finishActivity()
        InternetBillPayRouter.openTransactionSuccess(true, billpaymentResponse)

    }

    /**
     * Same steps as the failure path, but the result screen gets false.
     */
    override fun onApiSuccess(billpaymentResponse: BillPaymentResponse) {
        Log.d("bill Pay Api Response", "Success")
        InternetBillPayRouter.confirmationcoreSDK.verifypinViewCallback.hideloader()
        InternetBillPayRouter.confirmationcoreSDK.verifypinViewCallback.finishActivity()
        InternetBillPayRouter.openTransactionSuccess(false, billpaymentResponse)
    }

    /**
     * Unlike the API result callbacks, this also closes the transaction confirmation screen. It
     * then shows an error dialog with a fixed prefix followed by the throwable's localized
     * message.
     */
    override fun onThrowable(error: Throwable) {
        Log.d("bill Pay Api Response", error.stackTrace.toString())
        InternetBillPayRouter.confirmationcoreSDK.verifypinViewCallback.hideloader()
        InternetBillPayRouter.confirmationcoreSDK.verifypinViewCallback.finishActivity()
        InternetBillPayRouter.confirmationcoreSDK.transactionconfirmationFinishCallBack.finishActivity()
        val s = "Some error occurred - BPW01" + error.localizedMessage
        showErrorDialog(s ?: "")
    }


    /**
     * Sets up the account field: numeric keyboard, at most 20 characters, and the normal hint and
     * error colors. Each call looks the view up again by id.
     */
    private fun setupMoileUI() {
        requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).setHint(resources.getString(
                R.string.ftth_hint
            ))
        requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).setHintColor(
            R.color.billpayelectricity_hint_color, R.color.billpayelectricity_hint_color)
        requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).setErrorTextColor(
            R.color.billpayelectricity_error_text_color)
        requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).inputBox.inputType =
            InputType.TYPE_CLASS_NUMBER

        requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).inputBox.textSize =
            Utils.getDimensionSize(R.dimen.billpayelectricity__hint_size).toFloat()
        requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).setEditTextBackground(
            resources.getDrawable(
                R.drawable.addressdetails_edittext_background
            ))
        requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).setMaxLength(20)
        requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext)
            .setEditTextDrawableSemiBold()
        requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).inputBox.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Pressing the keyboard's Next action starts view-model validation of the typed
                // text. Returning false leaves the event unconsumed, so the default action still
                // runs.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    billPayPayableDetailsViewModel.validateMobileNo(
                        requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).inputBox.text.toString())
                }
                return false
            }
        })
        // Adds the focus-based validation and the keyboard-closed check. The text watcher is
        // attached last, so the empty check runs on every edit.
        validationUIEditText(requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext))
        checkErrorOnKeyBoardDown(requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext))

        requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).inputBox.addTextChangedListener(textWatcher)
    }


    /**
     * On focus, the hint is recolored to the primary color. On blur, the normal style comes back,
     * and if this field is the account field, it is validated. The result arrives through the
     * validation subject and is drawn by handleInputValidation.
     */
    private fun validationUIEditText(edittext: EdittextFloatingLabels) {
        edittext.inputBox.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    edittext.showUiOnFocus()
                    edittext.setHintColor(
                        R.color.colorPrimary,
                        R.color.colorPrimary
                    )
                } else {
                    edittext.showUiOnNonFocus()
                    edittext.setHintColor(
                        R.color.billpayelectricity_hint_color,
                        R.color.billpayelectricity_hint_color
                    )
                    when {
                        edittext === requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext) -> {
                            billPayPayableDetailsViewModel.validateMobileNo(edittext.inputBox.text.toString())
                        }
                    }
                }
            }
        }
    }

    /**
     * Next starts disabled and is enabled only by checkEmptyForBothInputFields.
     */
    private fun addressNextButtonUI() {
        requireView().findViewById<RoundButton>(R.id.inputWNextButton).disableDefaultButtonWithAlpha()
        requireView().findViewById<RoundButton>(R.id.inputWNextButton).text =
            resources.getString(R.string.billpay_next_button_label)
        requireView().findViewById<RoundButton>(R.id.inputWNextButton).setupPrimaryButtonView()
        requireView().findViewById<RoundButton>(R.id.inputWNextButton)
            .setOnClickListener {
                // User info is saved and the amount is parsed before the account field is checked
                // for text. An empty account field therefore stops the flow only after those two
                // steps.
                InternetBillPayRouter.updateUserInfo(
                    "",
                    requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).inputBox.text.toString(),
                    InternetBillPayConstant.selectedOperator.name,
                    InternetBillPayConstant.selectedOperator.imageUrl, "")

                totalBillAmount = requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).inputBox.text.toString().toDouble()
                if (requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).inputBox.text.toString().isNotEmpty()) {
                    // Extra partner parameters are written into the router map under fixed keys.
                    // The customer code is written twice, under two different key spellings.
                    // monthId is always "1".
                    InternetBillPayRouter.partnerExtraParam.put("serviceType",
                        InternetBillPayRouter.billPayDependency!!.waterBillPaymentService)
                    InternetBillPayRouter.partnerExtraParam.put("customerCode",
                        InternetBillPayRouter.billPayDependency!!.customerCode)
                    InternetBillPayRouter.partnerExtraParam.put("customer_code",
                        InternetBillPayRouter.billPayDependency!!.customerCode)
                    InternetBillPayRouter.partnerExtraParam.put("billerName",
                        InternetBillPayConstant.selectedOperator.name)
                    InternetBillPayRouter.partnerExtraParam.put("monthId", "1")
                    InternetBillPayRouter.amount = totalBillAmount.toString()
                    // An amount that parses to zero, such as "0" or "0.00", shows the dialog with
                    // a Cancel button instead of starting the request. Because showErrorDialog's
                    // OK finishes the activity, only Cancel keeps the user on this screen.
                    if (InternetBillPayRouter.amount.toDouble() == 0.00) {
                        showErrorDialog(getString(R.string.bill_amount_should_be_greater_text),
                            true)
                    } else {
                        startTransactionRequest()
                    }
                }
            }
    }

    /**
     * An empty account field disables Next and shows the empty-field error. Otherwise, Next may be
     * enabled and the field's error text is cleared. Because this runs last in
     * handleInputValidation, an empty field always ends up showing this error, not the view
     * model's message.
     */
    private fun checkFieldsForEmptyValues() {
        if (TextUtils.isEmpty(requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).inputBox.text.toString())) {
            requireView().findViewById<RoundButton>(R.id.inputWNextButton).disableDefaultButtonWithAlpha()
            requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext)
                .setErrorText(getString(R.string.billpay_ftthnumber_empty_error))
            requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).showErrorText()
        } else {
            checkEmptyForBothInputFields()
            requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).setErrorText("")
            requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).hideErrorText()
        }

    }

    /**
     * Next is enabled only when the account number is non-empty and the amount text passes
     * validation.
     */
    private fun checkEmptyForBothInputFields() {
        if (!TextUtils.isEmpty(requireView().findViewById<EdittextFloatingLabels>(R.id.MobileEdittext).inputBox.text.toString())) {
            if (billPayPayableDetailsViewModel.validateAmount(
                    requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).inputBox.text.toString())) {
                requireView().findViewById<RoundButton>(R.id.inputWNextButton).enableDefaultButtonWithAlpha()
            }
        }
    }


    /**
     * Casts the fragment's context to an Activity to listen for keyboard visibility. When the
     * keyboard closes while the account field still has focus, no focus change happens, so the
     * empty check is run here instead.
     */
    private fun checkErrorOnKeyBoardDown(ediText: EdittextFloatingLabels) {
        KeyboardVisibilityEvent.setEventListener(context as Activity,
                                                 object : KeyboardVisibilityEventListener {
                                                     override fun onVisibilityChanged(isOpen: Boolean) {
                                                         if (!isOpen and (ediText.inputBox.hasFocus())) {
                                                             checkFieldsForEmptyValues()
                                                         }
                                                     }
                                                 })
    }

    /**
     * Sets up the amount field with the core SDK's maximum amount length, an input filter, fonts
     * and labels, and hides the currency selector and the initial error.
     */
    private fun setAmountEditText() {
        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).setEditTextUi(2,
            6,
            CoreSDK.getInstance().amountMaxLength,
            R.id.addMoneyamountedittext,
            "amount",
            "amount")
        Utils.setEditTextFont(false,
            true,
            requireContext(),
            requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).inputBox)
        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext)
            .hideMultiCurrency()
        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext)
            .hideMultiCurrencyArrow()
        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).hideErrorText()
        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext)
            .setMultiCurrencyAmountLabelText(resources.getString(R.string.billpay_amount_hint))
        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext)
            .setMultiCurrencyAmountLabelColor(resources.getColor(R.color.billpay_amount_label_color))
        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext)
            .setEditTextBackground(resources.getDrawable(R.drawable.amount_background_drawable))
        CommonUtils.setAmountInputFilter(requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).inputBox,
            2,
            CoreSDK.getInstance().amountMaxLength)


        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).inputBox.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Done clears focus from the amount field, which runs the blur branch below and so
                // validates the amount.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).clearFocus()
                }
                return false
            }
        })
        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).inputBox.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Every edit runs amount validation again, so the Next button follows the amount as it
            // is typed.
            override fun afterTextChanged(s: Editable) {
                validateAmountAndUpdate()
            }
        })
        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).inputBox.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                when {
                    hasFocus -> {
                        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext)
                            .showUiOnFocus()
                    }
                    else -> {

                        // On blur, the error background is set first. validateAmountAndUpdate then
                        // puts back the normal background when the amount is valid, so the error
                        // background remains only for an invalid amount.
                        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext)
                            .showUiOnNonFocus()
                        requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext)
                            .setEditTextBackground(resources.getDrawable(R.drawable.addressdetails_edittext_error))
                        validateAmountAndUpdate()
                    }
                }

            }
        }
    }

    /**
     * Returns true only when the view model accepts the text.
     * Any failure shows the amount error and disables Next.
     */
    private fun validateAmountAndUpdate(): Boolean {
        if (billPayPayableDetailsViewModel.validateAmount(
                requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).inputBox.text.toString())) {
            // A valid amount alone does not enable Next. checkEmptyForBothInputFields also
            // requires a non-empty account field.
            checkEmptyForBothInputFields()
            requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext)
                .setErrorText("")
            requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext)
                .hideErrorText()
            requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext)
                .setEditTextBackground(resources.getDrawable(R.drawable.amount_background_drawable))
            requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).multiCurrencyErrortextLayout.visibility =
                View.GONE
        } else {
            requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext).multiCurrencyErrortextLayout.visibility =
                View.VISIBLE
            requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext)
                .showErrorText()
            requireView().findViewById<EdittextAmountMultiCurrency>(R.id.addMoneyamountedittext)
                .setErrorText(resources.getString(R.string.getfees_amount_invalid_error))
            requireView().findViewById<RoundButton>(R.id.inputWNextButton).disableDefaultButtonWithAlpha()
            return false
        }

        return true
    }


    /**
     * Draws the view model's account-number validation result: an error message shows the error
     * background and text, and an empty one restores the normal background and hides the error. It
     * then runs the empty-field check, which sets the Next button state and, for an empty field,
     * replaces the message with the empty-field error.
     */
    private fun handleInputValidation(
        isError: Boolean,
        editText: EdittextFloatingLabels,
        errorMessage: String,
    ) {
        if (!isError) {
            editText.setEditTextBackground(resources.getDrawable(R.drawable.addressdetails_edittext_background))
            editText.setHintColor(R.color.billpayelectricity_hint_color,
                R.color.billpayelectricity_hint_color)
            editText.hideErrorText()
        } else {
            editText.setEditTextBackground(resources.getDrawable(R.drawable.addressdetails_edittext_error))
            editText.setHintColor(R.color.billpayelectricity_hint_color,
                R.color.billpayelectricity_hint_color)
            editText.setErrorText(errorMessage)
            editText.showErrorText()
        }
        checkFieldsForEmptyValues()
    }
}
