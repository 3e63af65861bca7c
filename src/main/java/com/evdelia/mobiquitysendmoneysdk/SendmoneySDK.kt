/*
 * Holds the caller-supplied settings for a send-money request: sender and receiver identifiers and
 * roles, currency, PIN, product and service codes, extra parameter maps and the flow callbacks.
 * Calling init stores this instance itself in SendmoneyModule.sendmoneySDK, so later changes to
 * its properties are visible through that shared reference. Values can be set through the Kotlin
 * properties or through the assign-named methods for Java callers.
 */
package com.evdelia.mobiquitysendmoneysdk

import com.evdelia.mobiquitysendmoneysdk.sendmoney.SendmoneyFlowCallBack
import com.evdelia.mobiquitysendmoneysdk.sendmoney.SendmoneyGetFeesFlowCallBack
import com.evdelia.mobiquitysendmoneysdk.sendmoney.SendmoneyModule

class SendmoneySDK {
    /**
     * Both callbacks must be assigned before their first read, since reading an unassigned
     * lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var sendmoneyFlowCallBack: SendmoneyFlowCallBack
    lateinit var sendmoneyGetFeesFlowCallBack: SendmoneyGetFeesFlowCallBack
    /**
     * Both maps start empty. Assigning a map stores the caller's reference, so later changes the
     * caller makes to that map are seen here.
     */
    var sendmoneyExtraParam: HashMap<String, Any> = HashMap()
    var getFeeAdditionalParams: HashMap<String, Any> = HashMap()
    /**
     * String settings default to the empty string rather than null, so an unset value cannot be
     * told apart from one set to empty.
     */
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

    /**
     * Calling init on a second instance replaces the first in SendmoneyModule.sendmoneySDK.
     */
    fun init() {
        SendmoneyModule.sendmoneySDK = this

    }

    @JvmName("assignExternalReferenceId") fun setExternalReferenceId(value: String) { externalReferenceId = value }
    @JvmName("assignGetfeesServiceCode") fun setGetfeesServiceCode(value: String) { getfeesServiceCode = value }
    @JvmName("assignRemarks") fun setRemarks(value: String) { remarks = value }
    @JvmName("assignRequestedServiceCode") fun setRequestedServiceCode(value: String) { requestedServiceCode = value }
    @JvmName("assignSendMoneyCurrency") fun setSendMoneyCurrency(value: String) { sendMoneyCurrency = value }
    @JvmName("assignSendMoneyPin") fun setSendMoneyPin(value: String) { sendMoneyPin = value }
    @JvmName("assignSendMoneyProductId") fun setSendMoneyProductId(value: String) { sendMoneyProductId = value }
    @JvmName("assignSendMoneyReceiverIdType") fun setSendMoneyReceiverIdType(value: String) { sendMoneyReceiverIdType = value }
    @JvmName("assignSendMoneyReceiverIdValue") fun setSendMoneyReceiverIdValue(value: String) { sendMoneyReceiverIdValue = value }
    @JvmName("assignSendMoneyReceiverIdentificationNo") fun setSendMoneyReceiverIdentificationNo(value: String) { sendMoneyReceiverIdentificationNo = value }
    @JvmName("assignSendMoneyReceiverUserRole") fun setSendMoneyReceiverUserRole(value: String) { sendMoneyReceiverUserRole = value }
    @JvmName("assignSendMoneyRegisterInitiator") fun setSendMoneyRegisterInitiator(value: String) { sendMoneyRegisterInitiator = value }
    @JvmName("assignSendMoneySenderIdType") fun setSendMoneySenderIdType(value: String) { sendMoneySenderIdType = value }
    @JvmName("assignSendMoneySenderIdValue") fun setSendMoneySenderIdValue(value: String) { sendMoneySenderIdValue = value }
    @JvmName("assignSendMoneySenderIdentificationNo") fun setSendMoneySenderIdentificationNo(value: String) { sendMoneySenderIdentificationNo = value }
    @JvmName("assignSendMoneySenderUserRole") fun setSendMoneySenderUserRole(value: String) { sendMoneySenderUserRole = value }
    @JvmName("assignSendmoneyExtraParam") fun setSendmoneyExtraParam(value: HashMap<String, Any>) { sendmoneyExtraParam = value }
    /**
     * This also sets the lateinit get-fees callback; sendmoneyFlowCallBack has no assign method
     * and is set only through its property.
     */
    @JvmName("assignSendmoneyGetFeesFlowCallBack") fun setSendmoneyGetFeesFlowCallBack(value: SendmoneyGetFeesFlowCallBack) { sendmoneyGetFeesFlowCallBack = value }
    @JvmName("assignServiceCode") fun setServiceCode(value: String) { serviceCode = value }
    @JvmName("assignTransactionMode") fun setTransactionMode(value: String) { transactionMode = value }
}
