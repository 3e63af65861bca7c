/*
 * Holds per-instance settings for a bill payment flow: user details read from PlatformDataManager,
 * an optional payment instrument, activity launch flags and fixed string identifiers, all
 * reassignable after construction.
 */
package com.evdelia.irechargefma

import android.content.Intent
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSPaymentInstrument
import com.evdelia.platformsdk.data.PlatformDataManager

class InternetBillPayDependency {

    /**
     * Read once when the instance is created, so later changes in PlatformDataManager are not
     * reflected here or in msisdn.
     */
    var language1 = PlatformDataManager.getMoneyUserInfo().userLanguage

    /**
     * Stays null until a caller assigns one.
     */
    var paymentMode: OMSPaymentInstrument? = null
    var showAnimation = false
    var showClass: Class<*>? = null


    var msisdn = PlatformDataManager.getMoneyUserInfo().userMobileNumber
    var userid: String = "US.10000000000000001"
    var initiator: String = "sender"
    var externalReferenceId: String = "EXT12"
    var remarks: String = ""
    var serviceFlowId: String = "MERCHPAYOAP"
    var senderUserRole: String = "Customer"
    var receiverUserRole: String = "Customer"
    /**
     * FLAG_ACTIVITY_NEW_TASK makes the launched activity start in a new task.
     */
    var addressDetailsActivityFlags = Intent.FLAG_ACTIVITY_NEW_TASK
    var transactorIdType: String = "billerCode"
    var workspaceIdUserinfo: String = "BUSINESS"
    var getFeesType: String = "BILLPAY"
    var customerCode: String = "12"
    var paymerchanttype = "BILLPAY"
    var couponCodeStatus = true
    var addFavServiceId: String = "BILLPAY"
    var payMerchantActivityFlags: Int = Intent.FLAG_ACTIVITY_NEW_TASK
    var scanqrActivityFlags = Intent.FLAG_ACTIVITY_NEW_TASK
    var deleteType: String = ""
    var selectedOperatorId: String = ""
    var serviceFlowKhaltiId: String = "PRABHUPAY"
    var waterBillPaymentService: String = "Water_Bill_Payment"
}
