/*
 * Runs the ATM cash-out flow as a single shared object. init stores the dependency and registers
 * the withdraw SDK's API callbacks once. The amount screen leads to startTransactionConfirmation,
 * which builds and opens the confirmation list. Its button opens the PIN screen, and a completed
 * PIN calls the API. The API callbacks build a success or failure status model and open the status
 * screen. Every step reads amount and coutatmcoreDependency, and every screen runs on the one
 * confirmationcoreSDK, so init must be called before any other method.
 */
package com.evdelia.cashoutatmcore

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder

import com.evdelia.cashoutatmcore.cashoutatmamount.CashoutatmamountActivity
import com.evdelia.cashoutatmcore.cashoutatmamount.CashoutatmamountClearCallback
import com.evdelia.cashoutatmcore.util.Utility
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.transactionconfirmationcore.TransactionconfirmationcoreModel
import com.evdelia.transactionconfirmationcore.TransactionconfirmationcoreSDK
import com.evdelia.transactionconfirmationcore.confirmationutils.ConfirmationutilsUtility
import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionconfirmationFlowCallBack
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationAccountDetails
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationAmoutDetails
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationModel
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationPayableDetails
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationPayerDetails
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusFlowCallBack
import com.evdelia.transactionconfirmationcore.transactionstatus.model.TransactionstatusDetails
import com.evdelia.transactionconfirmationcore.transactionstatus.model.TransactionstatusModel
import com.evdelia.transactionconfirmationcore.verifypin.VerifypinFlowCallBack
import com.evdelia.withdrawcashrmacore.WithdrawCashRmaSDK
import com.evdelia.withdrawcashrmacore.cashoutatm.CashoutatmFlowCallBack
import com.evdelia.withdrawcashrmacore.cashoutatm.model.CashoutatmResponse

/**
 * Router for handling the Cash out ATM module.
 */
object CashoutatmcoreRouter {

    var confirmationDrawable: Drawable? = null
    /**
     * Set only through setClearAmountCallback. It must be set before the status screen's primary
     * button is pressed, because reading a lateinit property that was never assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var clearAmountEditTextCallack: CashoutatmamountClearCallback
    /**
     * Assigned in init and read by almost every other method. Until init runs, those methods throw
     * UninitializedPropertyAccessException. Values are read from it at call time, so later changes
     * to the dependency object show up on the next confirmation or API call.
     */
    lateinit var coutatmcoreDependency: CashoutatmcoreDependency
    /**
     * Passed as the size argument, together with the currency symbol, to every getSpannableText
     * call in this object.
     */
    const val currencySize = 0.7f
    var isToolTipShown = false
    /**
     * Withdrawal amount as entered. It stays empty until startTransactionConfirmation stores it.
     * It is then read by the net payable row, both status screens, the API call and the retry
     * after a throwable.
     */
    var amount: String = ""
    /**
     * One instance serves the confirmation, PIN and status screens. Each step calls init on it
     * with a fresh model and then registers its callback, so the SDK's callbacks always belong to
     * the latest step.
     */
    val confirmationcoreSDK = TransactionconfirmationcoreSDK()
    var withdrawCashRmaSDK: WithdrawCashRmaSDK = WithdrawCashRmaSDK()

    var actionOnInsufficientBalance : ()-> Unit = {}
    /**
     * Initializes the Cash out ATM feature
     * @param dependency : Dependency
     */
    fun init(dependency: CashoutatmcoreDependency) {
        // The dependency is stored before the API callbacks are registered, so the SDK is fully
        // wired before any screen can start.
        coutatmcoreDependency = dependency
        this.initiateCashoutAtmWithoutLanuch()
    }

    /**
     * Starts the Cash out ATM amount screen
     * @param context : Any Activity Context
     */
    fun startActivity(context: Context) {
        val intent = Intent(context, CashoutatmamountActivity::class.java)
        // The flags from the dependency replace any flags already on the intent instead of being
        // added to them.
        intent.flags = coutatmcoreDependency.cashoutAgentActivityFlags
        context.startActivity(intent)
    }

    /**
     * polpulates account details with icon , title , and
     * available balance
     */
    private fun getAccountDetails(): TransactionconfirmationPayerDetails {

        // The value reads as the balance label, a space, then the currency symbol and the
        // formatted wallet balance taken from the platform user info. The currency symbol is also
        // passed separately so it can be sized by currencySize.
        val details = TransactionconfirmationAccountDetails()
        details.accountDetailsValue = ConfirmationutilsUtility.getSpannableText(
            "${CoreSDK.getInstance().context.resources.getString(R.string.cashoutatm_balance_label)} "
                        + "${CoreSDK.getInstance().currency}${CommonUtils.formatedAmount(
                    PlatformDataManager.getUserInfo().userWallet
                )}", currencySize,
                CoreSDK.getInstance().currency
        )
        details.accountDetailsTitle =
            "${CoreSDK.getInstance().context.getString(R.string.cashoutatm_mywallet_label)} - ${CoreSDK.getInstance().currencyName}"
        details.accountDetailsDrawable =
            CoreSDK.getInstance().context.resources.getDrawable(R.drawable.cashoutatm_wallet_icon)

        // The wallet details are wrapped in a payer row titled with the "from" label. It is always
        // the last row of the confirmation list.
        val payerDetails = TransactionconfirmationPayerDetails()
        payerDetails.otherDetailsTitle =
            CoreSDK.getInstance().context.getString(R.string.cashoutatm_from_label)
        payerDetails.setAccountDetails(details)
        return payerDetails
    }

    /**
     * Starts Transaction confirmation Activity
     * @param context : Current Activity Context
     * @param amount : Amount to withdraw
     */
    fun startTransactionConfirmation(context: Context, amount: String) {

        // Stored before the list is built because getNetPayableAmount reads the field, not the
        // parameter. The stored value is also reused by the later API call and by the status
        // screens.
        this@CashoutatmcoreRouter.amount = amount

        val confirmationModel = TransactionconfirmationcoreModel()
        val confirmationDetails = TransactionconfirmationModel()
        confirmationDetails.transactionConfirmationPageTitle =
            context.resources.getString(R.string.cashoutatm_withdraw_cash)

        val amountDetails = TransactionconfirmationAmoutDetails()
        amountDetails.amoutDetailsAmount = ConfirmationutilsUtility.getSpannableText(
            "${CoreSDK.getInstance().currency}${CommonUtils.formatedAmount(
                amount
            )}", currencySize, CoreSDK.getInstance().currency)
        amountDetails.amoutDetailsTitle =
            "${context.resources.getString(R.string.cashoutatm_amount_transferred_label)} (${CoreSDK.getInstance().currencyName})"

        // Rows are added in a fixed order: amount, then the charges row when any charge is
        // positive, then net payable, then the payer wallet.
        confirmationDetails.transactionconfirmationList.add(amountDetails)
        val payableDetails = getServiceCharge()
        if (payableDetails != null) {
            confirmationDetails.transactionconfirmationList.add(payableDetails)
        }
        val netPayable = getNetPayableAmount()
        if (netPayable != null) {
            confirmationDetails.transactionconfirmationList.add(netPayable)
        }
        confirmationDetails.transactionconfirmationList.add(this.getAccountDetails())
        confirmationDetails.transactionConfirmationButtonText =
            context.resources.getString(R.string.cashoutatm_transfer_label)


        confirmationModel.setTransactionconfirmationModel(confirmationDetails)
        // The model is passed to init before the button callback is set and the screen opened. The
        // confirmation screen then shows this list rather than a model left over from an earlier
        // step.
        confirmationcoreSDK.init(confirmationModel)
        CashoutatmcoreRouter.confirmationcoreSDK.setTransactionconfirmationFlowCallback(
            object : TransactionconfirmationFlowCallBack {
                override fun transactionConfirmationButtonClicked() {
                    // Uses the context captured when the confirmation was started to open the PIN
                    // screen.
                    startPinScreen(context)
                }
            })
        confirmationcoreSDK.openTransactionConfirmation(context)
    }

    /**
     * Opens the verify PIN screen
     * @param context : Current Activity context
     */
    internal fun startPinScreen(context: Context) {
        val confirmationModel = TransactionconfirmationcoreModel()
        confirmationModel.verifyPinToolbarText = ""
        // The PIN length comes from CoreSDK and the toolbar text is left empty. Both go into a
        // fresh model that replaces the confirmation model on the shared SDK.
        confirmationModel.verifyPinLength = CoreSDK.getInstance().pinMaxLength
        confirmationcoreSDK.setVerifypinFlowCallback(object : VerifypinFlowCallBack {
            override fun onPinCompleted(pin: String) {
                // The loader is shown before the API call. Each of the three API callbacks
                // registered in initiateCashoutAtmWithoutLanuch hides it first.
                confirmationcoreSDK.verifypinViewCallback.showloader()
                callCashoutAtmAPI(pin)
            }
        })
        confirmationcoreSDK.init(confirmationModel)
        confirmationcoreSDK.openVerifypin(context)
    }

    /**
     * Populates service charge details
     * @return TransactionConfirmationPayableDetails, or null when there is no service charge, commission or tax
     */
    private fun getServiceCharge(): TransactionconfirmationPayableDetails? {
        // Returns null when all three charges are zero or negative, which leaves the row out of
        // the list. For example, serviceCharge 0.0, commission 2.5 and tax 0.0 still produce a row
        // that shows only the commission.
        if (coutatmcoreDependency.serviceCharge > 0.0
            || coutatmcoreDependency.commission > 0.0
            || coutatmcoreDependency.tax > 0.0
        ) {
            val details = TransactionconfirmationPayableDetails()
            // All three amounts are formatted up front, but only the positive ones are appended
            // below.
            val serviceCharge = ConfirmationutilsUtility.getSpannableText(
                    "${CoreSDK.getInstance().currency}${CommonUtils.formatedAmount(
                        coutatmcoreDependency.serviceCharge.toString()
                    )}", currencySize,
                    CoreSDK.getInstance().currency)

            val commission = ConfirmationutilsUtility.getSpannableText(
                    "${CoreSDK.getInstance().currency}${CommonUtils.formatedAmount(
                        coutatmcoreDependency.commission.toString()
                    )}", currencySize,
                CoreSDK.getInstance().currency)

            val tax = ConfirmationutilsUtility.getSpannableText(
                    "${CoreSDK.getInstance().currency}${CommonUtils.formatedAmount(
                        coutatmcoreDependency.tax.toString()
                    )}", currencySize,
                CoreSDK.getInstance().currency)

            val builder = SpannableStringBuilder()

            // The value and the label are built in parallel, one line per positive charge, in the
            // order service charge, commission, tax. Each value line therefore sits beside its
            // label line.
            if (coutatmcoreDependency.serviceCharge > 0.0) {
                builder.append(serviceCharge)
                details.payableDetailsLabel =
                    CoreSDK.getInstance().context.getString(R.string.cashoutatm_servicecharge_label)
            }
            if (coutatmcoreDependency.commission > 0.0) {
                // A newline is added before the commission and before the tax. The label gets the
                // same separator, so both columns keep the same line count.
                builder.append("\n")
                    .append(commission)
                details.payableDetailsLabel =
                    details.payableDetailsLabel + "\n" + CoreSDK.getInstance().context.getString(R.string.cashoutatm_commission_label)
            }
            if (coutatmcoreDependency.tax > 0.0) {
                builder.append("\n")
                    .append(tax)
                details.payableDetailsLabel =
                    details.payableDetailsLabel + "\n" + CoreSDK.getInstance().context.getString(R.string.cashoutatm_tax_label)
            }
            details.payableDetailsValue = builder
            return details
        }
        return null
    }

    /**
     * Populates net payable amount details
     * @return TransactionConfirmationPayableDetails
     */
    private fun getNetPayableAmount(): TransactionconfirmationPayableDetails {
        val details = TransactionconfirmationPayableDetails()
        details.payableDetailsLabel =
                CoreSDK.getInstance().context.getString(R.string.cashoutatm_netpayable_label)
        details.payableDetailsValue = ConfirmationutilsUtility.getSpannableText(
            "${CoreSDK.getInstance().currency}${CommonUtils.formatedAmount(
                (coutatmcoreDependency.amountToAddedd + amount.toDouble()).toString()
            )}", currencySize,
                CoreSDK.getInstance().currency)
        return details
    }

    /**
     * Callback after CashoutAtm API gets succeed
     * @param cashoutAtmResponse : Cash out Atm Response
     */
    internal fun onTransactionSuccess(cashoutAtmResponse: CashoutatmResponse) {

        val confirmationModel = TransactionconfirmationcoreModel()
        val statusModel = TransactionstatusModel()
        val detailsList = ArrayList<TransactionstatusDetails>()
        // The success status shows the stored amount, success texts, and two detail rows: the
        // transaction id, and the date and time.
        statusModel.amountText = ConfirmationutilsUtility.getSpannableText(
            "${CoreSDK.getInstance().currency}${CommonUtils.formatedAmount(
                amount
            )}", currencySize,
                CoreSDK.getInstance().currency)
        statusModel.statusTitle =
            CoreSDK.getInstance().context.resources.getString(R.string.cashoutatm_title_success_msg)
        statusModel.statusSubTitle =
            CoreSDK.getInstance().context.getString(R.string.cashoutatm_otpsend_text)
        statusModel.statusDrawable =
            CoreSDK.getInstance().context.resources.getDrawable(R.drawable.transactionstatus_success_icon)
        statusModel.primaryButtonText =
            CoreSDK.getInstance().context.resources.getString(R.string.cashoutatm_success_makeanothertransfer_text)
        statusModel.secondaryButtonText =
            CoreSDK.getInstance().context.resources.getString(R.string.cashoutatm_success_gotohome_text)

        var details = TransactionstatusDetails()
        details.detailsLabel =
            CoreSDK.getInstance().context.resources.getString(R.string.cashoutatm_success_transactionid_text)
        details.detailsValue = cashoutAtmResponse.transactionId
        detailsList.add(details)

        details = TransactionstatusDetails()
        details.detailsLabel =
            CoreSDK.getInstance().context.resources.getString(R.string.cashoutatm_success_date_text)
        // Both lines come from the same response timestamp: the date first, then the time after a
        // newline.
        details.detailsValue = Utility.getDDMMMYYYYFormat(cashoutAtmResponse.transactionTimeStamp) + "\n" + Utility.getHHMMaFormat(cashoutAtmResponse.transactionTimeStamp)
        detailsList.add(details)

        statusModel.transactionDetailsList = detailsList

        confirmationModel.transactionstatusModel = statusModel
        // init replaces the SDK model with this status model before transactionCompleted opens the
        // status screen.
        confirmationcoreSDK.init(confirmationModel)

        transactionCompleted()
    }

    /**
     * Callback after CashoutAtm API gets Failed
     * @param cashoutAtmResponse : Cash out Atm Response
     */
    internal fun onTransactionFailed(cashoutAtmResponse: CashoutatmResponse) {

        // Same layout as the success path, but with failure texts and no detail rows.
        val confirmationModel = TransactionconfirmationcoreModel()
        val statusModel = TransactionstatusModel()
        val detailsList = ArrayList<TransactionstatusDetails>()
        statusModel.amountText = ConfirmationutilsUtility.getSpannableText(
            "${CoreSDK.getInstance().currency}${CommonUtils.formatedAmount(
                amount
            )}", currencySize,
                CoreSDK.getInstance().currency
        )
        statusModel.statusTitle =
            CoreSDK.getInstance().context.resources.getString(R.string.cashoutatm_title_failed_msg)
        // Takes the message of the first error entry. A failure response with an empty error list
        // throws IndexOutOfBoundsException here.
        statusModel.statusSubTitle =
            cashoutAtmResponse.errorCodeDAOList[0].message

        statusModel.statusDrawable =
            CoreSDK.getInstance().context.resources.getDrawable(R.drawable.cashoutatm_failed_icon)
        statusModel.primaryButtonText =
            CoreSDK.getInstance().context.resources.getString(R.string.cashoutatm_error_retry_text)
        statusModel.secondaryButtonText =
            CoreSDK.getInstance().context.resources.getString(R.string.cashoutatm_error_gotohome_text)

        statusModel.transactionDetailsList = detailsList

        confirmationModel.transactionstatusModel = statusModel
        // As on success, the status model must be set before the status screen is opened.
        confirmationcoreSDK.init(confirmationModel)

        transactionCompleted()
    }



    /**
     * Starts Transaction status Screen
     */
    private fun transactionCompleted() {
        // Opens the status screen with the CoreSDK context, then registers the button callbacks on
        // the same SDK instance.
        confirmationcoreSDK.openTransactionstatus(CoreSDK.getInstance().context)
        confirmationcoreSDK.setTransactionstatusFlowCallback(object : TransactionstatusFlowCallBack {
            override fun onPrimaryButtonClicked() {
                // Primary button: finishes the status, PIN and confirmation screens in that order,
                // then empties the amount field through the stored callback. This requires
                // setClearAmountCallback to have been called.
                confirmationcoreSDK.transactionstatusFinishCallback.finishActivity()
                confirmationcoreSDK.verifypinViewCallback.finishActivity()
                confirmationcoreSDK.transactionconfirmationFinishCallBack.finishActivity()
                getClearAmountCallback().clearAmountEditText()
            }

            override fun onSecondaryButtonClicked() {

                // Secondary button: starts the dependency's showClass. CLEAR_TASK removes the
                // whole current task, including every cash-out screen. Android requires NEW_TASK
                // alongside CLEAR_TASK, and NEW_TASK is also needed to start from a context that
                // is not an Activity.
                val intent = Intent(CoreSDK.getInstance().context, coutatmcoreDependency.showClass)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                CoreSDK.getInstance().context.startActivity(intent)
            }
        })
    }


    /**
     * Initializes the Cash out ATM SDK without launching its screen and registers the API callbacks
     */
    private fun initiateCashoutAtmWithoutLanuch() {
        // Runs once from init, so these callbacks stay registered for every later API call. Each
        // result path hides the loader shown in startPinScreen before acting.
        withdrawCashRmaSDK.initAtmWithoutLaunching()
        withdrawCashRmaSDK.setCashoutAtmFlowCallBack(object : CashoutatmFlowCallBack {
            override fun onApiFailed(cashoutAtmResponse: CashoutatmResponse) {
                confirmationcoreSDK.verifypinViewCallback.hideloader()
                // The API reported failure: shows the failure status built from the response's
                // first error.
                onTransactionFailed(cashoutAtmResponse)

            }

            override fun onApiSuccess(cashoutAtmResponse: CashoutatmResponse) {
                confirmationcoreSDK.verifypinViewCallback.hideloader()
                // The API succeeded: shows the success status with the transaction id and
                // timestamp.
                onTransactionSuccess(cashoutAtmResponse)
            }

            override fun onThrowable(error: Throwable) {
                confirmationcoreSDK.verifypinViewCallback.hideloader()
                // On a throwable, the PIN screen shows an error view with a retry action. The
                // retry shows the loader again, resets the stored amount and triggers the request
                // again. It does not call setPin, so it uses whatever PIN the view model still
                // holds.
                confirmationcoreSDK.verifypinViewCallback.showErrorView(error) {
                    confirmationcoreSDK.verifypinViewCallback.showloader()
                    withdrawCashRmaSDK.getCashoutAtmViewModel().setAmount(amount)
                    withdrawCashRmaSDK.getCashoutAtmViewModel().onCashAtmRmaClicked()
                }
            }
        })
    }

    /**
     * Calls Cash out ATM API with the dependency values and the entered PIN
     * @param pin : PIN entered by the user
     */
    internal fun callCashoutAtmAPI(pin: String) {
        // Copies every request field from the dependency onto the SDK on each call, so current
        // dependency values are used. The amount and PIN must be set on the view model before
        // onCashAtmRmaClicked starts the request. The result arrives through the callbacks
        // registered in initiateCashoutAtmWithoutLanuch.
        withdrawCashRmaSDK.idType = coutatmcoreDependency.idType
        withdrawCashRmaSDK.idTypeReceiver = coutatmcoreDependency.idTypeReceiver
        withdrawCashRmaSDK.language = coutatmcoreDependency.language1
        withdrawCashRmaSDK.providerId = coutatmcoreDependency.provider
        withdrawCashRmaSDK.coutProductId = coutatmcoreDependency.payid
        withdrawCashRmaSDK.withdrawerMobileNumber = coutatmcoreDependency.msisdn
        withdrawCashRmaSDK.serviceCode = coutatmcoreDependency.serviceCode
        withdrawCashRmaSDK.bearerCode = coutatmcoreDependency.bearerCode
        withdrawCashRmaSDK.initiator = coutatmcoreDependency.initiator
        withdrawCashRmaSDK.requestedServiceCode = coutatmcoreDependency.requestedServiceCode
        withdrawCashRmaSDK.withdrawerIdentification = coutatmcoreDependency.withdrawerId
        withdrawCashRmaSDK.atmCode = coutatmcoreDependency.atmCode
        withdrawCashRmaSDK.getCashoutAtmViewModel().setAmount(amount)
        withdrawCashRmaSDK.getCashoutAtmViewModel().setPin(pin)
        withdrawCashRmaSDK.getCashoutAtmViewModel().onCashAtmRmaClicked()
    }

    /**
     * Setter for Amount clear callback
     * @param clearAmountEditTextCallack : Callback for cleaning Amount EditText
     */
    fun setClearAmountCallback(clearAmountEditTextCallack: CashoutatmamountClearCallback) {
        // Expected to be called by the amount screen before the flow reaches the status screen,
        // where the primary button uses it.
        this.clearAmountEditTextCallack = clearAmountEditTextCallack
    }


    /**
     * Getter for clear AMount callback
     * @return CashoutatmamountClearCallback :Callback for cleaning Amount EditText
     */
    fun getClearAmountCallback(): CashoutatmamountClearCallback {
        // Throws UninitializedPropertyAccessException if setClearAmountCallback was never called.
        return clearAmountEditTextCallack
    }

}
