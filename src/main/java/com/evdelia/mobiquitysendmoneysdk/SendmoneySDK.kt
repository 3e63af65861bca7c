package com.evdelia.mobiquitysendmoneysdk

import com.evdelia.mobiquitysendmoneysdk.sendmoney.SendmoneyFlowCallBack
import com.evdelia.mobiquitysendmoneysdk.sendmoney.SendmoneyGetFeesFlowCallBack
import com.evdelia.mobiquitysendmoneysdk.sendmoney.SendmoneyModule

/**
 * Holds the request values for the send-money flow. The strings stay "" until the host sets them.
 */
class SendmoneySDK {
    /**
     * Both callbacks must be assigned before they are read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sendmoneyFlowCallBack: SendmoneyFlowCallBack
    lateinit var sendmoneyGetFeesFlowCallBack: SendmoneyGetFeesFlowCallBack
    var sendmoneyExtraParam: HashMap<String, Any> = HashMap()
    var getFeeAdditionalParams: HashMap<String, Any> = HashMap()
    var sendMoneyCurrency = ""
    var sendMoneyRegisterInitiator = ""
    var sendMoneyReceiverIdType = ""
    var sendMoneySenderIdType = ""
    var sendMoneyProductId = ""
    var sendMoneyPin = ""
    var sendMoneyReceiverIdentificationNo = ""
    var sendMoneySenderIdentificationNo = ""
    var sendMoneyReceiverIdValue = ""
    var sendMoneyReceiverUserRole = ""
    var sendMoneySenderIdValue = ""
    var sendMoneySenderUserRole = ""
    var requestedServiceCode = ""
    var serviceCode = ""
    var getfeesServiceCode = ""
    var externalReferenceId = ""
    var transactionMode = ""
    var remarks = ""

    fun init() {
        // Only one instance is registered at a time. A later init() replaces the earlier one.
        SendmoneyModule.sendmoneySDK = this

    }
}
