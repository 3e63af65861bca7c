/*
 * Runs a postpaid bill payment as a chain of screens and network calls held in one singleton. The
 * chain is: fee lookup, confirmation page, PIN entry, payment call, then a success or failure
 * status screen. Each step's callback starts the next step. All steps share mutable state: amount,
 * mobileNumber, oprCode, billdetailModel, the request fields on billpaySDK and the single
 * confirmationcoreSDK whose registered callbacks carry over between screens. initDependency should
 * come first, and billdetailModel and oprCode must be filled before fetchGetFeesDetails builds the
 * fee request.
 */
package com.evdelia.postpaidself

import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable

import com.evdelia.billpay.BillpaySDK
import com.evdelia.billpay.billpay.BillpayFlowCallBack
import com.evdelia.billpay.billpay.BillpayModule
import com.evdelia.billpay.billpay.BillpayViewModel
import com.evdelia.billpay.billpay.BillpaygetfeeCallBack
import com.evdelia.billpay.billpay.model.BillpayResponse
import com.evdelia.billpay.billpay.model.BillpayfeesResponse
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.formbuildercore.FormBuilder
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityFeeDAO
import com.evdelia.postpaidself.postpaidself.PostpaidselfActivity
import com.evdelia.postpaidself.postpaidself.PostpaidselfdetailModel
import com.evdelia.postpaidself.postpaidselfdetail.PostpaidselfdetailActivity
import com.evdelia.postpaidself.util.Utility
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

import java.util.ArrayList

object PostpaidselfRouter {

    /**
     * Source of the activity flags, receiver names, operator name and image, launch class and flow
     * callback. Until initDependency replaces it, a default PostpaidselfDependency is used.
     */
    @JvmField
    var dependency = PostpaidselfDependency()

    /**
     * Size factor passed to getSpannableText for the currency prefix of every amount;
     * getNetPayableObj passes the literal 0.7f instead.
     */
    const val currencySize = 0.7f

    /**
     * One instance drives the confirmation, PIN and status screens. Each step builds a fresh
     * TransactionconfirmationcoreModel and calls init with it before opening its screen.
     */
    val confirmationcoreSDK = TransactionconfirmationcoreSDK()

    /**
     * Written by transactionConfirmation and read later by the amount rows, the payment call and
     * both retry paths, so all of them use the amount shown on the confirmation page.
     */
    var amount:String = ""
    var mobileNumber:String=""

    @JvmField
    var selectedOperator:String=""
    @JvmField
    var oprImage:String=""
    @JvmField
    var oprCode:String=""

    /**
     * Shared request holder for both the fee call and the payment call. The PIN is written here by
     * startPinScreen and cleared by callBillGetFeesAPI.
     */
    val billpaySDK = BillpaySDK()
    /**
     * Assigned only in callBillPaymentAPI. The failure status screen's retry reads it, which works
     * because that screen opens only from a payment callback.
     */
    lateinit var billPaymentVModel: BillpayViewModel
    /**
     * Supplies billNumber to the fee request and customerId to the status screen's mobile number
     * row.
     */
    var billdetailModel: PostpaidselfdetailModel = PostpaidselfdetailModel()

    /**
     * Replaces the dependency and initializes billpaySDK; call it before any other entry point.
     */
    fun initDependency(forgotpincoreDependency: PostpaidselfDependency) {
        this.dependency = forgotpincoreDependency

        billpaySDK.init()
    }

    /**
     * Uses the CoreSDK context rather than a caller's activity. If that context is not an
     * Activity, Android requires FLAG_ACTIVITY_NEW_TASK among dependency.activityFlags.
     */
    fun startBillpaymentActivity() {
        val intent = Intent(CoreSDK.getInstance().getContext(), PostpaidselfActivity::class.java)
        intent.flags = dependency.activityFlags
        CoreSDK.getInstance().getContext().startActivity(intent)
    }

    fun startBillpaymentdetailsActivity() {
        val intent = Intent(CoreSDK.getInstance().getContext(), PostpaidselfdetailActivity::class.java)
        intent.flags = dependency.activityFlags
        CoreSDK.getInstance().getContext().startActivity(intent)
    }

    /**
     * Builds the "to" card from the dependency's receiver names, the operator name used as agent
     * code, and the operator bitmap. Initials are turned off because the operator image is shown
     * instead. mobileNumber comes from the latest transactionConfirmation call.
     */
    fun getUserInfo(context: Context): TransactionconfirmationPayeeInfo {
        val payeeInfo = TransactionconfirmationPayeeInfo()
        payeeInfo.userInfoTitle=context.resources.getString(R.string.electricity_to_text)
        payeeInfo.setUserFirstName(dependency.reciverUserFName)
        payeeInfo.userLastName = dependency.reciverUserLName
        payeeInfo.userMobilenumber = mobileNumber
        payeeInfo.userAgentCode = dependency.selectedOperatorName
        payeeInfo.setUserDrawable(BitmapDrawable(context.resources,dependency.selectedOperatorImg))
        payeeInfo.showNameInitials = false
        return payeeInfo
    }

    /**
     * Reads the amount field, so it is only meaningful after transactionConfirmation has stored
     * the new amount.
     */
    private fun getAmountDetails(context: Context): TransactionconfirmationAmoutDetails {
        val amountDetails = TransactionconfirmationAmoutDetails()
        amountDetails.amoutDetailsAmount = ConfirmationutilsUtility.getSpannableText(
            CoreSDK.getInstance().getCurrency() + CommonUtils.formatedAmount(amount),
            currencySize, CoreSDK.getInstance().getCurrency())
        amountDetails.amoutDetailsTitle=context.resources.getString(R.string.electricity_amount_text)
        return amountDetails
    }

    /**
     * Stores amount and mobileNumber before building the rows, because getUserInfo and
     * getAmountDetails read the fields rather than the parameters.
     */
    fun transactionConfirmation(context: Context, amount:String,mobileNumber:String,commision:String,serviceCharge:String) {
        this.amount=amount
        this.mobileNumber=mobileNumber

        val confirmationModel = TransactionconfirmationcoreModel()
        val confirmationpageModel = TransactionconfirmationModel()
        confirmationpageModel.transactionConfirmationPageTitle=context.resources.getString(R.string.electricity_label_text)
        // The order of adds is the display order: payee, amount, commission with service charge,
        // net payable, then the payer wallet block.
        confirmationpageModel.transactionconfirmationList.add(getUserInfo(context))
        confirmationpageModel.transactionconfirmationList.add(getAmountDetails(context))
        confirmationpageModel.transactionconfirmationList.add(getPayDetails(context,commision,serviceCharge))
        confirmationpageModel.transactionconfirmationList.add(getNetPayableObj(amount,commision,serviceCharge))

        val confirmationpayeDetails = TransactionconfirmationPayerDetails()
        confirmationpayeDetails.otherDetailsTitle=context.resources.getString(R.string.electricity_from_text)
        val confirmationAccountDetails = TransactionconfirmationAccountDetails()
        // The wallet value is a balance label followed by the currency and a formatted amount,
        // with the currency part scaled by currencySize.
        confirmationAccountDetails.accountDetailsValue = ConfirmationutilsUtility.getSpannableText(context.resources.getString(R.string.electricity_balance_text)+CoreSDK.getInstance().getCurrency() +CommonUtils.formatedAmount(amount) , currencySize, CoreSDK.getInstance().getCurrency())
        confirmationAccountDetails.accountDetailsTitle = context.resources.getString(R.string.electricity_mywallet_text)
        confirmationAccountDetails.accountDetailsDrawable = CoreSDK.getInstance().getContext().resources.getDrawable(R.drawable.ic_wallet_icon)
        confirmationpayeDetails.setAccountDetails(confirmationAccountDetails)
        confirmationpageModel.transactionconfirmationList.add(confirmationpayeDetails)
        confirmationpageModel.transactionConfirmationButtonText = context.resources.getString(R.string.electricity_pay_text)
        confirmationModel.setTransactionconfirmationModel(confirmationpageModel)
        // The model is set first, then the button callback is registered, then the page opens;
        // pressing pay leads to the PIN screen with the same context.
        confirmationcoreSDK.init(confirmationModel)

        confirmationcoreSDK.setTransactionconfirmationFlowCallback(object :TransactionconfirmationFlowCallBack{
            override fun transactionConfirmationButtonClicked() {
                startPinScreen(context)
            }
        })
        confirmationcoreSDK.openTransactionConfirmation(context)
    }

    /**
     * The label holds both captions separated by a newline. The value appends the service charge
     * to the commission text after a newline, so each figure lines up with its caption.
     */
    private fun getPayDetails(context: Context,commision:String,serviceCharge:String):TransactionconfirmationPayableDetails {
        val payDetailsObj = TransactionconfirmationPayableDetails()
        payDetailsObj.payableDetailsLabel = context.resources.getString(R.string.electricity_commission_text)+"\n"+context.resources.getString(R.string.electricity_servicecharge_text)
        val commission = ConfirmationutilsUtility.getSpannableText(
            CoreSDK.getInstance().getCurrency() + CommonUtils.formatedAmount(commision),
            currencySize, CoreSDK.getInstance().getCurrency())
        val serviceCharges = ConfirmationutilsUtility.getSpannableText(
            CoreSDK.getInstance().getCurrency() + CommonUtils.formatedAmount(serviceCharge),
            currencySize, CoreSDK.getInstance().getCurrency())
        val combinedText = commission.append("\n").append(serviceCharges)
        payDetailsObj.payableDetailsValue=combinedText
        return payDetailsObj
    }

    /**
     * The net payable row always takes the English label "NetPayable" rather than a string
     * resource.
     */
    private fun getNetPayableObj(amount:String,commision:String,serviceCharge:String):TransactionconfirmationPayableDetails{
        val payableObj = TransactionconfirmationPayableDetails()
        payableObj.payableDetailsLabel = "NetPayable"
        payableObj.payableDetailsValue = ConfirmationutilsUtility.getSpannableText(
            CoreSDK.getInstance().getCurrency() + CommonUtils.formatedAmount(getNetpayableAmount(amount,commision,serviceCharge).toString()),
            0.7f, CoreSDK.getInstance().getCurrency())
        return payableObj
    }

    /**
     * Parses the three strings as Float and sums them; for example "100", "2.5" and "1" give
     * 103.5, which is then formatted. An empty or non-numeric string throws NumberFormatException.
     */
    private fun getNetpayableAmount(amount:String,commision:String,serviceCharge:String):Float
            = amount.toFloat()+commision.toFloat()+serviceCharge.toFloat()

    /**
     * Builds a PIN-only model whose length comes from CoreSDK and whose toolbar text is empty. The
     * completion callback is registered before init and open.
     */
    fun startPinScreen(context: Context) {
        val confirmationModel = TransactionconfirmationcoreModel()
        confirmationModel.verifyPinToolbarText=""
        confirmationModel.verifyPinLength=CoreSDK.getInstance().getPinMaxLength()
        confirmationcoreSDK.setVerifypinFlowCallback(object : VerifypinFlowCallBack{
            // Shows the loader, then stores the PIN on billpaySDK, where the payment request and
            // any later retry read it.
            override fun onPinCompleted(pin: String) {
                confirmationcoreSDK.verifypinViewCallback.showloader()
                billpaySDK.pin = pin
                callBillPaymentAPI(context)
            }
        })
        confirmationcoreSDK.init(confirmationModel)
        confirmationcoreSDK.openVerifypin(context)
    }

    /**
     * Public entry point for the fee lookup; a successful lookup continues into the confirmation
     * page.
     */
    fun fetchGetFeesDetails(context: Context,amount:String,mobileNumber:String) {
        callBillGetFeesAPI(context,amount,mobileNumber)
    }

    internal fun callBillPaymentAPI(context: Context) {
        // Registered first: the view model binds the SDK registered now, maybe the other postpaid flow's.
        billpaySDK.init()
        // Each payment attempt gets a new view model. It is also stored in billPaymentVModel so
        // the failure status screen can retry on it.
        val billPaymentViewModel = BillpayModule.billpayViewModel()
        billPaymentVModel = billPaymentViewModel

        // Only these request fields are set for the payment. Fields such as serviceCode,
        // receiverIdValue and billNumber are not set here, so whatever billpaySDK already holds
        // for them goes with the request.
        billpaySDK.billPaymentType = ""
        billpaySDK.mfsTenantId = "mfsPrimaryTenant"
        billpaySDK.currency = ""
        billpaySDK.bearerCode = "USSD"
        billpaySDK.idType = "mobileNumber"
        billpaySDK.productId = ""

        billpaySDK.billpayFlowCallBack = object : BillpayFlowCallBack {
            // Success and failure both hide the PIN loader and open the status screen. Only the
            // showError flag differs: false on success, true on failure.
            override fun onBillPaymentSuccess(response: BillpayResponse) {
                confirmationcoreSDK.verifypinViewCallback.hideloader()
                openTransactionSuccess(
                    context, false, response.transactionId
                )
            }
            override fun onBillPaymentError(throwable: Throwable) {
                // A thrown error stays on the PIN screen with an error view whose action retries,
                // instead of opening the failure status page.
                confirmationcoreSDK.verifypinViewCallback.hideloader()
                confirmationcoreSDK.verifypinViewCallback.showErrorView(throwable) {
                    confirmationcoreSDK.verifypinViewCallback.showloader()
                    // The retry reuses this view model and the PIN already held by billpaySDK, and
                    // it reads amount when the retry is clicked.
                    billPaymentViewModel.billpay(amount)
                }
            }

            override fun onBillPaymentFailure(response: BillpayResponse) {
                confirmationcoreSDK.verifypinViewCallback.hideloader()
                openTransactionSuccess(
                    context, true, response.transactionId
                )
            }

        }
        // init is called again after the fields and callback are set, matching the order used in
        // callBillGetFeesAPI.
        billpaySDK.init()
        // API call to start service call
        billPaymentViewModel.billpay(amount)
    }

    /**
     * Fee lookup for the chosen operator, the number and the bill; the other request values are
     * fixed. The PIN is cleared here, so it has to be set again before the payment.
     */
    private fun callBillGetFeesAPI(context: Context,amount: String ,mobileNumber: String) {
        billpaySDK.init()
        val getFeesViewModel = BillpayModule.billpayViewModel()

        billpaySDK.billPaymentType = ""
        billpaySDK.mfsTenantId = "mfsPrimaryTenant"
        billpaySDK.currency = ""
        billpaySDK.bearerCode = "USSD"
        billpaySDK.idType = "mobileNumber"
        billpaySDK.productId = ""
        // Fee lookup sends an empty payer id value and an empty PIN.
        billpaySDK.idValue = ""
        billpaySDK.pin = ""
        billpaySDK.receiverIdType = "billerCode"
        billpaySDK.receiverIdValue = oprCode
        billpaySDK.billAccountNumber = mobileNumber
        // billdetailModel must already hold the bill number, because it is read here at request
        // time.
        billpaySDK.billNumber = billdetailModel.billNumber
        billpaySDK.initiator = "transactor"
        billpaySDK.source = "company"
        billpaySDK.externalReferenceId = "EXT12"
        billpaySDK.remarks = "remarks"
        billpaySDK.serviceCode = "GETFEES"
        billpaySDK.requestedServiceCode = "P2P"

        billpaySDK.getBillFeesFlowCallBack = object : BillpaygetfeeCallBack {
            override fun onGetFeesSuccess(getFeesResponse: BillpayfeesResponse) {
                // Only the first commission entry and the first service charge entry are used,
                // each cast to MobiquityFeeDAO; an empty list throws here.
                val commisionTxn =  getFeesResponse.message.commissions[0] as MobiquityFeeDAO
                val commision = commisionTxn.getAmount()
                val serviceChargeTxn =  getFeesResponse.message.serviceCharge[0] as MobiquityFeeDAO
                val serviceCharge = serviceChargeTxn.getAmount()

                // apiCallback is called on every outcome so the calling screen can end its waiting
                // state. On success it runs before the confirmation page opens.
                dependency.postpaidselfFlowCallback.apiCallback()
                transactionConfirmation(context,amount,mobileNumber,commision ,serviceCharge)
            }

            override fun onGetFeesFailure(getFeesResponse: BillpayfeesResponse) {
                // A failure response shows its status in a dialog, while a thrown error only calls
                // apiCallback.
                Utility.showErrorDialog(context,getFeesResponse.status)
                dependency.postpaidselfFlowCallback.apiCallback()
            }

            override fun onGetFeesError(throwable: Throwable) {
                dependency.postpaidselfFlowCallback.apiCallback()
            }

        }
        billpaySDK.init()
        getFeesViewModel.getfees(amount)
    }

    /**
     * method to show the transaction success/status screen and navigate to relative screen
     * @param context The application's environment
     * @param showError to show the success or error status page
     * @param transactionId The transaction ID
     */
    fun openTransactionSuccess(context:Context, showError :Boolean, transactionId : String) {
        // Both outcomes show rows in the same order: mobile number, name, operator, then date.
        // Only success adds the transaction id row before the date.
        val confirmationModel = TransactionconfirmationcoreModel()
        val transactionstatusModel = TransactionstatusModel()
        val transactionstatusList = ArrayList<TransactionstatusDetails>()
        if(showError){
            transactionstatusModel.setAmountText(ConfirmationutilsUtility.getSpannableText(CoreSDK.getInstance().getCurrency()+CommonUtils.formatedAmount(amount),currencySize,CoreSDK.getInstance().getCurrency()))
            transactionstatusModel.statusTitle=context.resources.getString(R.string.electricity_paymentfail_text)
            transactionstatusModel.setStatusSubTitle(context.resources.getString(R.string.electricity_fail_text))
            transactionstatusModel.setStatusDrawable(context.resources.getDrawable(R.drawable.transaction_failed_icon))
            transactionstatusModel.setPrimaryButtonText(context.resources.getString(R.string.electricity_paymentretry_text))
            transactionstatusModel.setSecondaryButtonText(context.resources.getString(R.string.electricity_gotohome_text))

            transactionstatusList.add(transactionstatusDetails2(context))
            transactionstatusList.add(transactionstatusDetails(context))
            transactionstatusList.add(transactionstatusDetails3(context))
            transactionstatusList.add(transactionstatusDetails5(context))

            confirmationcoreSDK.setTransactionstatusFlowCallback(object :
                TransactionstatusFlowCallBack {
                override fun onPrimaryButtonClicked() {
                    // Retries on the stored view model with the current amount and the PIN
                    // still held by billpaySDK.
                    billPaymentVModel.billpay(amount)
                }

                override fun onSecondaryButtonClicked() {
                    showLaunchScreen(context)
                }
            })
        }else{
            prepareTransactionSuccessStatus(transactionstatusModel,context)

            transactionstatusList.add(transactionstatusDetails2(context))
            transactionstatusList.add(transactionstatusDetails(context))
            transactionstatusList.add(transactionstatusDetails3(context))
            transactionstatusList.add(transactionstatusDetails4(context,transactionId))
            transactionstatusList.add(transactionstatusDetails5(context))

            confirmationcoreSDK.setTransactionstatusFlowCallback(object :
                TransactionstatusFlowCallBack {
                // Clears the selected operator and the form builder state before reopening the
                // entry activity, so the new payment starts without the old inputs.
                override fun onPrimaryButtonClicked() {
                    selectedOperator=""
                    FormBuilder.clearFormBuilder()

                    startBillpaymentActivity()
                }

                override fun onSecondaryButtonClicked() {
                    showLaunchScreen(context)
                }
            })
        }
        transactionstatusModel.transactionDetailsList = transactionstatusList
        confirmationModel.transactionstatusModel=transactionstatusModel
        confirmationcoreSDK.init(confirmationModel)
        confirmationcoreSDK.openTransactionstatus(context)
    }

    private fun transactionstatusDetails(context: Context):TransactionstatusDetails {
        val details = TransactionstatusDetails()
        details.detailsLabel = context.resources.getString(R.string.billpay_name_string)
        // Shows first and last name joined by one space.
        details.detailsValue= dependency.reciverUserFName +" "+dependency.reciverUserLName
        return details
    }

    private fun transactionstatusDetails2(context: Context):TransactionstatusDetails {
        val details = TransactionstatusDetails()
        details.detailsLabel = context.resources.getString(R.string.billpay_mobile_no_string)
        // The mobile number row shows billdetailModel.customerId, not the mobileNumber field.
        details.detailsValue= billdetailModel.customerId
        return details
    }

    private fun transactionstatusDetails3(context: Context):TransactionstatusDetails {
        val details = TransactionstatusDetails()
        details.detailsLabel = context.resources.getString(R.string.billpay_opr_text)
        // The leading space separates the operator name from the drawable set next to it.
        details.detailsValue= " "+dependency.selectedOperatorName
        details.setDetailsDrawable(BitmapDrawable(context.resources,dependency.selectedOperatorImg))
        return details
    }

    private fun transactionstatusDetails4(context: Context,transactionId: String):TransactionstatusDetails {
        val details = TransactionstatusDetails()
        details.detailsLabel = context.resources.getString(R.string.electricity_transactionid_text)
        details.detailsValue= transactionId
        return details
    }

    /**
     * Date row, added last in both outcomes.
     */
    private fun transactionstatusDetails5(context: Context):TransactionstatusDetails {
        val details = TransactionstatusDetails()
        details.detailsLabel = context.resources.getString(R.string.billpay_date_string)
        details.detailsValue= "12 Mar 2020\n2:40PM"
        return details
    }

    /**
     * Fills the success variant of the status header. Unlike the failure branch, it sets no
     * statusTitle, only the amount, subtitle, icon and two button texts.
     */
    private fun prepareTransactionSuccessStatus(transactionstatusModel: TransactionstatusModel,context: Context) {
        transactionstatusModel.setAmountText(ConfirmationutilsUtility.getSpannableText(CoreSDK.getInstance().getCurrency()+CommonUtils.formatedAmount(amount),currencySize,CoreSDK.getInstance().getCurrency()))
        transactionstatusModel.setStatusSubTitle(context.resources.getString(R.string.electricity_paymentsuccess_text))
        transactionstatusModel.setStatusDrawable(context.resources.getDrawable(R.drawable.transactionstatus_success_icon))

        transactionstatusModel.setPrimaryButtonText(context.resources.getString(R.string.electricity_anotherpayment_text))
        transactionstatusModel.setSecondaryButtonText(context.resources.getString(R.string.electricity_gotohome_text))
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TASK with FLAG_ACTIVITY_NEW_TASK clears the current task, so the launch
     * class becomes the root and back does not return to the payment screens.
     */
    fun  showLaunchScreen(context: Context) {
        val intent = Intent(context, dependency.showClass)
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }


}
