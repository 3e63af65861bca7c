/*
 * Drives a postpaid bill payment from fee lookup to result screen, keeping its state on a
 * singleton. fetchGetFeesDetails asks the bill-pay SDK for fees. On success,
 * transactionConfirmation stores the amount and mobile number and opens a confirmation screen with
 * payee, amount, fee, net payable and wallet rows. The confirm button opens the PIN screen; the
 * entered PIN is put on billpaySDK before callBillPaymentAPI sends the payment, and its outcome
 * opens the status screen through openTransactionSuccess. One TransactionconfirmationcoreSDK
 * serves all three screens and is re-initialised with a fresh model before each opens, while one
 * BillpaySDK carries the fields of both the fee and the payment request.
 */
package com.evdelia.postpaidother

import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.widget.Toast

import com.evdelia.billpay.BillpaySDK
import com.evdelia.billpay.billpay.BillpayFlowCallBack
import com.evdelia.billpay.billpay.BillpayModule
import com.evdelia.billpay.billpay.BillpayViewModel
import com.evdelia.billpay.billpay.BillpaygetfeeCallBack
import com.evdelia.billpay.billpay.model.BillpayResponse
import com.evdelia.billpay.billpay.model.BillpayfeesResponse
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.base.BaseCompactActivity
import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.formbuildercore.FormBuilder
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityFeeDAO
import com.evdelia.postpaidother.postpaidother.PostpaidotherActivity
import com.evdelia.postpaidother.postpaidother.PostpaidotherdetailModel
import com.evdelia.postpaidother.postpaidotherdetail.PostpaidotherdetailActivity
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

object PostpaidotherRouter {

    /**
     * Passed as the size argument, together with the currency text, to every getSpannableText call
     * that renders an amount in this router.
     */
    const val currencySize = 0.7f
    /**
     * Replaced by initDependency. It supplies the activity flags, the receiver's names, the
     * operator name and image, and the class that showLaunchScreen opens.
     */
    @JvmField
    var dependency: PostpaidotherDependency = PostpaidotherDependency()
    /**
     * One instance shared by the confirmation, PIN and status screens. Each screen builds a new
     * TransactionconfirmationcoreModel and calls init on this instance before opening, so only the
     * model for the screen being opened is current.
     */
    val confirmationcoreSDK: TransactionconfirmationcoreSDK =
        TransactionconfirmationcoreSDK()

    /**
     * Set by transactionConfirmation and then read by the amount rows, the status header and every
     * billpay call, including the retries.
     */
    var amount = ""
    /**
     * Set in transactionConfirmation before getUserInfo reads it for the payee row.
     */
    var mobileNumber = ""
    @JvmField
    var selectedOperator = ""

    @JvmField
    var oprImage = ""

    @JvmField
    var oprCode = ""
    val billpaySDK = BillpaySDK()
    /**
     * Assigned only in callBillPaymentAPI. The retry button on the failure screen reads it, so
     * reading it before a payment has been sent throws UninitializedPropertyAccessException.
     */
    lateinit var billPaymentVModel: BillpayViewModel
    /**
     * Its billNumber goes into the fee request, and its customer id is shown in the mobile number
     * row of the status screen.
     */
    var billdetailModel = PostpaidotherdetailModel()

    /**
     * Swaps in the caller's dependency and initialises the shared billpaySDK once up front; the
     * API methods below call init again themselves.
     */
    fun initDependency(forgotpincoreDependency: PostpaidotherDependency) {
        dependency = forgotpincoreDependency
        billpaySDK.init()
    }

    //navigation methods
    fun startBillpaymentActivity() {
        // Builds the intent from the CoreSDK context rather than a caller's context, so the flags
        // taken from the dependency decide how the activity is launched.
        val intent = Intent(CoreSDK.getInstance().getContext(), PostpaidotherActivity::class.java)
            .apply {
                flags=dependency.activityFlags
            }
        CoreSDK.getInstance().getContext().startActivity(intent)
    }
    fun startBillpaymentdetailsActivity() {
        val intent = Intent(CoreSDK.getInstance().getContext(), PostpaidotherdetailActivity::class.java)
            .apply {
                flags=dependency.activityFlags
            }
        CoreSDK.getInstance().getContext().startActivity(intent)
    }

    /**
     * Builds the payee block. The names, operator name and operator image come from the
     * dependency, and the number comes from the stored mobileNumber. Name initials are turned off
     * so the operator bitmap is shown instead.
     */
    fun getUserInfo(context: Context): TransactionconfirmationPayeeInfo {
        val payeeInfo = TransactionconfirmationPayeeInfo()
        payeeInfo.apply {
            userInfoTitle = context.resources.getString(R.string.electricity_to_text)
            setUserFirstName(dependency.reciverUserFName)
            userLastName = dependency.reciverUserLName
            userMobilenumber = mobileNumber
            userAgentCode = dependency.selectedOperatorName
            setUserDrawable(BitmapDrawable(context.resources, dependency.selectedOperatorImg))

            showNameInitials = false
        }
        return payeeInfo
    }

    /**
     * Renders the stored amount as the currency text followed by
     * CommonUtils.formatedAmount(amount), with the currency part passed to getSpannableText for
     * sizing.
     */
    private fun getAmountDetails(context: Context): TransactionconfirmationAmoutDetails {
        val amountDetails = TransactionconfirmationAmoutDetails()
        amountDetails.apply {
            amoutDetailsAmount = ConfirmationutilsUtility.getSpannableText(
                CoreSDK.getInstance().getCurrency() +
                        CommonUtils.formatedAmount(amount)
                , currencySize,
                CoreSDK.getInstance().getCurrency()
            )
            amoutDetailsTitle = context.resources.getString(R.string.electricity_amount_text)
        }
        return amountDetails
    }

    /**
     * Builds and opens the confirmation screen. The rows are added in this order: payee, amount,
     * commission with service charge, net payable, paying wallet. Pressing the button leads on to
     * startPinScreen with the same context.
     */
    fun transactionConfirmation(context: Context, amount: String, mobileNumber: String, commision: String, serviceCharge: String) {
        // Stored before the row builders run, because getUserInfo and getAmountDetails read these
        // properties rather than the parameters.
        this.amount = amount
        this.mobileNumber = mobileNumber
        val  confirmationdependency = TransactionconfirmationcoreModel()


        val detailList : TransactionconfirmationModel= TransactionconfirmationModel().apply{
            transactionConfirmationPageTitle =   context.resources.getString(R.string.postpaidother_label_text)
            val payeeInfo = getUserInfo(context)
            val amountDetails = getAmountDetails(context)


            val account1Details = TransactionconfirmationAccountDetails()
            account1Details.apply {
                // The wallet line joins the balance label, the currency and the formatted payment
                // amount.
                accountDetailsValue = ConfirmationutilsUtility.getSpannableText(
                    context.resources.getString(R.string.electricity_balance_text) + CoreSDK.getInstance()
                        .getCurrency() +
                            CommonUtils.formatedAmount(amount)
                    , currencySize,
                    CoreSDK.getInstance().getCurrency()
                )

                accountDetailsTitle =
                    context.resources.getString(R.string.electricity_mywallet_text)
                accountDetailsDrawable =
                    CoreSDK.getInstance().getContext().resources.getDrawable(R.drawable.ic_wallet_icon)
            }

            val paymentDetails = TransactionconfirmationPayerDetails()
            paymentDetails.apply {
                otherDetailsTitle =
                    context.resources.getString(R.string.electricity_from_text)
                setAccountDetails(account1Details)
            }
            transactionconfirmationList.add(payeeInfo)
            transactionconfirmationList.add(amountDetails)
            transactionconfirmationList.add(getPayDetails(context, commision, serviceCharge))
            transactionconfirmationList.add(getNetPayableObj(amount, commision, serviceCharge))
            transactionconfirmationList.add(paymentDetails)

            transactionConfirmationButtonText = context.resources.getString(R.string.electricity_pay_text)

        }

        // The model must be attached and init called before openTransactionConfirmation, because
        // the SDK opens whatever model init last received.
        confirmationdependency.setTransactionconfirmationModel(detailList)
        confirmationcoreSDK.init(confirmationdependency)

        confirmationcoreSDK.setTransactionconfirmationFlowCallback(
            object : TransactionconfirmationFlowCallBack {
                override fun transactionConfirmationButtonClicked() {
                    PostpaidotherRouter.startPinScreen(context)
                }
            })

        confirmationcoreSDK.openTransactionConfirmation(context)
    }

    /**
     * Puts commission and service charge into one row. The labels and the values are each joined
     * with a line break, so the two lines of label and value sit side by side.
     */
    private fun getPayDetails(context: Context, commision: String, serviceCharge: String): TransactionconfirmationPayableDetails {
        val PayableDetails = TransactionconfirmationPayableDetails()
        PayableDetails.apply {
            payableDetailsLabel =
                context.resources.getString(R.string.electricity_commission_text) + "\n" +
                        context.resources.getString(R.string.electricity_servicecharge_text)
            payableDetailsValue = ConfirmationutilsUtility.getSpannableText(
                CoreSDK.getInstance().getCurrency() +
                        CommonUtils.formatedAmount(commision)
                ,
                currencySize,
                CoreSDK.getInstance().getCurrency()
            )
                .append("\n").append(
                    ConfirmationutilsUtility.getSpannableText(
                        CoreSDK.getInstance().getCurrency() +
                                CommonUtils.formatedAmount(serviceCharge),
                        currencySize, CoreSDK.getInstance().getCurrency()
                    )
                )
        }
        return PayableDetails
    }

    /**
     * The label is the fixed text NetPayable, and the value is the formatted sum from
     * getNetpayableAmount.
     */
    private fun getNetPayableObj(amount: String, commision: String, serviceCharge: String): TransactionconfirmationPayableDetails {
        val PayableDetails = TransactionconfirmationPayableDetails()
        PayableDetails.apply {
            payableDetailsLabel = "NetPayable"
            payableDetailsValue = ConfirmationutilsUtility.getSpannableText(
                CoreSDK.getInstance().getCurrency() +
                        CommonUtils.formatedAmount(
                            getNetpayableAmount(
                                amount,
                                commision,
                                serviceCharge
                            ).toString()
                        ), currencySize, CoreSDK.getInstance().getCurrency()
            )
        }
        return PayableDetails
    }

    /**
     * Adds the three strings as Float. For example, "100", "2.5" and "1" give 103.5f, which
     * getNetPayableObj turns into "103.5" before formatting. Text that is not a number throws
     * NumberFormatException.
     */
    private fun getNetpayableAmount(
        amount: String,
        commision: String,
        serviceCharge: String
    ): Float {
        return amount.toFloat() + commision.toFloat() + serviceCharge.toFloat()
    }

    /**
     * The PIN length comes from CoreSDK. The callback is registered before init and openVerifypin,
     * so a completed PIN starts the payment with the loader already showing.
     */
    fun startPinScreen(context: Context) {
        val  confirmationdependency = TransactionconfirmationcoreModel()
        confirmationdependency.verifyPinToolbarText = ""
        confirmationdependency.verifyPinLength = CoreSDK.getInstance().getPinMaxLength()


        confirmationcoreSDK.setVerifypinFlowCallback(object : VerifypinFlowCallBack {
            override fun onPinCompleted(pin: String) {
                confirmationcoreSDK.verifypinViewCallback.showloader()
                // The PIN travels only on the shared billpaySDK. callBillGetFeesAPI clears it, so
                // it must be set here after any fee lookup.
                billpaySDK.pin = pin
                callBillPaymentAPI(context)
            }
        })
        confirmationcoreSDK.init(confirmationdependency)
        confirmationcoreSDK.openVerifypin(context)
    }

    fun fetchGetFeesDetails(context: Context,amount: String,mobileNumber: String){
        callBillGetFeesAPI(context,amount,mobileNumber)
    }
    internal fun callBillPaymentAPI(context: Context) {

        // Registered first: the view model binds the SDK registered now, maybe the other postpaid flow's.
        billpaySDK.init()
        // A new view model is made for each payment and kept in billPaymentVModel, so the retry on
        // the failure status screen resends on this same one.
        var billPaymentViewModel = BillpayModule.billpayViewModel()
        billPaymentVModel = billPaymentViewModel
        // Only these request fields are set here. Receiver, account, bill number and service codes
        // are assigned only in callBillGetFeesAPI on the same shared billpaySDK.
        billpaySDK.billPaymentType = ""
        billpaySDK.mfsTenantId = "mfsPrimaryTenant"
        billpaySDK.currency = ""
        billpaySDK.bearerCode = "USSD"
        billpaySDK.idType = "mobileNumber"
        billpaySDK.productId = ""

        billpaySDK.billpayFlowCallBack = object: BillpayFlowCallBack{
            override fun onBillPaymentSuccess(response: BillpayResponse) {
                // Hides the loader that onPinCompleted showed before it started this request.
                PostpaidotherRouter.confirmationcoreSDK.verifypinViewCallback.hideloader()
                // The transaction id from a successful response is shown as its own row on the
                // success screen.
                val trnId = response.getTransactionId()
                openTransactionSuccess(context,false,trnId)
            }

            override fun onBillPaymentError(throwable: Throwable) {
                PostpaidotherRouter.confirmationcoreSDK.verifypinViewCallback.hideloader()
                // The retry action shows the loader again and resends billpay on the same view
                // model and callback, with the stored amount. Every branch hides the loader
                // when it finishes.
                PostpaidotherRouter.confirmationcoreSDK.verifypinViewCallback
                    .showErrorView(throwable) {
                        PostpaidotherRouter.confirmationcoreSDK.verifypinViewCallback.showloader()
                        billPaymentViewModel.billpay(amount)
                    }
            }

            // A failure response opens the status screen in error mode. Its transaction id is
            // passed on, but the error layout adds no transaction id row.
            override fun onBillPaymentFailure(response: BillpayResponse) {
                PostpaidotherRouter.confirmationcoreSDK.verifypinViewCallback.hideloader()
                openTransactionSuccess(context,true,response.getTransactionId())
            }
        }

        // Runs init a second time, after the fields and the callback are set and just before the
        // request goes out.
        billpaySDK.init()
        billPaymentViewModel.billpay(amount)
    }

    /**
     * Fills the shared billpaySDK as a fee request for the given amount. Its result either opens
     * the confirmation screen or hides the caller's loader with a toast.
     */
    private fun callBillGetFeesAPI(context: Context,amount: String,mobileNumber: String) {

        billpaySDK.init()
        // This local hides the object property of the same name, so a fee lookup never replaces
        // the view model kept for payment retries.
        var billPaymentVModel = BillpayModule.billpayViewModel()

        billpaySDK.billPaymentType = ""
        billpaySDK.mfsTenantId = "mfsPrimaryTenant"
        billpaySDK.currency = ""
        billpaySDK.bearerCode = "USSD"
        billpaySDK.idType = "mobileNumber"
        billpaySDK.productId = ""
        billpaySDK.idValue = ""
        // Clears the PIN along with idValue, so a PIN from an earlier payment is not sent with the
        // fee request.
        billpaySDK.pin = ""
        billpaySDK.receiverIdType = "billerCode"
        // The receiver is the operator code held on this object, and the bill account is the
        // mobile number the user entered.
        billpaySDK.receiverIdValue = oprCode
        billpaySDK.billAccountNumber = mobileNumber
        billpaySDK.billNumber = billdetailModel.billNumber
        billpaySDK.initiator = "transactor"
        billpaySDK.source = "company"
        billpaySDK.externalReferenceId = "EXT12"
        billpaySDK.remarks = "remarks"


        // Marks the request as a fee query rather than a payment.
        billpaySDK.serviceCode = "GETFEES"
        billpaySDK.requestedServiceCode = "P2P"


        billpaySDK.getBillFeesFlowCallBack = object: BillpaygetfeeCallBack{
            override fun onGetFeesSuccess(getFeesResponse: BillpayfeesResponse) {
                // Only the first commission and the first service charge entry are used. Each list
                // must hold at least one MobiquityFeeDAO, or get(0) or the cast throws inside this
                // callback.
                var commision = ((getFeesResponse.getMessage()).getCommissions().get(0) as MobiquityFeeDAO).getAmount()
                var serviceCharge = ((getFeesResponse.getMessage()).getServiceCharge().get(0) as MobiquityFeeDAO).getAmount()
                // The fee amounts go on as strings, and the captured amount and mobile number
                // become the stored state for the payment.
                transactionConfirmation(context,amount,mobileNumber,commision,serviceCharge)
            }

            // The details screen waits under its loader for the fees; on an error or a failure
            // the loader goes and the user is told.
            override fun onGetFeesError(throwable: Throwable) {
                (context as? BaseCompactActivity<*>)?.fragment?.hideLoading()
                // Shows the error's own message when it has one, and the generic payment-fail text
                // otherwise.
                Toast.makeText(context, throwable.message ?: context.resources.getString(R.string.electricity_paymentfail_text), Toast.LENGTH_LONG).show()
            }

            override fun onGetFeesFailure(getFeesResponse: BillpayfeesResponse) {
                (context as? BaseCompactActivity<*>)?.fragment?.hideLoading()
                Toast.makeText(context, context.resources.getString(R.string.electricity_paymentfail_text), Toast.LENGTH_LONG).show()
            }

        }

        billpaySDK.init()
        billPaymentVModel.getfees(amount)

    }


    /**
     * Builds the status screen. showError picks the failure header with retry and home buttons, or
     * the success header with new-payment and home buttons. Failure rows are mobile, name,
     * operator and date; success rows are name, mobile, operator, transaction id and date.
     */
    fun openTransactionSuccess(context: Context,showError: Boolean,transactionId :String) {
        val transactionstatusdependency = TransactionconfirmationcoreModel()
        val transactionstatusModel = TransactionstatusModel()
        val transactionstatumodel = ArrayList<TransactionstatusDetails>()


        // The failure header uses the same amount formatting as the success header but sets an
        // empty subtitle; the success extension sets no subtitle at all.
        if (showError) {
            transactionstatusModel.apply {
                amountText = ConfirmationutilsUtility.getSpannableText(
                    CoreSDK.getInstance().getCurrency() +
                            CommonUtils.formatedAmount(amount)
                    , currencySize,
                    CoreSDK.getInstance().getCurrency()
                )


                statusTitle =
                    context.resources.getString(R.string.electricity_paymentfail_text)
                statusSubTitle = ""
                statusDrawable =
                    context.resources.getDrawable(R.drawable.transaction_failed_icon)

                primaryButtonText =
                    context.resources.getString(R.string.electricity_paymentretry_text)
                secondaryButtonText =
                    context.resources.getString(R.string.electricity_gotohome_text)
            }
            context.let { transactionstatumodel.add(transactionstatusDetails2(context)) }
            context.let { transactionstatumodel.add(transactionstatusDetails(context)) }
            context.let { transactionstatumodel.add(transactionstatusDetails3(context)) }
            context.let { transactionstatumodel.add(transactionstatusDetails5(context)) }

            confirmationcoreSDK.setTransactionstatusFlowCallback(object :
                TransactionstatusFlowCallBack {
                // The retry does not show a loader here before resending.
                override fun onPrimaryButtonClicked() {
                    // Repeats the payment on the view model kept by callBillPaymentAPI, for the
                    // stored amount.
                    billPaymentVModel.billpay(amount)
                }

                override fun onSecondaryButtonClicked() {
                    showLaunchScreen(context)
                }
            })
        } else {
            transactionstatusModel.prepareTransactionSuccessStatus(context)
            context.let { transactionstatumodel.add(transactionstatusDetails(context)) }
            transactionstatumodel.add(transactionstatusDetails2(context))
            transactionstatumodel.add(transactionstatusDetails3(context))
            transactionstatumodel.add(transactionstatusDetails4(context,transactionId))
            transactionstatumodel.add(transactionstatusDetails5(context))



            confirmationcoreSDK.setTransactionstatusFlowCallback(object :
                TransactionstatusFlowCallBack {
                override fun onPrimaryButtonClicked() {
                    // Clears the chosen operator and the FormBuilder state before reopening the
                    // entry screen, so the next payment starts from an empty form.
                    selectedOperator = ""
                    FormBuilder.clearFormBuilder()
                    startBillpaymentActivity()
                }

                override fun onSecondaryButtonClicked() {
                    showLaunchScreen(context)
                }
            })
        }


        // The rows are attached only after both branches, so the order in which a branch added
        // them is the order shown. init must come before openTransactionstatus.
        transactionstatusModel.transactionDetailsList = transactionstatumodel
        transactionstatusdependency.transactionstatusModel = transactionstatusModel
        confirmationcoreSDK.init(transactionstatusdependency)
        confirmationcoreSDK.openTransactionstatus(context)
    }

    /**
     * The value shows the bill model's customer id under the mobile number label.
     */
    private fun transactionstatusDetails2(context: Context) : TransactionstatusDetails{
        var DetailsMobileNo = TransactionstatusDetails()
        DetailsMobileNo.apply {
            detailsLabel = context.resources.getString(R.string.billpay_mobile_no_string)
            detailsValue= (billdetailModel.getCustomerId())
        }
        return DetailsMobileNo
    }

    /**
     * Joins the receiver's first and last names from the dependency with a single space.
     */
    private fun transactionstatusDetails(context: Context): TransactionstatusDetails{
        var detailsName = TransactionstatusDetails()
        detailsName.apply{
            detailsLabel = context.resources.getString(R.string.billpay_name_string)
            detailsValue=(
                    dependency.reciverUserFName
                            + " "
                            + dependency.reciverUserLName
                    )
        }
        return detailsName
    }

    /**
     * Pairs the operator name from the dependency with a bitmap drawable made from its image, as
     * in the payee row.
     */
    private fun transactionstatusDetails3(context: Context): TransactionstatusDetails{
        var detailsOperator = TransactionstatusDetails()

        detailsOperator.apply{
            detailsLabel = context.resources.getString(R.string.billpay_operator_text);
            detailsValue= " "+(dependency.selectedOperatorName);
            detailsDrawable=BitmapDrawable(context.resources,dependency.selectedOperatorImg)
        }
        return detailsOperator
    }

    /**
     * Only the success layout adds this row.
     */
    private fun transactionstatusDetails4(context: Context,trndid :String): TransactionstatusDetails{
        var detailsTransacionId = TransactionstatusDetails()
        detailsTransacionId.apply{
            detailsLabel = context.resources.getString(R.string.electricity_transactionid_text)
            detailsValue= trndid
        }
        return detailsTransacionId
    }

    private fun transactionstatusDetails5(context: Context): TransactionstatusDetails{
        var detailsDate = TransactionstatusDetails()

        detailsDate.apply{
            detailsLabel = context.resources.getString(R.string.billpay_date_string)
            detailsValue= "12 Mar 2020\n2:40PM"
        }
        return detailsDate
    }

    /**
     * Fills the success header on the model that openTransactionSuccess passes in, using the
     * stored amount as the failure branch does.
     */
    private fun TransactionstatusModel.prepareTransactionSuccessStatus(context: Context) {


        this.amountText = ConfirmationutilsUtility.getSpannableText(
            CoreSDK.getInstance().getCurrency() +
                    CommonUtils.formatedAmount(amount)
            , currencySize,
            CoreSDK.getInstance().getCurrency()
        )

        this.statusTitle =
            context.resources.getString(R.string.electricity_paymentsuccess_text)
        this.statusDrawable =
            context.resources.getDrawable(R.drawable.transactionstatus_success_icon)


        this.primaryButtonText =
            context.resources.getString(R.string.electricity_anotherpayment_text)
        this.secondaryButtonText =
            context.resources.getString(R.string.electricity_gotohome_text)


    }

    /**
     * NEW_TASK with CLEAR_TASK empties the current task before the dependency's showClass starts,
     * so Back does not lead into the payment screens again.
     */
    fun showLaunchScreen(context: Context) {
        val showclass = dependency.showClass
        val intent = Intent(
            context,
            showclass
        ).apply {
            flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        context.startActivity(intent)
    }
}
