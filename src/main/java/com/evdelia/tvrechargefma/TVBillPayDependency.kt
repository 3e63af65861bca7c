/*
 * Gathers default request parameters for a TV bill-payment flow in one mutable object, most of
 * them fixed strings that callers can overwrite. Only the language and mobile number come from the
 * platform's money-user info, read once when an instance is built, so each new instance reflects
 * the user at construction time.
 */
package com.evdelia.tvrechargefma

import android.content.Intent
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSPaymentInstrument
import com.evdelia.platformsdk.data.PlatformDataManager

class TVBillPayDependency {
    var paymentMode: OMSPaymentInstrument? = null
    var showClass: Class<*>? = null
    var showAnimation: Boolean = false

        var userid = "US.10000000000000001"
        var initiator = "sender"
        var externalReferenceId = "EXT12"
        var remarks = ""
        var paymerchanttype = "BILLPAY"
        var language1: String? = null
        var msisdn: String? = null
        var serviceFlowId = "MERCHPAYOAP"
        var senderUserRole = "Customer"
        var receiverUserRole = "Customer"
        var transactorIdType = "billerCode"
        var workspaceIdUserinfo = "BUSINESS"
        var getFeesType = "BILLPAY"
        var customerCode = "12"
        var addFavServiceId = "BILLPAY"
        var payMerchantActivityFlags = Intent.FLAG_ACTIVITY_NEW_TASK
        var scanqrActivityFlags = Intent.FLAG_ACTIVITY_NEW_TASK
        var deleteType = ""
        var selectedOperatorId = ""
        var serviceFlowKhaltiId = "PRABHUPAY"
        var waterBillPaymentService = "Water_Bill_Payment"


        var addressDetailsActivityFlags = Intent.FLAG_ACTIVITY_NEW_TASK
        var couponCodeStatus: Boolean = true

        /**
         * Runs after the property initializers above, so language1 and msisdn start as null and
         * are then set from the platform's returned values.
         */
        init {
            val moneyUserInfo = PlatformDataManager.getMoneyUserInfo()
            language1 = moneyUserInfo.getUserLanguage()

            val moneyUserInfo1 = PlatformDataManager.getMoneyUserInfo()
            msisdn = moneyUserInfo1.getUserMobileNumber()
        }
}
