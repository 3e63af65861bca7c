/*
 * Holds the request parameters for a bill payment and starts the payment flow. The caller fills in
 * the public fields and sets a callback. It then calls init, which starts BillPaymentActivity, or
 * initWithoutLaunching, which opens no UI. Both store this instance in
 * BillPaymentModule.billPaymentSDK, so only the most recent instance is registered there. One
 * BillPaymentViewModel is created lazily and cached for each SDK object. The view model, data
 * source and navigator all receive this same instance.
 */
package com.evdelia.mobiquity.ndpcbillpaymentrma

import android.content.Context
import android.content.Intent

import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.BillPaymentActivity
import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.BillPaymentDataSource
import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.BillPaymentFlowCallBack
import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.BillPaymentModule
import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.BillPaymentNavigator
import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.BillPaymentViewModel
import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.model.PaymentInstruments

import java.util.HashMap

class BillPaymentSDK {
    var paymentInstrument: PaymentInstruments? = null
    var providerId: String = ""
    var language: String = ""
    var senderMobileNumber: String = ""
    var initiator: String = ""
    /**
     * Defaults such as this one, serviceFlowId, userRole, receiverUserRole and currency apply
     * unless the caller overwrites them before starting the flow.
     */
    var senderIdType: String = "mobileNumber"
    var receiverUserRole: String = "Customer"
    var recieverIDType: String = ""
    var recieverIDValue: String = ""
    var pin: String = ""
    var externalReferenceId: String = ""
    var serviceFlowId: String = "BILLPAYOAP"
    var userRole: String = "Customer"
    var serviceType: String = ""
    var interfaceId: String = ""
    var scNo: String = ""
    var consumerId: String = ""
    var officeCode: String = ""
    var customerCode: String = ""
    var counter: String = ""
    var billerName: String = ""
    var billAccountNumber: String = ""
    var consumerName: String = ""
    var monthId: String = ""
    var billNumber: String = ""
    var sessionId: String = ""
    var aggregatorName: String = ""
    var currency: String = "101"
    /**
     * Must be set through setBillPaymentFlowCallBack before getBillPaymentFlowCallBack is called,
     * otherwise the lateinit access throws.
     */
    private lateinit var billPaymentFlowCallback: BillPaymentFlowCallBack
    /**
     * FLAG_ACTIVITY_NEW_TASK is needed when init is given a non-Activity Context; replacing it can
     * make startActivity fail from such contexts.
     */
    var activityFlags = Intent.FLAG_ACTIVITY_NEW_TASK
    var NdpcBillPaymentExtraParam: HashMap<String, Any> = HashMap()
    var NdpcBillPaymentPartnerExtraParam: HashMap<String, Any> = HashMap()
    var receiverExtraParam: HashMap<String, Any> = HashMap()
    var senderExtraParam: HashMap<String, Any> = HashMap()
    private var billpaymentrmaViewModel: BillPaymentViewModel? = null

    fun init(context: Context) {
        // Registered before startActivity so the module already refers to this instance when the
        // activity starts.
        BillPaymentModule.billPaymentSDK = this
        val intent = Intent(context, BillPaymentActivity::class.java)
        intent.flags = activityFlags
        context.startActivity(intent)
    }

    fun initWithoutLaunching() {
        BillPaymentModule.billPaymentSDK = this
    }

    /**
     * The first call builds the view model, and every later call returns that same object, so
     * state it holds persists across calls.
     */
    fun getBillPaymentViewModel(): BillPaymentViewModel {
        if (billpaymentrmaViewModel == null) {
            billpaymentrmaViewModel = BillPaymentViewModel(
                this,
                BillPaymentDataSource(this),
                BillPaymentNavigator(this))
        }
        // Not null at this point, because the branch above assigns it whenever it was null.
        return billpaymentrmaViewModel!!
    }

    fun getBillPaymentFlowCallBack(): BillPaymentFlowCallBack {
        return billPaymentFlowCallback
    }

    fun setBillPaymentFlowCallBack(billPaymentFlowCallback: BillPaymentFlowCallBack) {
        this.billPaymentFlowCallback = billPaymentFlowCallback
    }
}
