/*
 * Drives a self mobile-recharge flow through one Kotlin object whose fields carry state from step
 * to step. The flow runs from fees, to a confirmation page, to PIN entry, to the recharge request,
 * and ends on a status page. fetchGetFeesDetails asks the recharge SDK for fees, and its success
 * callback builds the confirmation page through transactionConfirmation. The pay button there
 * opens startPinScreen, a completed PIN calls callRechargeAPI, and the recharge outcome goes to
 * openTransactionSuccess. Each step reconfigures the shared rechargeSDK and confirmationcoreSDK
 * with init and fresh callbacks. Values written early, such as amount, mobileNumber and
 * rechargeModel, are read back by the later steps.
 */
package com.evdelia.rechargeselfcore

import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSWalletPaymentInstrument
import com.evdelia.recharge.recharge.model.RechargeSuccessUiModel
import com.evdelia.recharge.recharge.model.RechargeErrorUiModel
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.evdelia.browseplancore.BrowseplancoreDependency
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.recharge.RechargeSDK
import com.evdelia.recharge.recharge.RechargeBrowsePlanCallback
import com.evdelia.recharge.recharge.RechargeCallBack
import com.evdelia.recharge.recharge.RechargeFlowCallBack
import com.evdelia.recharge.recharge.RechargeModule
import com.evdelia.recharge.recharge.RechargeOperatorsCallback
import com.evdelia.recharge.recharge.RechargeViewModel
import com.evdelia.recharge.recharge.model.Operator
import com.evdelia.recharge.recharge.model.OperatorResponse
import com.evdelia.recharge.recharge.model.RechargeResponse
import com.evdelia.recharge.recharge.model.RechargefeesResponse
import com.evdelia.recharge.recharge.model.test.ServiceResponse
import com.evdelia.rechargeselfcore.rechargeself.RechargeselfActivity
import com.evdelia.rechargeselfcore.rechargeself.model.RechargeselfModel
import com.evdelia.rechargeselfcore.rechargeself.model.RechargeselfOperatorModel
import com.evdelia.rechargeselfcore.rechargeselfdetails.RechargeselfdetailsActivity
import com.evdelia.rechargeselfcore.util.Utility
import com.evdelia.transactionconfirmationcore.TransactionconfirmationcoreModel
import com.evdelia.transactionconfirmationcore.TransactionconfirmationcoreSDK
import com.evdelia.transactionconfirmationcore.confirmationutils.ConfirmationutilsUtility
import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionconfirmationFlowCallBack
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationAccountDetails
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationAmoutDetails
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationModel
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationPayableDetails
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationPayeeInfo
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationPayerDetails
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusFlowCallBack
import com.evdelia.transactionconfirmationcore.transactionstatus.model.TransactionstatusDetails
import com.evdelia.transactionconfirmationcore.transactionstatus.model.TransactionstatusModel
import com.evdelia.transactionconfirmationcore.verifypin.VerifypinFlowCallBack

import kotlin.jvm.JvmField

object RechargeselfRouter {

    var activityFlags = Intent.FLAG_ACTIVITY_NEW_TASK
    @JvmField
    var rechargeselfDependency = RechargeselfDependency()
    /**
     * One instance serves the confirmation, PIN and status screens; each step hands it a new
     * TransactionconfirmationcoreModel through init before opening its screen.
     */
    val confirmationcoreSDK = TransactionconfirmationcoreSDK()
    /**
     * Assigned only by callRechargeAPI and callFetchOperatorsApi. The retry button on the failure
     * page reads this field, and reading a lateinit field before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rechargeViewModel: RechargeViewModel
    /**
     * Written by transactionConfirmation; read later by the amount rows, the PIN callback and the
     * status page, so it holds the amount of the last confirmation shown.
     */
    var amount: String = ""
    /**
     * Written by transactionConfirmation and read by getUserInfo, the success rows and the
     * failure-page retry.
     */
    var mobileNumber: String = ""
    @JvmField
    var selectedOperator = ""
    @JvmField
    var oprImage = ""
    @JvmField
    var oprCode = ""
    val rechargeSDK = RechargeSDK()
    /**
     * operatorName is shown in the payee row; operatorCode is sent as receiverIdValue and passed
     * to both getfees and rechargeOthers, so it should hold the chosen operator before fees are
     * requested.
     */
    var rechargeModel = RechargeselfModel()
    @JvmField
    val browseplancoreDependency: BrowseplancoreDependency = BrowseplancoreDependency()

    /**
     * Passed with the currency string to ConfirmationutilsUtility.getSpannableText for every
     * amount this object displays.
     */
    const val currencySize = 0.6F
    /**
     * Only a value above 0 adds a balance-due line to the amount block; 0 or a negative value adds
     * none.
     */
    var balanceAmount = 0.0F

    /**
     * Used only to show the fee-failure error dialog, so it must be assigned before a fee request
     * can fail.
     */
    lateinit var mContext : FragmentActivity



    /**
     * Call before any other method: the later steps read fields of the dependency stored here. The
     * parameter name is used as it stands.
     */
    fun initDependency(forgotpincoreDependency: RechargeselfDependency){
        this.rechargeselfDependency = forgotpincoreDependency
        rechargeSDK.init()
    }

// region : Start Recharge Activity
    fun startRechargeActivity() {
        // Starts from the CoreSDK context rather than from a caller's Activity. Android rejects
        // startActivity from a non-Activity context unless FLAG_ACTIVITY_NEW_TASK is set, so the
        // dependency's activityFlags must include it in that case.
        val rechargeselfIntent = Intent(CoreSDK.getInstance().context, RechargeselfActivity::class.java)
        rechargeselfIntent.flags = rechargeselfDependency.activityFlags
        CoreSDK.getInstance().context.startActivity(rechargeselfIntent)
    }
// endregion

// region : Start RechargeDetails Activity
    fun startRechargedetailsActivity() {
        // Same launch pattern as startRechargeActivity, with the same flag requirement.
        val rechargeselfdetailsIntent = Intent(CoreSDK.getInstance().context, RechargeselfdetailsActivity::class.java)
        rechargeselfdetailsIntent.flags = rechargeselfDependency.activityFlags
        CoreSDK.getInstance().context.startActivity(rechargeselfdetailsIntent)
    }

// endregion

// region: Transaction Confirmation
    fun getUserInfo(context: Context): TransactionconfirmationPayeeInfo {
        // Builds the payee row: title, the stored mobile number, and the operator name placed in
        // the agent-code slot.
        val userInfo = TransactionconfirmationPayeeInfo()
        userInfo.userInfoTitle = context.resources.getString(R.string.recharge_to_text)
        userInfo.userMobilenumber = mobileNumber
        userInfo.userAgentCode = rechargeModel.operatorName

        // Falls back to an empty bitmap when the dependency reports no image, so BitmapDrawable
        // always receives a bitmap.
        val operatorImg = if (rechargeselfDependency.isImageInitialized()) rechargeselfDependency.selectedOperatorImg else Utility.getEmptyBitmap()
        userInfo.setUserDrawable(BitmapDrawable(context.resources, operatorImg))

        userInfo.showNameInitials = false

        return userInfo
    }

    /**
     * Builds the amount block from the amount field. When balanceAmount is positive, it adds a
     * balance-due line whose amount part is coloured.
     */
    private fun getAmountDetails(context: Context): TransactionconfirmationAmoutDetails {
        val amoutDetails = TransactionconfirmationAmoutDetails()
        val s = ConfirmationutilsUtility.getSpannableText(CoreSDK.getInstance().currency+ CommonUtils.formatedAmount(amount), currencySize, CoreSDK.getInstance().currency)

        amoutDetails.amoutDetailsAmount = s
        amoutDetails.amoutDetailsTitle = context.resources.getString(R.string.recharge_amount_text)

        if (balanceAmount > 0) {

            val builder: SpannableStringBuilder = SpannableStringBuilder()
            val blnceDueText = context.resources.getString(R.string.recharge_balance_due_text)

            var blnceAmountWithCurrency = CoreSDK.getInstance().currency+balanceAmount
            // Example: label "Due" (3 chars) and currency "C" with balance 12.5 give "C12.5" (5
            // chars) and the text "Due C12.5" (9 chars). The span then runs from 3 to 3+5+1 = 9,
            // colouring the space and the amount. The float is concatenated directly, not passed
            // through formatedAmount.
            val blnceDueLabel = SpannableString("$blnceDueText $blnceAmountWithCurrency")

            if (blnceAmountWithCurrency.isNotEmpty()) {
                blnceDueLabel.setSpan(
                    ForegroundColorSpan(context.resources.getColor(R.color.billpay_balance_amount_color)), blnceDueText!!.length,
                    blnceDueText.length + blnceAmountWithCurrency!!.length + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                builder.append(blnceDueLabel)
            }

            amoutDetails.balanceDescription = builder

        }

        return amoutDetails

    }

    /**
     * Stores amount and mobileNumber in the fields first, because the PIN callback and the status
     * page read them later. It then adds rows in this order: payee, amount, an optional payable
     * block, an optional net-payable row, and finally the payer wallet row.
     */
    fun transactionConfirmation(context: Context, amount: String, mobileNumber: String, commision:String, serviceCharge: String){

        this.amount = amount
        this.mobileNumber = mobileNumber
        val transactionconfirmationModel = TransactionconfirmationcoreModel()
        val transactionConfirmationModel = TransactionconfirmationModel()
        transactionConfirmationModel.transactionConfirmationPageTitle = context.resources.getString(R.string.recharge_label_text)
        transactionConfirmationModel.transactionconfirmationList.add(getUserInfo(context))
        transactionConfirmationModel.transactionconfirmationList.add(getAmountDetails(context))
        val accountDetail = TransactionconfirmationAccountDetails()
        // Wallet row value: balance label + currency + the formatted wallet amount from
        // PlatformDataManager's user info.
        val accDetailsString = ConfirmationutilsUtility.getSpannableText(context.resources.getString(R.string.recharge_balance_text) + CoreSDK.getInstance().currency + CommonUtils.formatedAmount(PlatformDataManager.getUserInfo().userWallet), currencySize, CoreSDK.getInstance().currency)
        accountDetail.accountDetailsValue = accDetailsString
        accountDetail.accountDetailsTitle = context.resources.getString(R.string.recharge_mywallet_text)

        // Loads the drawable through the CoreSDK context, not through the context passed in.
        accountDetail.accountDetailsDrawable = CoreSDK.getInstance().context.resources.getDrawable(R.drawable.ic_wallet_icon)
        val otherDetails = TransactionconfirmationPayerDetails()
        otherDetails.otherDetailsTitle = context.resources.getString(R.string.recharge_from_text)
        otherDetails.setAccountDetails(accountDetail)
        // Example: commission "2" with service charge "" adds only the payable block. A service
        // charge of "3" adds the payable block and also the net-payable row. With both empty,
        // neither row is added.
        if (serviceCharge.isNotEmpty() || commision.isNotEmpty()){
            transactionConfirmationModel.transactionconfirmationList.add(preparePayableDetails(context, commision, serviceCharge))
        }
        if (serviceCharge.isNotEmpty()){
            transactionConfirmationModel.transactionconfirmationList.add(getNetPayableObj(context, amount,serviceCharge))
        }

        transactionConfirmationModel.transactionconfirmationList.add(otherDetails)
        transactionConfirmationModel.transactionConfirmationButtonText = context.resources.getString(R.string.recharge_pay_text)
        transactionconfirmationModel.setTransactionconfirmationModel(transactionConfirmationModel)
        confirmationcoreSDK.init(transactionconfirmationModel)
        // The callback is set after init here. The pay button passes this call's mobileNumber to
        // the PIN step, while the amount is read back from the field.
        confirmationcoreSDK.setTransactionconfirmationFlowCallback(object : TransactionconfirmationFlowCallBack {
            override fun transactionConfirmationButtonClicked() {

                startPinScreen(context,mobileNumber)
            }

        })
        confirmationcoreSDK.openTransactionConfirmation(context)
    }

    /**
     * Builds parallel multi-line label and value texts, so each label line sits beside its amount.
     * Example with both present: value "C2\nC3" and label "commission\nservice charge". If only
     * one is present, that single line is used.
     */
    private fun preparePayableDetails(context: Context, commision: String, serviceCharge: String): TransactionconfirmationPayableDetails {
        val payableDetails = TransactionconfirmationPayableDetails()
        val commisionAmount = ConfirmationutilsUtility.getSpannableText(CoreSDK.getInstance().currency + CommonUtils.formatedAmount(commision), currencySize, CoreSDK.getInstance().currency)
        val serviceChargeAmount = ConfirmationutilsUtility.getSpannableText(CoreSDK.getInstance().currency + CommonUtils.formatedAmount(serviceCharge), currencySize, CoreSDK.getInstance().currency)
        val builder: SpannableStringBuilder = SpannableStringBuilder()
        if (commision.isNotEmpty()) {
            builder.append(commisionAmount)
            payableDetails.payableDetailsLabel = context.resources.getString(R.string.recharge_commission_text)
        }
        if (serviceCharge.isNotEmpty()) {
            if (commision.isNotEmpty()) {
                builder.append("\n").
                    append(serviceChargeAmount)
                payableDetails.payableDetailsLabel =
                    payableDetails.payableDetailsLabel + "\n" + context.resources.getString(R.string.recharge_servicecharge_text)
            }else {
                builder.append(serviceChargeAmount)
                payableDetails.payableDetailsLabel =
                    context.resources.getString(R.string.recharge_servicecharge_text)
            }
        }
        payableDetails.payableDetailsValue = builder

        return payableDetails

    }

    private fun getNetPayableObj(context: Context, amount: String, serviceCharge: String): TransactionconfirmationPayableDetails {
        val payableDetail = TransactionconfirmationPayableDetails()
        payableDetail.payableDetailsLabel = context.resources.getString(R.string.recharge_netpay_text)
        // The float sum becomes a string such as "105.0" before formatedAmount receives it.
        payableDetail.payableDetailsValue = ConfirmationutilsUtility.getSpannableText(CoreSDK.getInstance().currency + CommonUtils.formatedAmount(getNetpayableAmount(amount, serviceCharge).toString()), currencySize, CoreSDK.getInstance().currency)
        return payableDetail
    }

    /**
     * Example: amount "100" with service charge "5" gives 105.0. An empty service charge counts as
     * 0. A non-numeric amount or charge makes toFloat throw NumberFormatException.
     */
    private fun getNetpayableAmount(amount: String, serviceCharge: String): Float {
        var serviceChargeAmount = 0F
        if (serviceCharge.isNotEmpty()) {
            serviceChargeAmount = serviceCharge.toFloat()
        }

        return amount.toFloat() + serviceChargeAmount
    }

    /**
     * Opens PIN entry with an empty toolbar title and the PIN length from CoreSDK. On completion
     * it shows the loader and starts the recharge using the stored amount field and the given
     * mobile number.
     */
    fun startPinScreen(context: Context, mobileNumber: String){
        val transactionconfirmationcore = TransactionconfirmationcoreModel()
        transactionconfirmationcore.verifyPinToolbarText = ""
        transactionconfirmationcore.verifyPinLength = CoreSDK.getInstance().pinMaxLength
        confirmationcoreSDK.setVerifypinFlowCallback(object : VerifypinFlowCallBack {
            override fun onPinCompleted(pin: String) {
                confirmationcoreSDK.verifypinViewCallback.showloader()
                callRechargeAPI(context, amount, mobileNumber, pin)
            }
        })
        confirmationcoreSDK.init(transactionconfirmationcore)
        confirmationcoreSDK.openVerifypin(context)
    }

    // endregion

// region: Get Fees
    fun fetchGetFeesDetails(
        context: Context,
        amount: String,
        mobileNumber: String) {
        // Public entry point for the fee step; it only delegates.
        callBillGetFeesAPI(context, amount, mobileNumber)
    }

    /**
     * Configures rechargeSDK with an empty PIN and installs the fee callbacks before requesting
     * fees. A successful result continues to the confirmation page. Every outcome calls the
     * dependency's apiCallback, and a failure also shows an error dialog on mContext.
     */
    private fun callBillGetFeesAPI(
        context: Context,
        amount: String,
        mobileNumber: String
    ) {
        rechargeSDK.init()
        // A local value that shadows the field. The field rechargeViewModel is not updated here,
        // so the failure-page retry cannot rely on this instance.
        val rechargeViewModel = RechargeModule.rechargeViewModel()
        this.setDependency(mobileNumber,"")

        rechargeSDK.getBillFeesFlowCallBack = object : RechargeCallBack {
            override fun onGetFeesFailure(getFeesResponse: RechargeErrorUiModel) {
                rechargeselfDependency.rechargeselfFlowCallback.apiCallback()
                Utility.showErrorDialog(mContext, getFeesResponse.statusMessage)
            }

            override fun onGetFeesError(throwable: Throwable) {
                rechargeselfDependency.rechargeselfFlowCallback.apiCallback()
            }

            override fun onGetFeesSuccess(getFeesResponse: RechargefeesResponse) {
                // Only the first entry of each list is used. Example: commissions with amounts "2"
                // and "1" yield "2"; an empty list yields "", which suppresses the related
                // confirmation rows.
                val commisionAmount : String =
                    if (getFeesResponse.message.commissions.isNotEmpty())
                        getFeesResponse.message.commissions[0].amount
                    else
                        ""
                val serviceChargeAmount : String =
                    if (getFeesResponse.message.serviceCharges.isNotEmpty())
                        getFeesResponse.message.serviceCharges[0].amount
                    else
                        ""

                transactionConfirmation(context, amount, mobileNumber, commisionAmount, serviceChargeAmount)
                rechargeselfDependency.rechargeselfFlowCallback.apiCallback()
            }

        }
        rechargeSDK.init()
        rechargeViewModel.getfees(amount, "", "", mobileNumber, rechargeModel.operatorCode)

    }

    /**
     * Assigns the field view model and stores the PIN in rechargeSDK through setDependency; the
     * failure-page retry later reads that stored PIN. A failure or success both hide the loader
     * and open the status page, a failure with the error flag and an empty transaction id. A
     * thrown error instead stays on the PIN view.
     */
    internal fun callRechargeAPI(
        context: Context,
        amount: String,
        mobileNumber: String,
        pin: String
    ){
        rechargeSDK.init()
        rechargeViewModel = RechargeModule.rechargeViewModel()
        this.setDependency(mobileNumber,pin)
        rechargeSDK.rechargeFlowCallBack = object : RechargeFlowCallBack {
            override fun onRechargeFailure(fetchbanklistResponse: RechargeErrorUiModel) {
                confirmationcoreSDK.verifypinViewCallback.hideloader()
                val errorMessage = fetchbanklistResponse.statusMessage
                RechargeselfRouter.openTransactionSuccess(context,true,"", errorMessage)
            }
            override fun onRechargeSuccess(fetchbanklistResponse: RechargeSuccessUiModel) {
                confirmationcoreSDK.verifypinViewCallback.hideloader()

                RechargeselfRouter.openTransactionSuccess(context,false,fetchbanklistResponse.orderId,fetchbanklistResponse.message)
            }
            override fun onRechargeError(throwable: Throwable) {
                confirmationcoreSDK.verifypinViewCallback.hideloader()
                // The error view's action re-shows the loader and resends the same request with
                // the same amount, PIN, number and operator code.
                confirmationcoreSDK.verifypinViewCallback.showErrorView(throwable) {
                    confirmationcoreSDK.verifypinViewCallback.showloader()
                    rechargeViewModel.rechargeOthers(amount, pin, "", mobileNumber, rechargeModel.operatorCode)
                }
            }
        }
        rechargeViewModel.rechargeOthers(amount, pin, "", mobileNumber, rechargeModel.operatorCode)
    }

    /**
     * Fetches the operator list into the dependency. A success replaces the list with one
     * RechargeselfOperatorModel per response operator, mapping id to code, title to name and image
     * URL to icon. An error or failure only shows a short toast.
     */
    fun callFetchOperatorsApi(
        context: Context,
        pin: String
    ){

        rechargeSDK.init()
        rechargeViewModel = RechargeModule.rechargeViewModel()

        rechargeSDK.operatorsCallBack = object : RechargeOperatorsCallback {
            override fun onOperatorsError(throwable: Throwable) {
                Toast.makeText(context,"error",Toast.LENGTH_SHORT).show()
            }

            override fun onOperatorsFailure(operatorResponse: OperatorResponse) {
                Toast.makeText(context,"fail",Toast.LENGTH_SHORT).show()
            }

            override fun onOperatorsSuccess(operatorResponse: OperatorResponse) {
                rechargeselfDependency.operators.clear()
                operatorResponse.operators.forEach { operator: Operator ->
                    val rechargeselfOperatorModel = RechargeselfOperatorModel()
                    rechargeselfOperatorModel.operatorCode = operator.operatorID
                    rechargeselfOperatorModel.operatorName = operator.operatorTitle
                    rechargeselfOperatorModel.operatorIcon = operator.operatorImageURL
                    // The list is cleared before this loop, so each successful call holds only the
                    // operators of the latest response.
                    rechargeselfDependency.operators.add(rechargeselfOperatorModel)
                }
            }
        }
        rechargeViewModel.getOperators()
    }


    /**
     * Copies configuration into rechargeSDK before each request. Because the PIN is assigned on
     * every call, the fee step's "" overwrites any earlier PIN. The mobile number goes to
     * rechargeReceiverIdValue, and the receiver is identified by the fixed type "operatorId" with
     * the operator code as its value.
     */
    private fun setDependency(mobileNumber: String, pin: String){
        rechargeSDK.initiator = rechargeselfDependency.initiator
        // The currency field receives the userProviderId from PlatformDataManager's money user
        // info.
        rechargeSDK.currency = PlatformDataManager.getMoneyUserInfo().userProviderId
        rechargeSDK.bearerCode = rechargeselfDependency.bearerCode
        rechargeSDK.source = rechargeselfDependency.source
        // New empty maps on every call, so extra parameters never carry over between requests.
        rechargeSDK.rechargePaymentExtraParam = HashMap()
        rechargeSDK.getFeeAdditionalParams = HashMap()
        rechargeSDK.mfsTenantId = rechargeselfDependency.mfsPrimaryTenant
        rechargeSDK.senderIdType = rechargeselfDependency.transactorIdType
        rechargeSDK.isRechargeSelfFlow = true
        rechargeSDK.rechargeReceiverIdType = rechargeselfDependency.rechargeReceiverIdType
        rechargeSDK.rechargeReceiverIdValue = mobileNumber
        rechargeSDK.paymentInstrument = OMSWalletPaymentInstrument().also { it.productId = rechargeselfDependency.productId }
        rechargeSDK.receiverIdType = "operatorId"
        rechargeSDK.receiverIdValue = rechargeModel.operatorCode
        rechargeSDK.serviceCode = rechargeselfDependency.getFeesServiceCode
        rechargeSDK.requestedServiceCode = rechargeselfDependency.requestServiceCode
        rechargeSDK.pin = pin
    }

    // endregion getFees

// region: Success/Failure
    fun openTransactionSuccess(context: Context, showError: Boolean, transactinId: String, message: String){
        val transactionconfirmationcoreModel = TransactionconfirmationcoreModel()
        val transactionStatusModel = TransactionstatusModel()
        val transactionstatusList = ArrayList<TransactionstatusDetails>()

        if (showError){

            val s = ConfirmationutilsUtility.getSpannableText(CoreSDK.getInstance().currency + CommonUtils.formatedAmount(amount), currencySize, CoreSDK.getInstance().currency)
            transactionStatusModel.amountText = s
            transactionStatusModel.statusTitle = context.resources.getString(R.string.recharge_paymentfail_text)
            transactionStatusModel.statusSubTitle = message
            transactionStatusModel.statusDrawable = context.resources.getDrawable(R.drawable.transaction_failed_icon)
            transactionStatusModel.primaryButtonText = context.resources.getString(R.string.recharge_paymentretry_text)
            transactionStatusModel.secondaryButtonText = context.resources.getString(R.string.recharge_gotohome_text)

            var details = TransactionstatusDetails()
            details.detailsLabel = context.resources.getString(R.string.recharge_transactionid_text)
            details.detailsValue = transactinId
            confirmationcoreSDK.setTransactionstatusFlowCallback(object : TransactionstatusFlowCallBack {

                override fun onPrimaryButtonClicked() {
                    // Retry resends the recharge using the field view model, the PIN stored in
                    // rechargeSDK and the stored mobile number.
                    rechargeViewModel.rechargeOthers(amount, rechargeSDK.pin, "", mobileNumber, rechargeModel.operatorCode)
                }

                override fun onSecondaryButtonClicked() {
                    showLaunchScreen(context)

                }

            })

        }else {
            prepareTransactionSuccessStatus(transactionStatusModel,context)
            var details = TransactionstatusDetails()
            details.detailsLabel = context.resources.getString(R.string.recharge_mobile_number_text)
            details.detailsValue = mobileNumber

            var details1 = TransactionstatusDetails()
            details1.detailsLabel = context.resources.getString(R.string.recharge_board_text)
            // A leading space is prepended to the operator name shown beside the operator image.
            details1.detailsValue = " $selectedOperator"

            val operatorImg = if (rechargeselfDependency.isImageInitialized()) rechargeselfDependency.selectedOperatorImg else Utility.getEmptyBitmap()
            details1.detailsDrawable = BitmapDrawable(context.resources, operatorImg)

            var details2 = TransactionstatusDetails()
            details2.detailsLabel = context.resources.getString(R.string.recharge_transactionid_text)
            details2.detailsValue = transactinId

            transactionstatusList.add(details)
            transactionstatusList.add(details1)
            transactionstatusList.add(details2)

            confirmationcoreSDK.setTransactionstatusFlowCallback(object : TransactionstatusFlowCallBack {

                override fun onPrimaryButtonClicked() {
                    // The selection fields are cleared before navigating, so the next recharge
                    // starts without a chosen operator.
                    selectedOperator = ""
                    oprCode = ""
                    oprImage = ""
                    showClassAfterRechargeSelf(context)

                }

                override fun onSecondaryButtonClicked() {
                    showLaunchScreen(context)

                }

            })
        }

        // The failure branch adds no rows, so its list stays empty.
        transactionStatusModel.transactionDetailsList = transactionstatusList
        transactionconfirmationcoreModel.transactionstatusModel = transactionStatusModel

        // Initialize the model object.
        confirmationcoreSDK.init(transactionconfirmationcoreModel)

        // Open the transaction status page.
        confirmationcoreSDK.openTransactionstatus(context)
    }

    /**
     * Fills the success header: amount from the field, title, icon and the two button labels. No
     * subtitle is set here.
     */
    private fun prepareTransactionSuccessStatus(transactionstatusModel: TransactionstatusModel, context: Context) {
        val s = ConfirmationutilsUtility.getSpannableText(CoreSDK.getInstance().currency + CommonUtils.formatedAmount(amount), currencySize, CoreSDK.getInstance().currency)
        transactionstatusModel.amountText = s
        transactionstatusModel.statusTitle = context.resources.getString(R.string.recharge_paymentsuccess_text)
        transactionstatusModel.statusDrawable = context.resources.getDrawable(R.drawable.transactionstatus_success_icon)
        transactionstatusModel.primaryButtonText =  context.resources.getString(R.string.recharge_anotherpayment_text)
        transactionstatusModel.secondaryButtonText = context.resources.getString(R.string.recharge_gotohome_text)
    }

    /**
     * CLEAR_TASK combined with NEW_TASK starts the host's showClass as the root of a fresh task,
     * finishing the activities of the current task.
     */
    fun showLaunchScreen(context: Context) {
        val intent = Intent(context, rechargeselfDependency.showClass)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    fun showClassAfterRechargeSelf(context: Context){
        // Same task-clearing launch as showLaunchScreen, targeting the dependency's
        // showClassAfterRechargeSelf.
        val intent =  Intent(context,rechargeselfDependency.showClassAfterRechargeSelf)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * Installs a browse-plan callback whose three handlers have empty bodies, so results reaching
     * it cause no action here.
     */
    fun setBrowsePlanDependency(){
        rechargeSDK.browsePlanFlowCallBack = object: RechargeBrowsePlanCallback{
            override fun onBrowsePlanError(throwable: Throwable) {

            }

            override fun onBrowsePlanFailure(browseplanResponse: ServiceResponse) {

            }

            override fun onBrowsePlanSuccess(browseplanResponse: ServiceResponse) {

            }

        }
    }


}
// endregion
