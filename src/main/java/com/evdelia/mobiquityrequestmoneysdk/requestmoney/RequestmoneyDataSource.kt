/*
 * Builds the request-money and fee-enquiry payloads and sends them through the request-money API
 * service, returning the Observable for the caller to subscribe to. Both methods fill a receiver
 * part, a sender part and then the main payload in the same way. Fixed values come from the
 * RequestmoneySDK settings, the receiver's number and the language come from the
 * PlatformDataManager user info, and both source and bearer code take the CoreSDK source. Only the
 * submit call carries the PIN, and only the fee request sets requestedServiceCode.
 */
package com.evdelia.mobiquityrequestmoneysdk.requestmoney

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityrequestmoneysdk.RequestmoneySDK
import com.evdelia.mobiquityrequestmoneysdk.data.RequestmoneyEndpointConstants
import com.evdelia.mobiquityrequestmoneysdk.data.remote.RequestmoneyApiClient
import com.evdelia.mobiquityrequestmoneysdk.requestmoney.model.MobiquityReciever
import com.evdelia.mobiquityrequestmoneysdk.requestmoney.model.MobiquityTxnTransactorPinDAO
import com.evdelia.mobiquityrequestmoneysdk.requestmoney.model.RequestmoneyFeesRequest
import com.evdelia.mobiquityrequestmoneysdk.requestmoney.model.RequestmoneyFeesResponse
import com.evdelia.mobiquityrequestmoneysdk.requestmoney.model.RequestmoneyRequest
import com.evdelia.mobiquityrequestmoneysdk.requestmoney.model.RequestmoneyResponse
import com.evdelia.platformsdk.data.PlatformDataManager
import io.reactivex.Observable

class RequestmoneyDataSource(
    private val requestmoneySDK: RequestmoneySDK
) {

    fun requestMoneyRequest(amount: String, remarks: String,
                            senderMsisdn: String, pin: String):
            Observable<RequestmoneyResponse> {

        val requestmoneyRequest = RequestmoneyRequest()
        val mobiquityReciever = MobiquityReciever()
        val mobiquityTxnTransactorPinDAO = MobiquityTxnTransactorPinDAO()

        //Receiver Params
        mobiquityReciever.pin = pin
        // The same PIN fills both pin and mpin of the receiver.
        mobiquityReciever.mpin = pin
        mobiquityReciever.idType = requestmoneySDK.requestMoneyReceiverIdType
        mobiquityReciever.productId = requestmoneySDK.requestMoneyReceiverProductId
        mobiquityReciever.userRole = requestmoneySDK.requestMoneyRequestUserRole
        // The receiver is the user stored in PlatformDataManager, and its number is read fresh on
        // each call.
        mobiquityReciever.idValue = PlatformDataManager.getMoneyUserInfo().userMobileNumber

        //Sender Params
        mobiquityTxnTransactorPinDAO.idType = requestmoneySDK.requestMoneySenderIdType
        // The sender is identified by the number passed in, while its id type and product come
        // from the SDK settings.
        mobiquityTxnTransactorPinDAO.idValue = senderMsisdn
        mobiquityTxnTransactorPinDAO.productId = requestmoneySDK.requestMoneySenderProductId
        // Receiver and sender share one user-role setting.
        mobiquityTxnTransactorPinDAO.userRole = requestmoneySDK.requestMoneyRequestUserRole

        //Main Payload
        requestmoneyRequest.serviceCode = requestmoneySDK.requestMoneyServiceCode
        requestmoneyRequest.currency = requestmoneySDK.requestMoneyCurrency
        requestmoneyRequest.receiver = mobiquityReciever
        requestmoneyRequest.transactionAmount = amount
        requestmoneyRequest.externalReferenceId = requestmoneySDK.requestMoneyExternalReferenceId
        // bearerCode and source are both set to the same CoreSDK source value.
        requestmoneyRequest.bearerCode = CoreSDK.getInstance().source
        requestmoneyRequest.source = CoreSDK.getInstance().source
        requestmoneyRequest.language = PlatformDataManager.getMoneyUserInfo().userLocale
        requestmoneyRequest.sender = mobiquityTxnTransactorPinDAO
        requestmoneyRequest.initiator = requestmoneySDK.requestMoneyInitiator
        requestmoneyRequest.remarks = remarks

        // Extra params from the SDK settings are copied one by one; with an empty map nothing is
        // added.
        for ((key, value) in requestmoneySDK.requestMoneyExtraParam) {
            requestmoneyRequest.setAdditionalParams(key, value)
        }

        // With Retrofit's RxJava Observable, nothing is sent until the caller subscribes, and
        // network or HTTP errors reach the subscriber through onError.
        return RequestmoneyApiClient.apiClient
            .getRequestMoney(
                RequestmoneyEndpointConstants.REQUESTMONEY_SERVICE_ENDPOINT,
                requestmoneyRequest
            )
    }



    /**
     * Mirrors requestMoneyRequest field for field except that no PIN is set and
     * requestedServiceCode is added, so the fee and submit payloads for the same amount, remarks
     * and sender differ only in those fields.
     */
    fun requestMoneyGetFeesRequest(amount: String, remarks: String,
                                   senderMsisdn: String):
            Observable<RequestmoneyFeesResponse> {

        val requestmoneyFeesRequest = RequestmoneyFeesRequest()
        val mobiquityReciever = MobiquityReciever()
        val mobiquityTxnTransactorPinDAO = MobiquityTxnTransactorPinDAO()

        //Receiver Params
        mobiquityReciever.idType = requestmoneySDK.requestMoneyReceiverIdType
        mobiquityReciever.productId = requestmoneySDK.requestMoneyReceiverProductId
        // The receiver is again the stored user's mobile number, matching the submit call.
        mobiquityReciever.idValue = PlatformDataManager.getMoneyUserInfo().userMobileNumber
        mobiquityReciever.userRole = requestmoneySDK.requestMoneyRequestUserRole

        //Sender Params
        mobiquityTxnTransactorPinDAO.idType = requestmoneySDK.requestMoneySenderIdType
        mobiquityTxnTransactorPinDAO.idValue = senderMsisdn
        mobiquityTxnTransactorPinDAO.productId = requestmoneySDK.requestMoneySenderProductId
        mobiquityTxnTransactorPinDAO.userRole = requestmoneySDK.requestMoneyRequestUserRole

        //Main Payload
        requestmoneyFeesRequest.serviceCode = requestmoneySDK.requestMoneyServiceCode
        // serviceCode and requestedServiceCode come from two separate SDK settings.
        requestmoneyFeesRequest.requestedServiceCode = requestmoneySDK.requestMoneyRequestServiceCode
        requestmoneyFeesRequest.currency = requestmoneySDK.requestMoneyCurrency
        requestmoneyFeesRequest.receiver = mobiquityReciever
        requestmoneyFeesRequest.transactionAmount = amount
        requestmoneyFeesRequest.externalReferenceId = requestmoneySDK.requestMoneyExternalReferenceId
        requestmoneyFeesRequest.bearerCode = CoreSDK.getInstance().source
        requestmoneyFeesRequest.source = CoreSDK.getInstance().source
        requestmoneyFeesRequest.language = PlatformDataManager.getMoneyUserInfo().userLocale
        requestmoneyFeesRequest.sender = mobiquityTxnTransactorPinDAO
        requestmoneyFeesRequest.initiator = requestmoneySDK.requestMoneyInitiator
        requestmoneyFeesRequest.remarks = remarks

        // The same extra params are added here as in the submit call.
        for ((key, value) in requestmoneySDK.requestMoneyExtraParam) {
            requestmoneyFeesRequest.setAdditionalParams(key, value)
        }

        // Posts to the get-fees endpoint rather than the main request-money endpoint.
        return RequestmoneyApiClient.apiClient
            .getRequestMoneyGetFees(
                RequestmoneyEndpointConstants.REQUESTMONEY_GETFEES_SERVICE_ENDPOINT,
                requestmoneyFeesRequest
            )
    }

}
