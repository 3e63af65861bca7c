/*
 * Drives a bill payment from fee lookup to result screen through one shared singleton. Each step
 * starts the next from an SDK callback: fetchGetFeesDetails → callBillGetFeesAPI →
 * transactionConfirmation → startPinScreen → callBillPaymentAPI → openTransactionSuccess. Shared
 * state lives in the object's fields: transactionConfirmation stores amount and mobileNumber,
 * billdetailModel supplies the payee and customer rows, and billpaySDK and confirmationcoreSDK are
 * single instances reconfigured before each request or screen. getBillerJsonData is a separate
 * path that caches biller data and opens the search screen. initDependency should run first,
 * because launch flags, callbacks, the API tag map and the home class all come from the
 * dependency.
 */
package com.evdelia.billpaydynamic

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.widget.Toast

import com.evdelia.billpay.BillpaySDK
import com.evdelia.billpay.billpay.BillpayBillerDataCallBack
import com.evdelia.billpay.billpay.BillpayFlowCallBack
import com.evdelia.billpay.billpay.BillpayModule
import com.evdelia.billpay.billpay.BillpayViewModel
import com.evdelia.billpay.billpay.BillpaygetfeeCallBack
import com.evdelia.billpay.billpay.model.BillpayResponse
import com.evdelia.billpay.billpay.model.BillpayfeesResponse
import com.evdelia.billpay.billpay.model.parser.BillerResponse
import com.evdelia.billpaydynamic.billpaydynamic.BillpaydynamicActivity
import com.evdelia.billpaydynamic.billpaydynamic.BillpaydynamicBilldetailModel
import com.evdelia.billpaydynamic.billpaydynamic.BillpaydynamicsearchActivity
import com.evdelia.billpaydynamic.billpaydynamicdetail.BillpaydynamicdetailActivity
import com.evdelia.billpaydynamic.util.Utility
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.CommonUtils.formatedAmount
import com.evdelia.formbuildercore.FormBuilder
import com.evdelia.platformsdk.data.PlatformDataManager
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

import com.google.gson.Gson

import kotlin.jvm.JvmField

/**
 * Router class to initiate internal navigation of the SDK
 */
@SuppressLint("StaticFieldLeak")
object BillpaydynamiccoreRouter {
    /**
     * Starts as a default instance and is replaced by initDependency. Launch flags, loader and
     * data callbacks, apiTagMap and showClass are all read from whichever instance is stored here
     * when each method runs.
     */
    var billpayeleccoreDependency : BillpaydynamiccoreDependency = BillpaydynamiccoreDependency()
    /**
     * One instance is shared by the confirmation, verify-PIN and status screens. Each screen's
     * callback is set, init is called with a fresh TransactionconfirmationcoreModel, and then the
     * screen is opened.
     */
    val confirmationcoreSDK = TransactionconfirmationcoreSDK()
    /**
     * Passed together with the currency string to every getSpannableText call that formats an
     * amount in this object.
     */
    const val currencySize = 0.7f
    /**
     * Written by transactionConfirmation. It is read later by the PIN callback, the amount details
     * row and both status screens, so those steps show the amount from the most recent
     * confirmation.
     */
    var amount:String = ""
    /**
     * Written by transactionConfirmation and read by getUserInfo for the payee row.
     */
    var mobileNumber:String = ""
    /**
     * Shown as the board value on the success screen. The success screen's "another payment"
     * action clears it.
     */
    @JvmField
    var selectedOperator = ""
    /**
     * Cleared together with selectedOperator and oprCode when another payment is started from the
     * success screen.
     */
    @JvmField
    var oprImage = ""
    @JvmField
    var oprCode = ""
    /**
     * A balance line is added to the amount details only when this value is greater than zero.
     * Zero or a negative value leaves the line out.
     */
    var balanceAmount:Float = 0f
    @JvmField
    var isSearchBackPressed:Boolean = false
    @SuppressLint("StaticFieldLeak")
    val billpaySDK = BillpaySDK()
    /**
     * Supplies the payee name, operator name, image key and customer ID. It is replaced only
     * through setBilldetailModel, so callers should set it before transactionConfirmation or
     * openTransactionSuccess runs.
     */
    private var billdetailModel  = BillpaydynamicBilldetailModel()
    fun getBilldetailModel() = billdetailModel
    fun setBilldetailModel(model: BillpaydynamicBilldetailModel) { billdetailModel = model }
    /**
     * Set only in callBillPaymentAPI. The retry button on the failure status screen calls billpay
     * on this same instance, so that screen depends on a payment call having run first.
     */
    lateinit var billPaymentVModel: BillpayViewModel
    /**
     * Initialise the dependency interface
     * @param  billpaydynamiccoreDependency dependency interface
     */
    fun initDependency(billpaydynamiccoreDependency: BillpaydynamiccoreDependency)
    {
        // Replaces the stored dependency before the SDK is initialised, so later navigation and
        // callbacks use the new instance.
        billpayeleccoreDependency = billpaydynamiccoreDependency
        billpaySDK.init()

    }

    /**
     * Open the bill payment sdk flow
     */
    fun startBillpaymentActivity()
    {
        val i = Intent(CoreSDK.getInstance().context, BillpaydynamicActivity::class.java)
        // The flags are assigned, not added. The dependency's activityFlags therefore fully decide
        // how the activity is launched.
        i.flags = billpayeleccoreDependency.activityFlags
        CoreSDK.getInstance().context.startActivity(i)
    }
    /**
     * Open the bill payment company details screen
     */
    fun startBillpaymentdetailsActivity()
    {
        // Launched with the same context and dependency flags as startBillpaymentActivity.
        val i = Intent(CoreSDK.getInstance().context, BillpaydynamicdetailActivity::class.java)
        i.flags = billpayeleccoreDependency.activityFlags
        CoreSDK.getInstance().context.startActivity(i)
    }


    /**
     * Function returns TransactionconfirmationPayeeInfo object
     * Prepare Transaction confirmation payee info from bill pay data
     * @param context activity context
     */
    fun getUserInfo(context: Context) : TransactionconfirmationPayeeInfo {
        val infoObj = TransactionconfirmationPayeeInfo()
        // The title, names and operator name come from string resources and billdetailModel. The
        // mobile number comes from the object field, so this method shows whatever number was
        // stored last.
        infoObj.userInfoTitle = context.resources.getString(R.string.electricity_to_text)
        infoObj.setUserFirstName(billdetailModel.firstName)
        infoObj.userLastName = billdetailModel.lastName
        infoObj.userMobilenumber = mobileNumber
        infoObj.userAgentCode = billdetailModel.operatorName
        // Resolves its image through getBillerImage, which reads billdetailModel.operatorImage.
        infoObj.setUserDrawable(context.resources.getDrawable(getBillerImage()))
        infoObj.showNameInitials = false
        return infoObj
    }
    /**
     * Maps billdetailModel.operatorImage to a drawable resource, defaulting to ic_elec_board.
     * Every value resolves to ic_elec_board, including the "elec_icon" branch. It is used for both
     * the payee row and the success screen's board row.
     */
    private fun getBillerImage():Int
    {
        var drawableImage = R.drawable.ic_elec_board
        when(billdetailModel.operatorImage)
        {
            "elec_icon"-> drawableImage = R.drawable.ic_elec_board

        }
        return drawableImage
    }
    /**
     * Function returns TransactionconfirmationAmoutDetails object
     * Prepare Transaction confirmation amount details from bill pay data
     * @param context activity context
     */
    private fun getAmountDetails(context: Context) : TransactionconfirmationAmoutDetails {
        val amountObj = TransactionconfirmationAmoutDetails()
        // The amount is the object field with the currency prepended, so transactionConfirmation
        // must store amount before this runs.
        amountObj.amoutDetailsAmount = ConfirmationutilsUtility.getSpannableText(CoreSDK.getInstance().currency+formatedAmount(amount), currencySize, CoreSDK.getInstance().currency)
        amountObj.amoutDetailsTitle = context.resources.getString(R.string.electricity_amount_text)
        // The balance line is built only for a positive balanceAmount. Otherwise
        // balanceDescription is never assigned on the returned object.
        if(balanceAmount > 0) {

            val balanceDescription = SpannableStringBuilder()
            val balanceText = context.resources.getString(R.string.billpay_balance_text)
            // The balance is appended as a raw Float, not through formatedAmount. A balance of 5f
            // therefore appears as the currency followed by "5.0".
            val balanceAmountText = CoreSDK.getInstance().currency + balanceAmount
            val sb = SpannableString("$balanceText $balanceAmountText")
            if (balanceAmountText.isNotEmpty()) {
                // The colour span starts at balanceText.length, which is the separating space, and
                // ends at the string's end. For example, with "Balance" (7) and a 4-character
                // amount, the string has length 12 and the span covers indices 7 to 12, which is
                // the space plus the amount.
                sb.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.billpay_balance_amount_color)), balanceText.length, balanceText.length + balanceAmountText.length+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) // specify the color you need
                balanceDescription.append(sb)
            }
            amountObj.balanceDescription = balanceDescription
        }
        return amountObj
    }

    /**
     * Send transaction data to TransactionconfirmationcoreSDK to prepare the ui for dumb
     * @param context activity context
     * @param amount payable amount
     * @param mobileNumber payee mobile number
     * @param commision commission value for the transaction
     * @param serviceCharge service charge value for the transaction
     */
   fun transactionConfirmation(context: Context, amount:String,mobileNumber:String, commision:String,serviceCharge:String)
    {
        // Stores the inputs on the object before any row is built. getUserInfo, getAmountDetails,
        // the PIN callback and the status screens all read these fields, not the parameters.
        this.amount = amount
        this.mobileNumber = mobileNumber
        val beepDependency = TransactionconfirmationcoreModel()
        val model = TransactionconfirmationModel()
        model.transactionConfirmationPageTitle = context.resources.getString(R.string.electricity_label_text)
        val userInfoObj = getUserInfo(context)
        val amountDetails = getAmountDetails(context)
        val accountDetails = TransactionconfirmationAccountDetails()
        // The "from" wallet row shows the user's wallet balance from PlatformDataManager,
        // formatted with the same currency size as the other amounts.
        accountDetails.accountDetailsValue = ConfirmationutilsUtility.getSpannableText(context.resources.getString(R.string.electricity_balance_text)+CoreSDK.getInstance().currency+formatedAmount(PlatformDataManager.getUserInfo().userWallet), currencySize, CoreSDK.getInstance().currency)
        accountDetails.accountDetailsTitle = context.resources.getString(R.string.electricity_mywallet_text)
        accountDetails.accountDetailsDrawable = CoreSDK.getInstance().context.resources.getDrawable(R.drawable.ic_wallet_icon)
        val payerDetail = TransactionconfirmationPayerDetails()
        payerDetail.otherDetailsTitle = context.resources.getString(R.string.electricity_from_text)
        payerDetail.setAccountDetails(accountDetails)
        // Rows appear in the order they are added: payee, amount, optional payable details,
        // optional net payable, then payer. For example, a commission of "1.00" with an empty
        // service charge gives payee, amount, commission row and payer, with no net payable row.
        model.transactionconfirmationList.add(userInfoObj)
        model.transactionconfirmationList.add(amountDetails)
        if(serviceCharge.isNotEmpty() || commision.isNotEmpty()) {
            model.transactionconfirmationList.add(preparePayableDetails(context, commision, serviceCharge))
        }
        // The net payable row depends only on the service charge. A commission alone never adds
        // it, because getNetpayableAmount adds only the charge to the amount.
        if(serviceCharge.isNotEmpty()) {
            model.transactionconfirmationList.add(getNetPayableObj(context,amount, serviceCharge))
        }
        model.transactionconfirmationList.add(payerDetail)
        model.transactionConfirmationButtonText = context.resources.getString(R.string.electricity_pay_text)
        beepDependency.setTransactionconfirmationModel(model)
        // The callback is registered after init and before opening. Tapping the button moves the
        // flow to the PIN screen with this call's mobileNumber.
        confirmationcoreSDK.init(beepDependency)
        confirmationcoreSDK.setTransactionconfirmationFlowCallback(object :
            TransactionconfirmationFlowCallBack {
            override fun transactionConfirmationButtonClicked() {
                startPinScreen(context, mobileNumber)
            }
        })
       confirmationcoreSDK.openTransactionConfirmation(context)
    }

    /**
     * Function returns TransactionconfirmationPayableDetails object
     * Prepare Transaction confirmation payable details from commission and charge values
     * @param context activity context
     * @param commision
     * @param serviceCharge
     */
    private fun preparePayableDetails(context: Context, commision: String,serviceCharge:String) : TransactionconfirmationPayableDetails {
        val payableAmountObj = TransactionconfirmationPayableDetails()
        // Both texts are formatted up front, but each is appended only when its raw string is
        // non-empty.
        val commisionText = ConfirmationutilsUtility.getSpannableText(CoreSDK.getInstance().currency+formatedAmount(commision), currencySize, CoreSDK.getInstance().currency)
        val chargeText = ConfirmationutilsUtility.getSpannableText(CoreSDK.getInstance().currency+formatedAmount(serviceCharge), currencySize, CoreSDK.getInstance().currency)
        val amountText = SpannableStringBuilder()
        if(commision.isNotEmpty())
        {
            amountText.append(commisionText)
            payableAmountObj.payableDetailsLabel = context.resources.getString(R.string.electricity_commission_text)
        }
        if(serviceCharge.isNotEmpty())
        {
            // The label and value are built line for line, so they stay aligned. With both values
            // present, the value is "commission\ncharge" and the label is "commission
            // label\nservice-charge label". With only a charge, each has a single line.
            if(commision.isNotEmpty()) {
                amountText.append("\n").append(chargeText)
                payableAmountObj.payableDetailsLabel = payableAmountObj.payableDetailsLabel+"\n"+ context.resources.getString(R.string.electricity_servicecharge_text)
            }
            else{
                amountText.append(chargeText)
                payableAmountObj.payableDetailsLabel = context.resources.getString(R.string.electricity_servicecharge_text)
            }
        }
        payableAmountObj.payableDetailsValue = amountText
        return payableAmountObj
    }

    /**
     *   Function returns TransactionconfirmationPayableDetails object
     * Prepare Transaction confirmation net payable details from commission and charge values
     * @param context activity context
     * @param amount transaction amount value
     * @param serviceCharge
     */
    private fun getNetPayableObj(context: Context,amount: String,serviceCharge:String): TransactionconfirmationPayableDetails {
        val payableAmountObj = TransactionconfirmationPayableDetails()
        payableAmountObj.payableDetailsLabel = context.resources.getString(R.string.electricity_netpay_text)
        // Shows the amount plus the service charge, formatted the same way as the other amount
        // rows.
        payableAmountObj.payableDetailsValue = ConfirmationutilsUtility.getSpannableText(
            CoreSDK.getInstance().currency +
            formatedAmount(getNetpayableAmount(amount,serviceCharge).toString()), currencySize, CoreSDK.getInstance().currency)

        return payableAmountObj
    }

    /**
     * Returns the transaction amount plus the service charge
     * @param amount transaction amount value
     * @param serviceCharge
     */
    private fun getNetpayableAmount(amount: String, serviceCharge:String):Float
    {
        // Both strings are parsed with toFloat, so they must be plain numbers. For example, "100"
        // with "2.5" gives 102.5, and an empty charge counts as 0. Thousands separators are
        // removed earlier in callBillGetFeesAPI because "1,250" would not parse.
        return (if(serviceCharge.isNotEmpty())serviceCharge.toFloat() else 0f)+ amount.toFloat()
    }

    /**
     * Open transaction pin view
     * @param context activity context
     * @param mobileNumber
     */
    fun startPinScreen(context: Context, mobileNumber: String)
    {
        // A new model configures only the verify-PIN screen: an empty toolbar title and the PIN
        // length from CoreSDK.
        val disputecoreDependency = TransactionconfirmationcoreModel()
        disputecoreDependency.verifyPinToolbarText = ""
        disputecoreDependency.verifyPinLength = CoreSDK.getInstance().pinMaxLength
        confirmationcoreSDK.setVerifypinFlowCallback(object : VerifypinFlowCallBack{
            // When the PIN is complete, the loader is shown first. The payment is then sent using
            // the amount stored on the object by transactionConfirmation, not one passed to this
            // method.
            override fun onPinCompleted(pin:String) {
                confirmationcoreSDK.verifypinViewCallback.showloader()
                callBillPaymentAPI(context,amount,mobileNumber,pin)

            }
        })
        // The callback is set before init and open, so it is in place when the PIN screen appears.
        confirmationcoreSDK.init(disputecoreDependency)
        confirmationcoreSDK.openVerifypin(context)
    }

    /**
     * Call getfee api for bill payment transaction
     * @param context activity context
     * @param amount transaction amount value
     * @param mobileNumber
     */
    fun fetchGetFeesDetails(context : Context,amount: String,mobileNumber: String){
            // This is the public entry point for the fee step. The fee callback continues the flow
            // into transactionConfirmation.
            callBillGetFeesAPI(context,amount,mobileNumber)



    }

    /**
     * Function to make biller payment API call
     * @param pin user entered pin value
     * @param mobileNumber
     * @param amount transaction amount value
     * @param context activity context
     */
    fun callBillPaymentAPI(context : Context,amount: String,mobileNumber: String,pin:String){
        val billPaymentViewModel = BillpayModule.billpayViewModel()
        // Kept in the shared field so that the failure status screen's retry can call billpay on
        // the same view model.
        billPaymentVModel = billPaymentViewModel
        // Every request field is assigned on the shared billpaySDK before init. serviceCode,
        // requestedServiceCode and billDetailExtraParam are not set here, so the values left by
        // the last fee request stay on the instance.
        billpaySDK.initiator ="transactor"
        billpaySDK.currency = PlatformDataManager.getMoneyUserInfo().userProviderId
        billpaySDK.bearerCode = "USSD"
        billpaySDK.source = "3rd party company name"
        billpaySDK.billPaymentType= ""
        billpaySDK.billPaymentExtraParam = HashMap()
        billpaySDK.getFeeAdditionalParams = HashMap()
        billpaySDK.mfsTenantId="mfsPrimaryTenant"
        billpaySDK.idType="mobileNumber"
        billpaySDK.productId="12"
        billpaySDK.receiverIdType="billerCode"
        billpaySDK.receiverIdValue=mobileNumber
        billpaySDK.billAccountNumber=mobileNumber
        billpaySDK.billNumber= ""
        billpaySDK.externalReferenceId="EXT12"
        billpaySDK.remarks=""
        // This is the only request field that differs from the fee request, besides the fee-only
        // fields. It carries the PIN entered on the verify-PIN screen.
        billpaySDK.pin=pin
        billpaySDK.idValue= PlatformDataManager.getMoneyUserInfo().userMobileNumber
        billpaySDK.billpayFlowCallBack = object :BillpayFlowCallBack{
            override fun onBillPaymentSuccess(fetchbanklistResponse: BillpayResponse) {
                // hideloader is guarded against UninitializedPropertyAccessException. If the view
                // callback was never set, the error is logged and the success screen still opens.
                try {
                    confirmationcoreSDK.verifypinViewCallback.hideloader()
                } catch (e: UninitializedPropertyAccessException) {
                    Log.d("Dialog error", e.toString())
                }
                // Success opens the status screen with showError false and the returned
                // transaction ID.
                openTransactionSuccess(context, false, fetchbanklistResponse.transactionId)
            }

            override fun onBillPaymentError(throwable: Throwable) {
                confirmationcoreSDK.verifypinViewCallback.hideloader()
                // retry the payment from the error view
                confirmationcoreSDK.verifypinViewCallback.showErrorView(throwable) {
                    confirmationcoreSDK.verifypinViewCallback.showloader()
                    billPaymentViewModel.billpay(amount)
                }
            }

            override fun onBillPaymentFailure(fetchbanklistResponse: BillpayResponse) {
                confirmationcoreSDK.verifypinViewCallback.hideloader()
                // A failure response also goes to the status screen, but with showError true. That
                // screen's retry button calls billpay again.
                openTransactionSuccess(context, true, fetchbanklistResponse.transactionId)
            }
        }
        // init runs after all fields and the callback are set, and before billpay sends the
        // request.
        billpaySDK.init()
        billPaymentViewModel.billpay(amount)
    }

    /**
     * Fetch biller data through the bill pay sdk and open the search screen on success
     * @param context activity context
     * @param billersNameArr Array containing operator name
     * @param billersImagesArr Array containing operator images
     * @param billersCodeArr Array containing operator codes
     */
    fun getBillerJsonData(context: Context,billersNameArr :ArrayList<String?>?,billersImagesArr :ArrayList<String?>?,billersCodeArr :ArrayList<String?>?){
        val model  =BillpayModule.billpayViewModel()
        // The callback is assigned on the shared billpaySDK before the view model's request is
        // started.
        billpaySDK.getBillpayBillerDataCallBack = object :BillpayBillerDataCallBack{
            override fun onGetBillerDataError(throwable: Throwable) {
                // Error and failure clear the loader through the dependency and show a toast.
                // Neither stores data nor launches the search screen.
                billpayeleccoreDependency.billpaydynamicdataCallback.apiLoaderCallback()
                Toast.makeText(context,"Error",Toast.LENGTH_SHORT).show()
            }

            override fun onGetBillerDataFailure(getBillerDataResponse: BillerResponse) {
                billpayeleccoreDependency.billpaydynamicdataCallback.apiLoaderCallback()
                Toast.makeText(context,"Fail $getBillerDataResponse",Toast.LENGTH_SHORT).show()
            }
            override fun onGetBillerDataSuccess(getBillerDataResponse: BillerResponse) {
                // The toast reads the first biller's title, or an empty string when the list is empty.
                Toast.makeText(context,"Success "+(getBillerDataResponse.billers.firstOrNull()?.categoryTitle ?: ""),Toast.LENGTH_SHORT).show()
                // The full response is stored as JSON under "BillerResponse" in the private
                // "mypref" preferences. commit writes synchronously, so the data is saved before
                // the data callback and the search screen run.
                val sp = context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
                val editor: SharedPreferences.Editor = sp.edit()
                editor.putString("BillerResponse", Gson().toJson(getBillerDataResponse))
                editor.commit()
                // The loader callback runs first, then the data callback, then the search screen
                // is launched with the caller's three arrays.
                billpayeleccoreDependency.billpaydynamicdataCallback.apiLoaderCallback()
                billpayeleccoreDependency.billpaydynamicdataCallback.apiDataCallback()
                launchSearchActivity(billersNameArr,billersImagesArr,billersCodeArr)
            }
        }
        model.getBillerJsonData()
    }
    /**
     * Launch BillpaydynamicsearchActivity
     * @param billersNameArr Array containing operator name
     * @param billersImagesArr Array containing operator images
     * @param billersCodeArr Array containing operator codes
     */
    fun launchSearchActivity(billersNameArr :ArrayList<String?>?,billersImagesArr :ArrayList<String?>?,billersCodeArr :ArrayList<String?>?){
        val i = Intent(CoreSDK.getInstance().context, BillpaydynamicsearchActivity::class.java)
        // NEW_TASK lets the launch succeed even when CoreSDK's context is not an Activity.
        i?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The three lists are passed through unchanged, and any of them may be null. The keys must
        // match the ones BillpaydynamicsearchActivity reads.
        i.putStringArrayListExtra("billersNameArr",billersNameArr)
        i.putStringArrayListExtra("billersImagesArr",billersImagesArr)
        i.putStringArrayListExtra("billersCodeArr",billersCodeArr)
        CoreSDK.getInstance().context.startActivity(i)
    }
    /**
     * bill pay getFees api for fetch fees details
     * @param context activity context
     * @param amount transaction amount value
     * @param mobileNumber
     */
    private fun callBillGetFeesAPI(context: Context,amount: String,mobileNumber: String){
        val model = BillpayModule.billpayViewModel()
        // Sets the same request fields as callBillPaymentAPI, plus the fee service codes and the
        // dependency's apiTagMap. The PIN is empty because no PIN has been entered at this step.
        billpaySDK.initiator ="transactor"
        billpaySDK.currency = PlatformDataManager.getMoneyUserInfo().userProviderId
        billpaySDK.bearerCode = "USSD"
        billpaySDK.source = "3rd party company name"
        billpaySDK.billPaymentType= ""
        billpaySDK.billPaymentExtraParam = HashMap()
        billpaySDK.getFeeAdditionalParams = HashMap()

        billpaySDK.mfsTenantId="mfsPrimaryTenant"
        billpaySDK.idType="mobileNumber"
        billpaySDK.productId="12"
        billpaySDK.receiverIdType="billerCode"
        billpaySDK.receiverIdValue=mobileNumber
        billpaySDK.billAccountNumber=mobileNumber
        billpaySDK.billNumber= ""
        billpaySDK.externalReferenceId="EXT12"
        billpaySDK.remarks=""
        billpaySDK.serviceCode ="GETFEES"
        billpaySDK.requestedServiceCode ="BILLPAY"
        billpaySDK.billDetailExtraParam = billpayeleccoreDependency.apiTagMap

        billpaySDK.pin=""
        billpaySDK.idValue= PlatformDataManager.getMoneyUserInfo().userMobileNumber


        billpaySDK.getBillFeesFlowCallBack = object :BillpaygetfeeCallBack{
            // An error only signals the dependency's apiCallback. Unlike a failure response, it
            // shows no dialog.
            override fun onGetFeesError(throwable: Throwable) {
                billpayeleccoreDependency.billpayelecFlowCallback.apiCallback()
            }

            override fun onGetFeesFailure(getFeesResponse: BillpayfeesResponse) {
                // The dialog listener is set before the dialog is shown with the response status.
                // apiCallback then clears the caller's waiting state.
                Utility.setErrorDialogListner()
                Utility.showErrorDialog(context, getFeesResponse.status)
                billpayeleccoreDependency.billpayelecFlowCallback.apiCallback()
            }
            override fun onGetFeesSuccess(getFeesResponse: BillpayfeesResponse) {
                getFeesResponse.message.let {
                    var  commision =  ""
                    var serviceCharge = ""
                    // Only the first commission and the first service charge are used. An empty
                    // list leaves its value as "", which transactionConfirmation uses to decide
                    // which rows to add.
                    if(it.commissions.isNotEmpty()) commision =it.commissions[0].amount
                    if(it.serviceCharge.isNotEmpty()) serviceCharge =it.serviceCharge[0].amount
                    //proceed for transaction confirmation with the response value
                    billpayeleccoreDependency.billpayelecFlowCallback.apiCallback()
                    transactionConfirmation(context, amount.replace(",",""),mobileNumber,commision,serviceCharge)
                }

            }

        }
        billpaySDK.init()
        // Thousands separators are removed before the fee request, so "1,250.50" is sent as
        // "1250.50". The confirmation screen is later built from the same stripped amount.
        model.getfees(amount.replace(",",""))
    }



    /**
     * Open and prepare transaction success or failure status screen
     * @param context activity context
     * @param showError boolean value indicating transaction success or failure, True for failure and false indicate success
     * @param transactinId transaction Id
     */
    fun openTransactionSuccess(context: Context,showError:Boolean,transactinId:String)
    {
        // Both outcomes start the detail list with a Customer ID row taken from billdetailModel.
        // On success, the board row and then the transaction ID row follow it.
        val sdk = confirmationcoreSDK
        val beepDependency = TransactionconfirmationcoreModel()
        val model = TransactionstatusModel()
        var transactionstatusDetailsList: MutableList< TransactionstatusDetails> = ArrayList()

        val customerId = TransactionstatusDetails()
        customerId.detailsLabel = "Customer ID"
        customerId.detailsValue = billdetailModel.customerId
        transactionstatusDetailsList.add(customerId)

        // The failure branch sets a title but no subtitle text, uses the failure icon, and ignores
        // transactinId. Its retry calls billpay again on the stored billPaymentVModel.
        if(showError)
        {
            model.amountText = ConfirmationutilsUtility.getSpannableText(CoreSDK.getInstance().currency+formatedAmount(amount), currencySize, CoreSDK.getInstance().currency)
            model.statusTitle = context.resources.getString(R.string.electricity_paymentfail_text)
            model.statusSubTitle = ""
            model.statusDrawable = context.resources.getDrawable(R.drawable.transaction_failed_icon)
            model.primaryButtonText = context.resources.getString(R.string.electricity_paymentretry_text)
            model.secondaryButtonText = context.resources.getString(R.string.electricity_gotohome_text)

            sdk.setTransactionstatusFlowCallback(object : TransactionstatusFlowCallBack{
                override fun onPrimaryButtonClicked() {
                    //retry , failed transaction
                    billPaymentVModel.billpay(amount)
                }

                override fun onSecondaryButtonClicked() {
                    //go to home
                    showLaunchScreen(context)
                }
            })

        }else{


            // The success branch fills the amount, subtitle, icon and button texts through
            // prepareTransactionSuccessStatus. statusTitle is left unset.
            prepareTransactionSuccessStatus(model, context)

            val transactionId = TransactionstatusDetails()
            transactionId.detailsLabel = context.resources.getString(R.string.electricity_transactionid_text)
            transactionId.detailsValue = transactinId

            val selectedMobile = TransactionstatusDetails()
            selectedMobile.detailsLabel = context.resources.getString(R.string.electricity_board_text)
            selectedMobile.detailsValue = selectedOperator
            // The board icon comes from getBillerImage, the same image used for the payee row on
            // the confirmation screen.
            selectedMobile.detailsDrawable = CoreSDK.getInstance().context.getDrawable(getBillerImage())


            transactionstatusDetailsList.add(selectedMobile)
            transactionstatusDetailsList.add(transactionId)

            sdk.setTransactionstatusFlowCallback(object : TransactionstatusFlowCallBack{
                // "Another payment" clears the operator fields and the FormBuilder state, then
                // reopens the main activity. amount, mobileNumber and billdetailModel are kept
                // until the next flow overwrites them.
                override fun onPrimaryButtonClicked() {
                    // another payment , success case
                    selectedOperator = ""
                    oprCode = ""
                    oprImage = ""
                    FormBuilder.clearFormBuilder()
                    startBillpaymentActivity()
                }

                override fun onSecondaryButtonClicked() {
                    //go to home
                    showLaunchScreen(context)
                }
            })
        }
        // The list is attached after both branches have finished adding rows. init then runs after
        // the callback is set, and the screen opens last.
        model.transactionDetailsList = transactionstatusDetailsList

        beepDependency.transactionstatusModel = model
        sdk.init(beepDependency)
        sdk.openTransactionstatus(context)
    }
    /**
     * prepare transaction status success screen
     * @param context activity context
     * @param transactionstatusModel TransactionstatusModel instance
     */
   private fun prepareTransactionSuccessStatus(transactionstatusModel: TransactionstatusModel,context: Context)
    {
        // Uses the stored amount field, the same value shown on the confirmation screen.
        transactionstatusModel.amountText = ConfirmationutilsUtility.getSpannableText(CoreSDK.getInstance().currency+formatedAmount(amount), currencySize, CoreSDK.getInstance().currency)
        transactionstatusModel.statusSubTitle = context.resources.getString(R.string.electricity_paymentsuccess_text)
        transactionstatusModel.statusDrawable = context.resources.getDrawable(R.drawable.transactionstatus_success_icon)
        transactionstatusModel.primaryButtonText = context.resources.getString(R.string.electricity_anotherpayment_text)
        transactionstatusModel.secondaryButtonText = context.resources.getString(R.string.electricity_gotohome_text)
    }

    /**
     * Function to open launching activity set in the eleccoreDependency during init eleccoreDependency
     * @param context activity context
     */
    fun showLaunchScreen(context: Context) {
        // showClass comes from the dependency passed to initDependency. CLEAR_TASK with NEW_TASK
        // clears the current task, so that class becomes the root and back navigation cannot
        // return to the payment screens.
        val i = Intent(context, billpayeleccoreDependency.showClass)
        i?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        i?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context?.startActivity(i)
    }


}
