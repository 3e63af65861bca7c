/*
 * Singleton configuration of the internet bill-payment flow. The constructor gives the shared
 * RechargeBillPayRouter base the screen's title and customer-id labels, plus a constructor
 * reference or object for each SDK callback. The overrides feed the base flow with values read
 * from billPayDependency or the selected operator on every access. The start methods open the
 * biller, input and details screens through startScreen, while confirmation and payment go to
 * openTransactionConfirmation and payBill. Screens hand back their finish callbacks through the
 * two setters, which must run before those fields are read.
 */
package com.evdelia.irechargefma

import android.content.Context
import android.os.Bundle
import com.evdelia.irechargefma.chooseInternetBiller.ChooseBillerActivity
import com.evdelia.irechargefma.internetBillPayDetails.InternetBillPayDetailsActivity
import com.evdelia.irechargefma.internetBillPayDetails.InternetBillPayDetailsFlowCallBack
import com.evdelia.irechargefma.internetBillPayInput.InternetBillPayInputActivity
import com.evdelia.irechargefma.internetBillPayInput.InternetBillPayInputFlowCallBack
import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.BillPaymentFlowCallBack
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSWalletPaymentInstrument
import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionConfirmationPaymentModeUpdateCallback
import com.evdelia.tvrechargefma.RechargeBillPayRouter

/** Process-wide state of one internet bill payment; the flow itself is RechargeBillPayRouter's. */
object InternetBillPayRouter : RechargeBillPayRouter<InternetBillPayDependency>(
    titleText = R.string.billpay_internet_title_text,
    customerIdLabel = R.string.billpay_internet_customer_id_label,
    paymerchantCallback = ::InternetBillPayRouterInitiatePaymerchantWithoutLanuch,
    verifyMobileNumberCallback = ::InternetBillPayRouterInitVerifyMobileNumber,
    couponCallback = ::InternetBillPayRouterStartTransactionConfirmationInternetCouponCallback,
    confirmationCallback = ::InternetBillPayRouterStartTransactionConfirmationInternetFlowCallback,
    pinCallback = ::InternetBillPayRouterStartPinScreen,
    statusListAction = InternetBillPayRouterGetTransactionStatusList,
    statusFavouritesCallback = ::InternetBillPayRouterTransactionsuccessFavouritesCallback,
    statusFlowCallback = ::InternetBillPayRouterTransactionsuccessFlowCallback,
    favouritesFetchCallback = ::InternetBillPayRouterSetFavouritesDependencyFetchfavouriteCallback,
    recentsFetchCallback = ::InternetBillPayRouterSetFavouritesDependencyFetchrecentsCallback,
    addFavouriteCallback = ::InternetBillPayRouterInitateAddFavouriteDependency,
    deleteFavouriteCallback = ::InternetBillPayRouterInitateDeleteFavourite
) {
    /**
     * Because this is lateinit, reading it before setInputFinishCallBack has run throws
     * UninitializedPropertyAccessException; a later set replaces the earlier callback for the
     * whole process.
     */
    lateinit var finishInputCallBack: InternetBillPayInputFlowCallBack
    lateinit var finishDetailCallBack: InternetBillPayDetailsFlowCallBack
    /**
     * Holds a function in a var, so a caller can swap the insufficient-balance reaction at
     * runtime; it starts as InternetBillPayRouterActionOnInsufficientBalance.
     */
    var actionOnInsufficientBalance: () -> Unit = InternetBillPayRouterActionOnInsufficientBalance
    /** Mobile numbers of the two operators whose customers the account-number field also takes. */
    var regexForNcellOperator = "^[9][8][0-2]\\d{7}$"
    /**
     * Anchored ten-digit pattern: 984, 985, 986, 974, 975 or 976 followed by seven digits. The
     * pattern above accepts 980 to 982 the same way.
     */
    var regexForNTOperator = "^(98[456]|97[456])\\d{7}$"

    /**
     * Each override is a getter with no backing field, so every read goes back to
     * billPayDependency and sees a dependency that was replaced or changed after start.
     */
    override val selectedOperatorId get() = billPayDependency.selectedOperatorId
    override val serviceFlowKhaltiId get() = billPayDependency.serviceFlowKhaltiId
    override val serviceFlowId get() = billPayDependency.serviceFlowId
    override val language1: String? get() = billPayDependency.language1
    override val initiator get() = billPayDependency.initiator
    override val senderUserRole get() = billPayDependency.senderUserRole
    override val receiverUserRole get() = billPayDependency.receiverUserRole
    override val transactorIdType get() = billPayDependency.transactorIdType
    override val paymerchanttype get() = billPayDependency.paymerchanttype
    override val remarks get() = billPayDependency.remarks
    override val addFavServiceId get() = billPayDependency.addFavServiceId
    override val userid get() = billPayDependency.userid
    override val deleteType get() = billPayDependency.deleteType
    /**
     * Read from InternetBillPayConstant.selectedOperator on each access, so the id and code follow
     * whichever operator was selected last.
     */
    override val operatorId get() = InternetBillPayConstant.selectedOperator.id
    override val operatorCode get() = InternetBillPayConstant.selectedOperator.operatorCode
    /**
     * Stores the chosen instrument on the dependency, where later reads of paymentMode pick it up.
     */
    override fun usePaymentMode(instrument: OMSWalletPaymentInstrument) { billPayDependency.paymentMode = instrument }

    fun startActivity(context: Context) =
        startScreen(context, ChooseBillerActivity::class.java, billPayDependency.payMerchantActivityFlags)

    fun startInputInternetDetail(context: Context) =
        startScreen(context, InternetBillPayInputActivity::class.java, billPayDependency.addressDetailsActivityFlags)

    /**
     * Uses the same flags as the input screen, with the bundle passed on to the details screen.
     */
    fun startPayInternetDetail(context: Context, bundle: Bundle) =
        startScreen(context, InternetBillPayDetailsActivity::class.java, billPayDependency.addressDetailsActivityFlags, bundle)

    fun setInputFinishCallBack(callBack: InternetBillPayInputFlowCallBack) {
        finishInputCallBack = callBack
    }

    fun setDetailFinishCallBack(callBack: InternetBillPayDetailsFlowCallBack) {
        finishDetailCallBack = callBack
    }

    fun startTransactionConfirmationInternet(
        context: Context,
        amount: String,
        transactionmodeFlowcallback: TransactionConfirmationPaymentModeUpdateCallback,
        paymentCallBack: BillPaymentFlowCallBack
    ) = openTransactionConfirmation(context, amount, transactionmodeFlowcallback, paymentCallBack)

    /**
     * The pin goes straight to payBill, and the result comes back through paymentCallBack.
     */
    fun callInternetBillPayment(pin: String, paymentCallBack: BillPaymentFlowCallBack) = payBill(pin, paymentCallBack)
}
