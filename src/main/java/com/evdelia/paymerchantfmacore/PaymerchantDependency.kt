/*
 * Holds mutable settings for the pay-merchant flow: service and flow IDs, user role, workspace,
 * activity launch flags, remarks, payment mode and the user's language and mobile number. Each
 * field starts with a default and can be overwritten by the host. The explicit get and set
 * functions sit beside the properties' generated accessors. Their JvmName annotations give them
 * distinct JVM names (readX, assignX), so the two do not clash.
 */
package com.evdelia.paymerchantfmacore

import android.content.Intent
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSPaymentInstrument
import com.evdelia.paymerchantfmacore.paymerchant.PaymerchantRefreshCallback
import com.evdelia.platformsdk.data.PlatformDataManager

class PaymerchantDependency {
    var showAnimation = false
    var showClass: Class<*>? = null
    var paymentMode: OMSPaymentInstrument? = null
    var initiator: String = "sender"
    var externalReferenceId = "EXT12"
    var remarks: String = "No remarks"
    var paymerchanttype: String = "MERCHPAY"
    /**
     * Language and mobile number are read from PlatformDataManager once, when the instance is
     * created; later changes to user info do not update them.
     */
    var language1: String? = PlatformDataManager.getMoneyUserInfo().userLanguage
    var msisdn: String? = PlatformDataManager.getMoneyUserInfo().userMobileNumber
    var serviceFlowId: String = "MERCHPAYOAP"
    var userRole: String = "Customer"
    var transactorIdType: String = "mobileNumber"
    var workspaceIdUserinfo: String = "BUSINESS"
    var getFeesType: String = "GETFEES"
    var addFavServiceId: String = "MERCHPAY"
    /**
     * Both launch flag sets default to FLAG_ACTIVITY_NEW_TASK.
     */
    var payMerchantActivityFlags = Intent.FLAG_ACTIVITY_NEW_TASK
    var scanqrActivityFlags = Intent.FLAG_ACTIVITY_NEW_TASK
    var deleteType: String = ""
    /**
     * Must be assigned before it is read; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paymerchantRefreshCallback: PaymerchantRefreshCallback

    @JvmName("readAddFavServiceId") fun getAddFavServiceId() = addFavServiceId
    @JvmName("readExternalReferenceId") fun getExternalReferenceId() = externalReferenceId
    @JvmName("readGetFeesType") fun getGetFeesType() = getFeesType
    @JvmName("readInitiator") fun getInitiator() = initiator
    @JvmName("readLanguage1") fun getLanguage1() = language1
    @JvmName("readMsisdn") fun getMsisdn() = msisdn
    @JvmName("readPayMerchantActivityFlags") fun getPayMerchantActivityFlags() = payMerchantActivityFlags
    @JvmName("readPaymentMode") fun getPaymentMode() = paymentMode
    /**
     * Only paymentMode and remarks have explicit setters.
     */
    @JvmName("assignPaymentMode") fun setPaymentMode(value: OMSPaymentInstrument?) { paymentMode = value }
    @JvmName("readPaymerchanttype") fun getPaymerchanttype() = paymerchanttype
    @JvmName("readRemarks") fun getRemarks() = remarks
    @JvmName("readScanqrActivityFlags") fun getScanqrActivityFlags() = scanqrActivityFlags
    @JvmName("readServiceFlowId") fun getServiceFlowId() = serviceFlowId
    @JvmName("readTransactorIdType") fun getTransactorIdType() = transactorIdType
    @JvmName("readUserRole") fun getUserRole() = userRole
    @JvmName("assignRemarks") fun setRemarks(value: String) { remarks = value }
}
