/*
 * Turns the values held in SendmoneySDK into request bodies and sends them through
 * SendmoneyApiClient. It covers four calls: a transfer and a fee quote, each in a registered and
 * an unregistered form. Every method copies the sender, receiver and transaction fields, adds the
 * bearer code from CoreSDK and the locale from PlatformDataManager, and appends the extra
 * parameters last. No state is kept between calls. Each field is read when the method runs, so the
 * SDK fields must be set before that.
 */
package com.evdelia.mobiquitysendmoneysdk.sendmoney

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquitysendmoneysdk.SendmoneySDK
import com.evdelia.mobiquitysendmoneysdk.data.SendmoneyEndpointConstants
import com.evdelia.mobiquitysendmoneysdk.data.remote.SendmoneyApiClient
import com.evdelia.mobiquitysendmoneysdk.sendmoney.model.SendmoneyFeesRequest
import com.evdelia.mobiquitysendmoneysdk.sendmoney.model.SendmoneyFeesResponse
import com.evdelia.mobiquitysendmoneysdk.sendmoney.model.SendmoneyRegisterReceiver
import com.evdelia.mobiquitysendmoneysdk.sendmoney.model.SendmoneyRegisterRequest
import com.evdelia.mobiquitysendmoneysdk.sendmoney.model.SendmoneyRegisterResponse
import com.evdelia.mobiquitysendmoneysdk.sendmoney.model.SendmoneyRegisterSender
import com.evdelia.mobiquitysendmoneysdk.sendmoney.model.SendmoneyUnRegisterFeesRequest
import com.evdelia.mobiquitysendmoneysdk.sendmoney.model.SendmoneyUnRegisterReceiver
import com.evdelia.mobiquitysendmoneysdk.sendmoney.model.SendmoneyUnRegisterRequest
import com.evdelia.mobiquitysendmoneysdk.sendmoney.model.SendmoneyUnRegisterSender
import com.evdelia.platformsdk.data.PlatformDataManager
import io.reactivex.Observable

/**
 * The SDK instance is shared with whoever configured it; each method reads it again on every call.
 */
class SendmoneyDataSource(private val sendmoneySDK: SendmoneySDK) {

    /**
     * Registered transfer. Both parties carry identificationNo and userRole, and the request uses
     * serviceCode and sendmoneyExtraParam.
     */
    fun sendMoneyRegister(amount: String): Observable<SendmoneyRegisterResponse> {
        val registerRequest: SendmoneyRegisterRequest = SendmoneyRegisterRequest()
        val receiver: SendmoneyRegisterReceiver = SendmoneyRegisterReceiver()
        val sender: SendmoneyRegisterSender = SendmoneyRegisterSender()
        // The same sendMoneyProductId is written to both receiver and sender.
        receiver.identificationNo = sendmoneySDK.sendMoneyReceiverIdentificationNo
        receiver.idType = sendmoneySDK.sendMoneyReceiverIdType
        receiver.userRole = sendmoneySDK.sendMoneyReceiverUserRole
        receiver.productId = sendmoneySDK.sendMoneyProductId
        receiver.idValue = sendmoneySDK.sendMoneyReceiverIdValue
        sender.identificationNo = sendmoneySDK.sendMoneySenderIdentificationNo
        sender.idType = sendmoneySDK.sendMoneySenderIdType
        sender.userRole = sendmoneySDK.sendMoneySenderUserRole
        sender.productId = sendmoneySDK.sendMoneyProductId
        sender.idValue = sendmoneySDK.sendMoneySenderIdValue
        // Only the sender carries the PIN.
        sender.mpin = sendmoneySDK.sendMoneyPin
        registerRequest.remarks = sendmoneySDK.remarks
        // The bearer code comes from CoreSDK, not from the send-money SDK.
        registerRequest.bearerCode = CoreSDK.getInstance().source
        registerRequest.currency = sendmoneySDK.sendMoneyCurrency
        registerRequest.initiator = sendmoneySDK.sendMoneyRegisterInitiator
        // The language is looked up anew on each call, so a locale change applies to the next
        // request.
        registerRequest.language = PlatformDataManager.getMoneyUserInfo().userLocale
        registerRequest.transactionAmount = amount
        // Transfers use serviceCode, while fee quotes use getfeesServiceCode.
        registerRequest.setServiceCode(sendmoneySDK.serviceCode)
        registerRequest.sender = sender
        registerRequest.receiver = receiver
        // Extra parameters are added after all fixed fields; an empty map adds nothing.
        for ((key, value) in sendmoneySDK.sendmoneyExtraParam) {
            registerRequest.setAdditionalParams(key, value)
        }
        // The returned Observable is not subscribed here; the caller decides when and on which
        // thread to subscribe.
        return SendmoneyApiClient.apiClient.p2pRegisterOperation(SendmoneyEndpointConstants
            .SERVICE_ENDPOINT, registerRequest)
    }

    /**
     * Unregistered transfer. The parties carry only idType and idValue, the sender also carries
     * productId and the PIN, and the request adds externalReferenceId and transactionMode. Unlike
     * the registered form, no service code is set here.
     */
    fun sendMoneyUnRegister(amount: String): Observable<SendmoneyRegisterResponse> {
        val registerRequest: SendmoneyUnRegisterRequest = SendmoneyUnRegisterRequest()
        val receiver: SendmoneyUnRegisterReceiver = SendmoneyUnRegisterReceiver()
        val sender: SendmoneyUnRegisterSender = SendmoneyUnRegisterSender()
        // The receiver gets no productId, userRole or identificationNo in this form.
        receiver.idType = sendmoneySDK.sendMoneyReceiverIdType
        receiver.idValue = sendmoneySDK.sendMoneyReceiverIdValue
        sender.idType = sendmoneySDK.sendMoneySenderIdType
        sender.productId = sendmoneySDK.sendMoneyProductId
        sender.idValue = sendmoneySDK.sendMoneySenderIdValue
        sender.mpin = sendmoneySDK.sendMoneyPin
        registerRequest.bearerCode = CoreSDK.getInstance().source
        registerRequest.currency = sendmoneySDK.sendMoneyCurrency
        registerRequest.initiator = sendmoneySDK.sendMoneyRegisterInitiator
        registerRequest.language = PlatformDataManager.getMoneyUserInfo().userLocale
        registerRequest.transactionAmount = amount
        // Only the unregistered forms send externalReferenceId and transactionMode.
        registerRequest.externalReferenceId = sendmoneySDK.externalReferenceId
        registerRequest.transactionMode = sendmoneySDK.transactionMode
        registerRequest.remarks = sendmoneySDK.remarks
        registerRequest.sendmoneyUnRegisterSender = sender
        registerRequest.sendmoneyUnRegisterReceiver = receiver
        // Uses the same sendmoneyExtraParam map as the registered transfer.
        for ((key, value) in sendmoneySDK.sendmoneyExtraParam) {
            registerRequest.setAdditionalParams(key, value)
        }
        // This call goes to the unregistered path but decodes into the same response type as the
        // registered transfer.
        return SendmoneyApiClient.apiClient.p2pUnRegisterOperation(SendmoneyEndpointConstants
            .SERVICE_ENDPOINT_UNREGISTERED, registerRequest)
    }

    /**
     * Registered fee quote. The parties are built exactly as in sendMoneyRegister, but no remarks
     * are set.
     */
    fun getfees(amount: String): Observable<SendmoneyFeesResponse> {
        val registerRequest: SendmoneyFeesRequest = SendmoneyFeesRequest()
        val sender: SendmoneyRegisterSender = SendmoneyRegisterSender()
        val receiver: SendmoneyRegisterReceiver = SendmoneyRegisterReceiver()
        receiver.identificationNo = sendmoneySDK.sendMoneyReceiverIdentificationNo
        receiver.idType = sendmoneySDK.sendMoneyReceiverIdType
        receiver.productId = sendmoneySDK.sendMoneyProductId
        receiver.idValue = sendmoneySDK.sendMoneyReceiverIdValue
        receiver.userRole = sendmoneySDK.sendMoneyReceiverUserRole
        sender.identificationNo = sendmoneySDK.sendMoneySenderIdentificationNo
        sender.idType = sendmoneySDK.sendMoneySenderIdType
        sender.productId = sendmoneySDK.sendMoneyProductId
        sender.idValue = sendmoneySDK.sendMoneySenderIdValue
        sender.mpin = sendmoneySDK.sendMoneyPin
        sender.userRole = sendmoneySDK.sendMoneySenderUserRole

        // The amount is passed on as the same string, without any parsing, just as in the transfer
        // calls.
        registerRequest.bearerCode = CoreSDK.getInstance().source
        registerRequest.currency = sendmoneySDK.sendMoneyCurrency
        registerRequest.initiator = sendmoneySDK.sendMoneyRegisterInitiator
        registerRequest.language = PlatformDataManager.getMoneyUserInfo().userLocale
        registerRequest.transactionAmount = amount
        registerRequest.sender = sender
        registerRequest.receiver = receiver
        // The fee service code and the requested service code are set separately; both come from
        // the SDK.
        registerRequest.setServiceCode(sendmoneySDK.getfeesServiceCode)
        registerRequest.setRequestedServiceCode(sendmoneySDK.requestedServiceCode)
        // Fee quotes draw their extras from getFeeAdditionalParams, not sendmoneyExtraParam, so
        // transfer extras never reach a fee request.
        for ((key, value) in sendmoneySDK.getFeeAdditionalParams) {
            registerRequest.setAdditionalParams(key, value)
        }
        // Sent to GETFEES_SERVICE_ENDPOINT, which is read from its own string resource.
        return SendmoneyApiClient.apiClient.getFees(SendmoneyEndpointConstants
            .GETFEES_SERVICE_ENDPOINT, registerRequest)
    }

    /**
     * Unregistered fee quote. The parties and fields match sendMoneyUnRegister, and the service
     * codes and extras match getfees.
     */
    fun getfeesUnRegister(amount: String): Observable<SendmoneyFeesResponse> {
        val registerRequest: SendmoneyUnRegisterFeesRequest = SendmoneyUnRegisterFeesRequest()
        val receiver: SendmoneyUnRegisterReceiver = SendmoneyUnRegisterReceiver()
        val sender: SendmoneyUnRegisterSender = SendmoneyUnRegisterSender()
        receiver.idType = sendmoneySDK.sendMoneyReceiverIdType
        receiver.idValue = sendmoneySDK.sendMoneyReceiverIdValue
        sender.idType = sendmoneySDK.sendMoneySenderIdType
        sender.productId = sendmoneySDK.sendMoneyProductId
        sender.idValue = sendmoneySDK.sendMoneySenderIdValue
        sender.mpin = sendmoneySDK.sendMoneyPin
        registerRequest.bearerCode = CoreSDK.getInstance().source
        registerRequest.currency = sendmoneySDK.sendMoneyCurrency
        registerRequest.initiator = sendmoneySDK.sendMoneyRegisterInitiator
        registerRequest.language = PlatformDataManager.getMoneyUserInfo().userLocale
        registerRequest.transactionAmount = amount
        // Unlike the registered fee quote, this form also carries the reference, the mode and the
        // remarks.
        registerRequest.externalReferenceId = sendmoneySDK.externalReferenceId
        registerRequest.transactionMode = sendmoneySDK.transactionMode
        registerRequest.remarks = sendmoneySDK.remarks
        registerRequest.sendmoneyUnRegisterSender = sender
        registerRequest.sendmoneyUnRegisterReceiver = receiver
        // Sets the fee service codes that the unregistered transfer leaves out.
        registerRequest.setServiceCode(sendmoneySDK.getfeesServiceCode)
        registerRequest.setRequestedServiceCode(sendmoneySDK.requestedServiceCode)
        for ((key, value) in sendmoneySDK.getFeeAdditionalParams) {
            registerRequest.setAdditionalParams(key, value)
        }
        // Sent to the unregistered fee path, and decodes into the same SendmoneyFeesResponse as
        // the registered quote.
        return SendmoneyApiClient.apiClient.getFeesUnRegister(SendmoneyEndpointConstants
            .GETFEES_SERVICE_ENDPOINT_UNREGISTERED, registerRequest)
    }
}
