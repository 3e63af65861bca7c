/*
 * Holds the settings, callbacks and view model for the transaction, order and payment history
 * screens and their detail screens, and starts them. Callers fill the public request fields and
 * extra-parameter maps, set the callbacks, and then call an init method. That method stores this
 * same instance, not a copy, in the matching module's transactionhistorySDK property and starts
 * that screen's activity with activityFlags. The WithoutLaunching variants only do the storing.
 * Each store replaces whatever instance that module held before, so the last init call wins.
 */
package com.evdelia.merchant.transactionhistoryrma

import android.content.Context
import android.content.Intent
import com.evdelia.merchant.transactionhistoryrma.orderhistory.OrderhistoryFlowCallBack
import com.evdelia.merchant.transactionhistoryrma.orderhistory.OrderhistoryModule
import com.evdelia.merchant.transactionhistoryrma.orderhistory.Orderhistoryactivity
import com.evdelia.merchant.transactionhistoryrma.orderhistorydetail.OrderhistorydetailFlowCallBack
import com.evdelia.merchant.transactionhistoryrma.orderhistorydetail.OrderhistorydetailModule
import com.evdelia.merchant.transactionhistoryrma.orderhistorydetail.Orderhistorydetailactivity
import com.evdelia.merchant.transactionhistoryrma.paymenthistory.PaymenthistoryFlowCallBack
import com.evdelia.merchant.transactionhistoryrma.paymenthistory.PaymenthistoryModule
import com.evdelia.merchant.transactionhistoryrma.paymenthistory.Paymenthistoryactivity
import com.evdelia.merchant.transactionhistoryrma.paymenthistorydetail.PaymenthistorydetailFlowCallBack
import com.evdelia.merchant.transactionhistoryrma.paymenthistorydetail.PaymenthistorydetailModule
import com.evdelia.merchant.transactionhistoryrma.paymenthistorydetail.Paymenthistorydetailactivity
import com.evdelia.merchant.transactionhistoryrma.transactionhistory.TransactionhistoryDataSource
import com.evdelia.merchant.transactionhistoryrma.transactionhistory.TransactionhistoryFlowCallBack
import com.evdelia.merchant.transactionhistoryrma.transactionhistory.TransactionhistoryModule
import com.evdelia.merchant.transactionhistoryrma.transactionhistory.TransactionhistoryNavigator
import com.evdelia.merchant.transactionhistoryrma.transactionhistory.TransactionhistoryViewModel
import com.evdelia.merchant.transactionhistoryrma.transactionhistory.Transactionhistoryactivity

class TransactionhistoryrmaSdk {
    /**
     * All callbacks start as null, and their getters return null until the matching setter runs.
     * The setters only accept non-null values, so once a callback is set it can be replaced but
     * not cleared.
     */
    private var transactionhistoryFlowCallback: TransactionhistoryFlowCallBack? = null
    private var orderhistoryFlowCallback: OrderhistoryFlowCallBack? = null
    private var paymenthistoryFlowCallback: PaymenthistoryFlowCallBack? = null
    private var paymenthistorydetailFlowCallback: PaymenthistorydetailFlowCallBack? = null
    /**
     * Backing store for the transactionhistoryViewModel property. It stays null until the first
     * read or an explicit set.
     */
    private var transactionhistoryViewModelField: TransactionhistoryViewModel? = null
    /**
     * These maps start empty and are mutable. Callers can fill them in place or assign a new map,
     * and the current map is the one reachable through this instance.
     */
    var orderHistoryExtraParam: HashMap<String, Any> = HashMap()
    var paymentHistoryExtraParam: HashMap<String, Any> = HashMap()
    var mafType: String = ""
    var msisdn: String = ""
    var idType: String = ""
    var idValue: String = ""
    var mpin: String = ""
    var productId: String = ""
    var tpin: String = ""
    /**
     * This is the only string field with a non-empty default. All the other string fields start as
     * "".
     */
    var userRole: String = "Customer"
    var bearerCode: String = ""
    var currency: String = ""
    var externalReferenceId: String = ""
    var fromDate: String = ""
    var initiator: String = ""
    var language: String = ""
    var paymentInstrumentType: String = ""
    var remarks: String = ""
    var secondPartyMsisdn: String = ""
    var requestedServiceType: String = ""
    /**
     * Defaults to 10 unless the caller assigns another value.
     */
    var size: Int = 10
    var toDate: String = ""
    var transactionType: String = ""
    var operationType: String = ""
    var status: String = ""
    var serviceType: String = ""
    var walletType: String = ""
    var paymentMethodType: String = ""
    var paymentHistoryDetailExtraParam: HashMap<String, Any> = HashMap()
    var orderHistoryDetailExtraParam: HashMap<String, Any> = HashMap()
    private var orderhistorydetailFlowCallback: OrderhistorydetailFlowCallBack? = null
    /**
     * Assigned to Intent.flags in every launching init method, so it replaces all flags on the
     * intent rather than adding to them. With the default FLAG_ACTIVITY_NEW_TASK, Android allows
     * startActivity from a non-Activity context such as the application context.
     */
    var activityFlags: Int = Intent.FLAG_ACTIVITY_NEW_TASK
    /**
     * Read-only map, so callers change it only by assigning a whole new map.
     */
    var updatelanguageExtraParam: Map<String, String> = emptyMap()

    // Created lazily on first access unless one was set explicitly
    var transactionhistoryViewModel: TransactionhistoryViewModel
        get() {
            // On the first read, builds the view model from a data source and a navigator that
            // both receive this instance. Later reads return the same object.
            if (transactionhistoryViewModelField == null) {
                transactionhistoryViewModelField =
                    TransactionhistoryViewModel(
                        TransactionhistoryDataSource(this),
                        TransactionhistoryNavigator(this)
                    )
            }
            // The field was just filled if it was null, so the throw branch is only a guard for
            // the nullable type.
            return transactionhistoryViewModelField
                ?: throw NullPointerException(
                    "null cannot be cast to non-null type" +
                        " com.evdelia.merchant.transactionhistoryrma." +
                        "transactionhistory.TransactionhistoryViewModel"
                )
        }
        set(value) {
            // An assigned view model replaces the cached one, and later reads return it instead of
            // building a new one.
            transactionhistoryViewModelField = value
        }

    /**
     * The order matters: the module reference is set before the activity is started, so the
     * instance is already stored when startActivity is called.
     */
    fun init(context: Context?) {
        TransactionhistoryModule.transactionhistorySDK = this
        val intent = Intent(context, Transactionhistoryactivity::class.java)
        intent.flags = activityFlags
        context?.startActivity(intent)
    }

    /**
     * Follows the same pattern as init, but for OrderhistoryModule and Orderhistoryactivity.
     */
    fun initOrderHistory(context: Context?) {
        OrderhistoryModule.transactionhistorySDK = this
        val intent = Intent(context, Orderhistoryactivity::class.java)
        intent.flags = activityFlags
        context?.startActivity(intent)
    }

    /**
     * Follows the same register-then-launch pattern for the payment history screen.
     */
    fun initPaymentHistory(context: Context?) {
        PaymenthistoryModule.transactionhistorySDK = this
        val intent = Intent(context, Paymenthistoryactivity::class.java)
        intent.flags = activityFlags
        context?.startActivity(intent)
    }

    /**
     * Follows the same register-then-launch pattern for the payment history detail screen.
     */
    fun initPaymentHistoryDetail(context: Context?) {
        PaymenthistorydetailModule.transactionhistorySDK = this
        val intent = Intent(context, Paymenthistorydetailactivity::class.java)
        intent.flags = activityFlags
        context?.startActivity(intent)
    }

    /**
     * Follows the same register-then-launch pattern for the order history detail screen.
     */
    fun initOrderHistoryDetail(context: Context?) {
        OrderhistorydetailModule.transactionhistorySDK = this
        val intent = Intent(context, Orderhistorydetailactivity::class.java)
        intent.flags = activityFlags
        context?.startActivity(intent)
    }

    /**
     * Registers with both TransactionhistoryModule and OrderhistoryModule. Each of the other
     * WithoutLaunching methods registers with exactly one module.
     */
    fun initWithoutLaunching() {
        TransactionhistoryModule.transactionhistorySDK = this
        OrderhistoryModule.transactionhistorySDK = this
    }

    /**
     * Stores this instance in PaymenthistoryModule without starting any activity.
     */
    fun initPaymentHistoryWithoutLaunching() {
        PaymenthistoryModule.transactionhistorySDK = this
    }

    /**
     * Stores this instance in PaymenthistorydetailModule without starting any activity.
     */
    fun initPaymentHistoryDetailWithoutLaunching() {
        PaymenthistorydetailModule.transactionhistorySDK = this
    }

    /**
     * Stores this instance in OrderhistorydetailModule without starting any activity.
     */
    fun initOrderHistoryDetailWithoutLaunching() {
        OrderhistorydetailModule.transactionhistorySDK = this
    }

    /**
     * Each setter overwrites the earlier callback of its kind. Only one callback per screen type
     * is kept.
     */
    fun setTransactionhistoryCallback(transactionhistoryFlowCallback: TransactionhistoryFlowCallBack) {
        this.transactionhistoryFlowCallback = transactionhistoryFlowCallback
    }

    fun getTransactionhistoryCallback(): TransactionhistoryFlowCallBack? = transactionhistoryFlowCallback

    fun setOrderhistoryCallback(orderhistoryFlowCallback: OrderhistoryFlowCallBack) {
        this.orderhistoryFlowCallback = orderhistoryFlowCallback
    }

    fun getOrderhistoryCallback(): OrderhistoryFlowCallBack? = orderhistoryFlowCallback

    fun setPaymenthistoryCallback(paymenthistoryFlowCallback: PaymenthistoryFlowCallBack) {
        this.paymenthistoryFlowCallback = paymenthistoryFlowCallback
    }

    fun getPaymenthistoryCallback(): PaymenthistoryFlowCallBack? = paymenthistoryFlowCallback

    /**
     * Despite the parameter's name, the value goes into the detail callback slot, which
     * getPaymenthistorydetailCallback returns.
     */
    fun setPaymenthistorydetailCallback(paymenthistoryFlowCallback: PaymenthistorydetailFlowCallBack) {
        this.paymenthistorydetailFlowCallback = paymenthistoryFlowCallback
    }

    fun getPaymenthistorydetailCallback(): PaymenthistorydetailFlowCallBack? = paymenthistorydetailFlowCallback

    fun setOrderhistorydetailCallback(orderhistorydetailFlowCallback: OrderhistorydetailFlowCallBack) {
        this.orderhistorydetailFlowCallback = orderhistorydetailFlowCallback
    }

    fun getOrderhistorydetailCallback(): OrderhistorydetailFlowCallBack? = orderhistorydetailFlowCallback
}
