/*
 * Holds the settings for a bill payment flow as mutable properties on each instance, most with
 * literal defaults. biller, counter and billPayHomeRefreshCallback are lateinit, so each must be
 * assigned before its first read, or Kotlin throws UninitializedPropertyAccessException. language1
 * and msisdn are read from PlatformDataManager's money user info once, when the instance is
 * constructed. Later changes there are not picked up unless the properties are reassigned.
 */
package com.evdelia.billpayfmacore

import android.content.Intent
import com.evdelia.billpayfmacore.billPayHome.BillPayHomeRefreshCallback
import com.evdelia.billpayfmacore.chooseBillerOrCounter.SearchDataModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSPaymentInstrument
import com.evdelia.platformsdk.data.PlatformDataManager

public class BillPayDependency {

    var showAnimation = false

    lateinit var biller: SearchDataModel
    lateinit var counter: SearchDataModel

    var showClass: Class<*>? = null

    var paymentMode: OMSPaymentInstrument? = null

    lateinit var billPayHomeRefreshCallback: BillPayHomeRefreshCallback

    var userid = "US.89481619082029444"
    var initiator = "sender"
    var externalReferenceId = "EXT12"
    var remarks = ""
    var paymerchanttype = "BILLPAY"
    var language1 = PlatformDataManager.getMoneyUserInfo().userLanguage
    var msisdn = PlatformDataManager.getMoneyUserInfo().userMobileNumber
    var serviceFlowId : String = "MERCHPAYOAP"
    var senderUserRole : String = "Customer"
    var receiverUserRole : String = "Customer"
    var transactorIdType : String = "billerCode"
    var workspaceIdUserinfo : String = "BUSINESS"
    var getFeesType : String = "BILLPAY"
    var customerCode: String = "12"
    var addFavServiceId: String = "BILLPAY"
    /**
     * FLAG_ACTIVITY_NEW_TASK starts the target activity in a new task, which Android requires when
     * starting an activity from a non-activity context.
     */
    var payMerchantActivityFlags: Int = Intent.FLAG_ACTIVITY_NEW_TASK
    var scanqrActivityFlags: Int = Intent.FLAG_ACTIVITY_NEW_TASK
    var deleteType: String = ""
    var SERVICE_TYPE: String = "NEA_GETC"
    var partnerName: String = "NEA"
    var serviceCode: String = "BILLPAY"
    var serviceFlowKhaltiId: String = "KHALTI"
    var WATER_SERVICE_TYPE: String = "KHANEPANI_GETC"
    var waterPartnerName: String = "KHANEPANI"
    var waterBillPaymentService: String = "Water_Bill_Payment"
    var electricityBillPaymentService: String = "Electricity_Bill_Payment"
    var billPayPartnerName: String = "NEA"
    var billPayCustomerName: String = "Sample Customer"
    var addressDetailsActivityFlags: Int = Intent.FLAG_ACTIVITY_NEW_TASK
    var couponCodeStatus: Boolean = true
    var consumerScNumber: String = ""
    var consumerId: String = ""
}
