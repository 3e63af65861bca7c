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
     * Read once when the instance is created, so later changes to the user info are not reflected
     * here.
     */
    var language1: String? = PlatformDataManager.getMoneyUserInfo().userLanguage
    var msisdn: String? = PlatformDataManager.getMoneyUserInfo().userMobileNumber
    var serviceFlowId: String = "MERCHPAYOAP"
    var userRole: String = "Customer"
    var transactorIdType: String = "mobileNumber"
    var workspaceIdUserinfo: String = "BUSINESS"
    var getFeesType: String = "GETFEES"
    var addFavServiceId: String = "MERCHPAY"
    var payMerchantActivityFlags = Intent.FLAG_ACTIVITY_NEW_TASK
    var scanqrActivityFlags = Intent.FLAG_ACTIVITY_NEW_TASK
    var deleteType: String = ""
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var paymerchantRefreshCallback: PaymerchantRefreshCallback
}
