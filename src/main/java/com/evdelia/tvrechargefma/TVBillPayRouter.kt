/*
 * Connects the TV bill payment screens to the shared recharge flow. It passes the TV title, the
 * customer-id label and the flow's callback constructors up to RechargeBillPayRouter, and answers
 * that class's abstract values from billPayDependency. The operator id and code are the exception:
 * they come from TVBillPayConstant.selectedOperator. The start functions open
 * ChooseBillerActivity, TVBillPayInputActivity and TVBillPayDetailsActivity through startScreen.
 * Because the object is a singleton, its callbacks and payment mode last for the whole process
 * until they are replaced.
 */
package com.evdelia.tvrechargefma

import android.content.Context
import android.os.Bundle
import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.BillPaymentFlowCallBack
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSWalletPaymentInstrument
import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionConfirmationPaymentModeUpdateCallback
import com.evdelia.tvrechargefma.chooseTVBiller.ChooseBillerActivity
import com.evdelia.tvrechargefma.tvBillPayDetails.TVBillPayDetailsActivity
import com.evdelia.tvrechargefma.tvBillPayDetails.TVBillPayDetailsFlowCallBack
import com.evdelia.tvrechargefma.tvBillPayInput.TVBillPayInputActivity
import com.evdelia.tvrechargefma.tvBillPayInput.TVBillPayInputFlowCallBack

/** Process-wide state of one TV bill payment; the flow itself is RechargeBillPayRouter's. */
object TVBillPayRouter : RechargeBillPayRouter<TVBillPayDependency>(
    titleText = R.string.billpay_tv_title_text,
    customerIdLabel = R.string.billpay_tv_customer_id_label,
    paymerchantCallback = ::PaymerchantCallback,
    verifyMobileNumberCallback = ::VerifyMobileNumberCallback,
    couponCallback = ::CouponButtonCallback,
    confirmationCallback = ::ConfirmationButtonCallback,
    pinCallback = ::PinCompletedCallback,
    statusListAction = TransactionStatusListAction,
    statusFavouritesCallback = ::TransactionsuccessFavouritesCallback,
    statusFlowCallback = ::TransactionsuccessFlowCallback,
    favouritesFetchCallback = ::FavouritesFetchCallback,
    recentsFetchCallback = ::RecentsFetchCallback,
    addFavouriteCallback = ::AddFavouriteCallback,
    deleteFavouriteCallback = ::DeleteFavouriteCallback
) {
    /**
     * Callers assign this directly; being lateinit, reading it before the first assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var inputFinishCallBack: TVBillPayInputFlowCallBack
    /**
     * Assigned through setDetailFinishCallBack; like the input callback, reading it before
     * assignment throws.
     */
    lateinit var finishDetailCallBack: TVBillPayDetailsFlowCallBack
    /**
     * Starts as InsufficientBalanceAction; a replacement stays in effect for every later payment
     * in the process, since the object is never recreated.
     */
    var actionOnInsufficientBalance: () -> Unit = InsufficientBalanceAction

    /**
     * These overrides are getters, so each read goes back to the current billPayDependency rather
     * than a copy taken at start-up.
     */
    override val selectedOperatorId get() = billPayDependency.selectedOperatorId
    override val serviceFlowKhaltiId get() = billPayDependency.serviceFlowKhaltiId
    override val serviceFlowId get() = billPayDependency.serviceFlowId
    override val language1 get() = billPayDependency.language1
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
     * Both values follow whichever operator is stored in TVBillPayConstant.selectedOperator at the
     * moment of reading.
     */
    override val operatorId get() = TVBillPayConstant.selectedOperator.id
    override val operatorCode get() = TVBillPayConstant.selectedOperator.operatorCode
    /**
     * Writes into the shared dependency, so the chosen instrument replaces any earlier one for the
     * rest of the process.
     */
    override fun usePaymentMode(instrument: OMSWalletPaymentInstrument) { billPayDependency.paymentMode = instrument }

    /**
     * Only this screen uses payMerchantActivityFlags; the input and details screens share
     * addressDetailsActivityFlags.
     */
    fun startActivity(context: Context) =
        startScreen(context, ChooseBillerActivity::class.java, billPayDependency.payMerchantActivityFlags)

    fun startInputTVDetail(context: Context) =
        startScreen(context, TVBillPayInputActivity::class.java, billPayDependency.addressDetailsActivityFlags)

    /**
     * The only start function that hands a bundle to startScreen.
     */
    fun startPayTVDetail(context: Context, bundle: Bundle) =
        startScreen(context, TVBillPayDetailsActivity::class.java, billPayDependency.addressDetailsActivityFlags, bundle)

    fun setDetailFinishCallBack(callBack: TVBillPayDetailsFlowCallBack) {
        finishDetailCallBack = callBack
    }

    fun startTransactionConfirmation(
        context: Context,
        amount: String,
        transactionmodeFlowcallback: TransactionConfirmationPaymentModeUpdateCallback,
        paymentCallBack: BillPaymentFlowCallBack
    ) = openTransactionConfirmation(context, amount, transactionmodeFlowcallback, paymentCallBack)

    /**
     * Forwards the entered PIN to payBill; the outcome comes back through paymentCallBack, not as
     * a return value.
     */
    fun callBillPayment(pin: String, paymentCallBack: BillPaymentFlowCallBack) = payBill(pin, paymentCallBack)
}
