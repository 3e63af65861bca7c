/*
 * Holds the settings for a merchant payment flow and a pending-transaction flow as mutable
 * properties, and starts either flow by storing itself on the matching module before launching
 * that flow's activity. Callers set the properties and callbacks first, then call init or
 * startPendingTransactions, or use the initWithoutLaunching and initPendingTransaction variants
 * together with the view-model getters to drive API calls without a screen. Each view model is
 * built lazily, once per instance, and is given this object, as are its data source and navigator.
 * Both payment callbacks are lateinit, so reading one before it is set throws.
 */
package com.evdelia.paymerchantrmacorre

import android.content.Context
import android.content.Intent

import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSPaymentInstrument
import com.evdelia.paymerchantrmacorre.paymerchantrma.PaymerchantrmaActivity
import com.evdelia.paymerchantrmacorre.paymerchantrma.PaymerchantrmaDataSource
import com.evdelia.paymerchantrmacorre.paymerchantrma.PaymerchantrmaFeesFlowCallback
import com.evdelia.paymerchantrmacorre.paymerchantrma.PaymerchantrmaFlowCallBack
import com.evdelia.paymerchantrmacorre.paymerchantrma.PaymerchantrmaModule
import com.evdelia.paymerchantrmacorre.paymerchantrma.PaymerchantrmaNavigator
import com.evdelia.paymerchantrmacorre.paymerchantrma.PaymerchantrmaViewModel
import com.evdelia.paymerchantrmacorre.pendingtransaction.PendingtransactionActivity
import com.evdelia.paymerchantrmacorre.pendingtransaction.PendingtransactionApproveFlowCallBack
import com.evdelia.paymerchantrmacorre.pendingtransaction.PendingtransactionDataSource
import com.evdelia.paymerchantrmacorre.pendingtransaction.PendingtransactionModule
import com.evdelia.paymerchantrmacorre.pendingtransaction.PendingtransactionRejectFlowCallBack
import com.evdelia.paymerchantrmacorre.pendingtransaction.PendingtransactionViewModel

class PaymerchantrmaSDK {
    //Paymerchantrma Parameters
    var ussdPushReq = ""
    var senderMobileNumber = ""
    var type = ""
    var getFeesType = ""
    var senderProviderId = ""
    var transactorPayId = ""
    var transactorProviderId = ""
    var providerId = ""
    var language = ""
    var initiator = ""
    var transactorIdType = ""
    var resumeserviceRequestId = ""
    var cancelserviceRequestId = ""
    var mafTenentId = ""
    var pin = ""
    var externalReferenceId = ""
    var remarks = ""
    /**
     * Defaults to "mobileNumber"; callers only need to set it to use another id type.
     */
    var senderIdType = "mobileNumber"
    var serviceFlowId = "MERCHPAYOAP"
    var userRole = ""
    /**
     * FLAG_ACTIVITY_NEW_TASK lets both launch methods work with a non-Activity context such as the
     * application context; replacing it without this flag makes startActivity throw in that case.
     */
    var activityFlags = Intent.FLAG_ACTIVITY_NEW_TASK
    private lateinit var paymerchantRmaFlowCallback: PaymerchantrmaFlowCallBack
    private lateinit var paymerchantRmaFeesFlowCallback: PaymerchantrmaFeesFlowCallback
    lateinit var pendingtransactionApproveFlowCallBack: PendingtransactionApproveFlowCallBack
    lateinit var pendingtransactionRejectFlowCallBack: PendingtransactionRejectFlowCallBack
    var paymentInstrument: OMSPaymentInstrument? = null
    private var paymerchantrmaViewModel: PaymerchantrmaViewModel? = null
    private var pendingTransactionViewModel: PendingtransactionViewModel? = null
    /**
     * Each extra-parameter map starts empty, and the whole map can be swapped out because it is
     * declared var.
     */
    var paymerchantrmaExtraParam: HashMap<String, Any> = HashMap()
    var pendingTransactionApproveExtraParams: HashMap<String, Any> = HashMap()
    var pendingTransactionRejectExtraParams: HashMap<String, Any> = HashMap()
    var paymerchantGetFeesExtraParam: HashMap<String, Any> = HashMap()
    var paymerchantPartnerExtraParam: HashMap<String, Any> = HashMap()

    /**
     * Calling paymerchantrma activity.
     */
    fun init(context: Context){
        // Set before startActivity so the activity can find the SDK once it is created; with
        // several SDK instances, the last one to call wins.
        PaymerchantrmaModule.paymerchantrmaSDK = this
        val intent = Intent(context, PaymerchantrmaActivity::class.java)
        // Assigning flags replaces any flags the intent already had rather than adding to them.
        intent.flags=activityFlags
        context.startActivity(intent)
    }

    fun startPendingTransactions(context: Context) {
        PendingtransactionModule.paymerchantrmaSDK = this
        val intent = Intent(context, PendingtransactionActivity::class.java)
        intent.flags = activityFlags
        context.startActivity(intent)
    }
    /**
     * PaymerchantrmaSDK initialization without launching activity.
     */
    fun initWithoutLaunching(){
        PaymerchantrmaModule.paymerchantrmaSDK = this
    }

    /**
     * PendingTransactionSDK initialization without launching activity.
     */
    fun initPendingTransaction(){
        PendingtransactionModule.paymerchantrmaSDK = this
    }
    /**
     * method will get the view model which can be used to call api
     */
    fun getPaymerchantPendingTransactionViewModel(): PendingtransactionViewModel {
        // The view model is built on the first call, and later calls return the same instance, so
        // every caller shares one object.
        if (pendingTransactionViewModel == null) {
            pendingTransactionViewModel = PendingtransactionViewModel(this, PendingtransactionDataSource(this))
        }
        // The cast cannot fail, because the field was filled just above if it was null.
        return pendingTransactionViewModel as PendingtransactionViewModel
    }
    /**
     * method will get the view model which can be used to call api
     */
    fun getPaymerchantViewModel(): PaymerchantrmaViewModel {
        // Same lazy pattern: the view model, its data source and its navigator are built together
        // once, each given this SDK.
        if (paymerchantrmaViewModel == null) {
            paymerchantrmaViewModel = PaymerchantrmaViewModel(this, PaymerchantrmaDataSource(this), PaymerchantrmaNavigator(this))
        }
        return paymerchantrmaViewModel as PaymerchantrmaViewModel
    }

    /**
     * Returns the payment flow callback; throws if it has not been set yet.
     */
    fun getPaymerchantFlowCallBack(): PaymerchantrmaFlowCallBack {
        return paymerchantRmaFlowCallback
    }

    /**
     * Must be called before getPaymerchantFlowCallBack or paymerchantFlowCallBack is read.
     */
    fun setPaymerchantFlowCallBack(paymerchantFlowCallback: PaymerchantrmaFlowCallBack) {
        paymerchantRmaFlowCallback = paymerchantFlowCallback
    }

    /**
     * Returns the fees flow callback; throws if it has not been set yet.
     */
    fun getPaymerchanFeestFlowCallBack(): PaymerchantrmaFeesFlowCallback {
        return paymerchantRmaFeesFlowCallback
    }

    fun setPaymerchantFeesFlowCallBack(paymerchantRmaFeesFlowCallback: PaymerchantrmaFeesFlowCallback) {
        this.paymerchantRmaFeesFlowCallback = paymerchantRmaFeesFlowCallback
    }

    /**
     * The JVM getter for this property would clash with the explicit getPaymerchantFlowCallBack
     * method, so Java callers see it as readPaymerchantFlowCallBack.
     */
    @get:JvmName("readPaymerchantFlowCallBack") val paymerchantFlowCallBack get() = paymerchantRmaFlowCallback
    /**
     * Renamed for the same reason, avoiding a clash with getPaymerchanFeestFlowCallBack.
     */
    @get:JvmName("readPaymerchanFeestFlowCallBack") val paymerchanFeestFlowCallBack get() = paymerchantRmaFeesFlowCallback

    /**
     * Each public var already has a JVM setter named setX, so these explicit setters get an
     * assignX JVM name. Kotlin callers can still call setX.
     */
    @JvmName("assignExternalReferenceId") fun setExternalReferenceId(value: String) { externalReferenceId = value }
    @JvmName("assignGetFeesType") fun setGetFeesType(value: String) { getFeesType = value }
    @JvmName("assignInitiator") fun setInitiator(value: String) { initiator = value }
    /**
     * A null language is stored as an empty string, so the property stays non-null.
     */
    @JvmName("assignLanguage") fun setLanguage(value: String?) { language = value ?: "" }
    @JvmName("assignPaymentInstrument") fun setPaymentInstrument(value: OMSPaymentInstrument?) { paymentInstrument = value }
    @JvmName("assignProviderId") fun setProviderId(value: String) { providerId = value }
    @JvmName("assignRemarks") fun setRemarks(value: String) { remarks = value }
    /**
     * Null becomes an empty string, matching the field's default.
     */
    @JvmName("assignSenderMobileNumber") fun setSenderMobileNumber(value: String?) { senderMobileNumber = value ?: "" }
    @JvmName("assignServiceFlowId") fun setServiceFlowId(value: String) { serviceFlowId = value }
    @JvmName("assignTransactorIdType") fun setTransactorIdType(value: String) { transactorIdType = value }
    @JvmName("assignTransactorPayId") fun setTransactorPayId(value: String) { transactorPayId = value }
    @JvmName("assignTransactorProviderId") fun setTransactorProviderId(value: String) { transactorProviderId = value }
    @JvmName("assignType") fun setType(value: String) { type = value }
    @JvmName("assignUserRole") fun setUserRole(value: String) { userRole = value }
}
