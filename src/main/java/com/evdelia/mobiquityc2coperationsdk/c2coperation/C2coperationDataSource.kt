/*
 * Builds the request bodies for the C2C operation and get-fees calls from the typed MSISDN and
 * amount plus settings read from the C2coperationSDK instance. It returns the API client's
 * Observable without subscribing to it. Both requests fill the same header fields and share the
 * receiver and sender builders. The operation sender carries the PIN and the fees sender an empty
 * one. Extra key/value parameters from the SDK are copied onto each request last.
 */
package com.evdelia.mobiquityc2coperationsdk.c2coperation

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityc2coperationsdk.C2coperationSDK
import com.evdelia.mobiquityc2coperationsdk.c2coperation.model.C2CGetFeesReceiver
import com.evdelia.mobiquityc2coperationsdk.c2coperation.model.C2CGetFeesRequest
import com.evdelia.mobiquityc2coperationsdk.c2coperation.model.C2CGetFeesSender
import com.evdelia.mobiquityc2coperationsdk.c2coperation.model.C2CoperationFeesResponse
import com.evdelia.mobiquityc2coperationsdk.c2coperation.model.C2CoperationRequest
import com.evdelia.mobiquityc2coperationsdk.c2coperation.model.C2CoperationResponse
import com.evdelia.mobiquityc2coperationsdk.data.C2coperationEndpointConstants
import com.evdelia.mobiquityc2coperationsdk.data.remote.C2coperationApiClient

import io.reactivex.Observable

class C2coperationDataSource(val c2CoperationSDK: C2coperationSDK) {
    fun c2cOperations(msisdn: String, amount: String, mpin: String): Observable<C2CoperationResponse> {
        val c2CoperationRequest = C2CoperationRequest()
        c2CoperationRequest.language = c2CoperationSDK.language
        c2CoperationRequest.transactionAmount = amount
        // bearerCode and source both take CoreSDK's source value.
        c2CoperationRequest.bearerCode = CoreSDK.getInstance().source
        c2CoperationRequest.source = CoreSDK.getInstance().source
        c2CoperationRequest.externalReferenceId = c2CoperationSDK.externalReferenceId
        c2CoperationRequest.currency = c2CoperationSDK.currencyCode
        c2CoperationRequest.remarks = c2CoperationSDK.remarks
        c2CoperationRequest.initiator = c2CoperationSDK.initiator
        val receiverModel = getReceiverModel(msisdn)
        c2CoperationRequest.receiver = receiverModel
        val senderModel = getSenderModel(mpin)
        c2CoperationRequest.sender = senderModel
        val additionalParams = c2CoperationSDK.additionalParams
        // Each map entry is passed to setAdditionalParams, so an empty map adds nothing to the
        // request.
        for ((key, value) in additionalParams) {
            c2CoperationRequest.setAdditionalParams(key, value)
        }
        // Subscribing and choosing threads are left to the caller, here the view model.
        return C2coperationApiClient.apiClient.c2cOperation(C2coperationEndpointConstants.SERVICE_ENDPOINT, c2CoperationRequest)
    }

    fun getfees(msisdn: String, amount: String): Observable<C2CoperationFeesResponse> {
        val c2CGetFeesRequest = C2CGetFeesRequest()
        c2CGetFeesRequest.language = c2CoperationSDK.language
        c2CGetFeesRequest.transactionAmount = amount
        c2CGetFeesRequest.bearerCode = CoreSDK.getInstance().source
        c2CGetFeesRequest.source = CoreSDK.getInstance().source
        c2CGetFeesRequest.externalReferenceId = c2CoperationSDK.externalReferenceId
        c2CGetFeesRequest.currency = c2CoperationSDK.currencyCode
        c2CGetFeesRequest.remarks = c2CoperationSDK.remarks
        c2CGetFeesRequest.initiator = c2CoperationSDK.initiator
        val receiverModel = getReceiverModel(msisdn)
        c2CGetFeesRequest.receiver = receiverModel
        // The fees request carries no PIN: its sender is built with an empty mpin.
        val senderModel = getSenderModel("")
        c2CGetFeesRequest.sender = senderModel

        // Only the fees request sets these service codes, and it reads getFeesAdditionalParams
        // rather than additionalParams.
        c2CGetFeesRequest.serviceCode = c2CoperationSDK.getFeesServiceCode
        c2CGetFeesRequest.requestedServiceCode = c2CoperationSDK.getFeesRequestedServiceCode

        val additionalParams = c2CoperationSDK.getFeesAdditionalParams
        for ((key, value) in additionalParams) {
            c2CGetFeesRequest.setAdditionalParams(key, value)
        }
        return C2coperationApiClient.apiClient.getFees(C2coperationEndpointConstants.GETFEES_SERVICE_ENDPOINT, c2CGetFeesRequest)
    }

    /**
     * Shared by both requests, so the operation's receiver is also a C2CGetFeesReceiver. idValue
     * is the MSISDN the user typed, while ID type, product and identification number come from SDK
     * settings.
     */
    private fun getReceiverModel(msisdn: String): C2CGetFeesReceiver {
        val feesReceiver = C2CGetFeesReceiver()
        feesReceiver.idType = c2CoperationSDK.getFeesReceiverIDType
        feesReceiver.productId = c2CoperationSDK.getFeesReceiverProductId
        feesReceiver.idValue = msisdn
        feesReceiver.identificationNo = c2CoperationSDK.receiverUserId
        return feesReceiver
    }

    /**
     * Every sender field comes from the SDK's get-fees sender settings except mpin, which is the
     * only value that varies per call.
     */
    private fun getSenderModel(mpin: String): C2CGetFeesSender {
        val feesSender = C2CGetFeesSender()
        feesSender.idType = c2CoperationSDK.getFeesSenderIDType
        feesSender.productId = c2CoperationSDK.getFeesSenderProductId
        feesSender.idValue = c2CoperationSDK.getFeesSenderIdValue
        feesSender.mpin = mpin
        return feesSender
    }
}
