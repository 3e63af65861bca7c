/*
 * Builds the two request bodies sent to the wallet back end: a transfer and a fee quote. Values
 * come from the IntrawallettransferSDK object passed in, the user locale from PlatformDataManager,
 * and the source from CoreSDK. Each method fills a fresh request and a fresh MobiquityTxnCommonDAO
 * sender, and copies in the caller's amount unchanged. It then hands the request to
 * IntrawalletTransferApiClient and returns that Observable as is. Nothing is cached between calls,
 * so every SDK value is read at call time.
 */
package com.evdelia.mobiquityintrawallettransfersdk.intrawallettransfer

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityintrawallettransfersdk.IntrawallettransferSDK
import com.evdelia.mobiquityintrawallettransfersdk.data.IntrawalletTransferEndpointConstants
import com.evdelia.mobiquityintrawallettransfersdk.data.remote.IntrawalletTransferApiClient
import com.evdelia.mobiquityintrawallettransfersdk.intrawallettransfer.model.IntrawallettransferFeesRequest
import com.evdelia.mobiquityintrawallettransfersdk.intrawallettransfer.model.IntrawallettransferFeesResponse
import com.evdelia.mobiquityintrawallettransfersdk.intrawallettransfer.model.IntrawallettransferRequest
import com.evdelia.mobiquityintrawallettransfersdk.intrawallettransfer.model.IntrawallettransferResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityTxnCommonDAO
import com.evdelia.platformsdk.data.PlatformDataManager
import io.reactivex.Observable

/**
 * Keeps a reference to the SDK object rather than copying its fields. Changes made to that object
 * before a call are therefore picked up by the next request.
 */
class IntrawallettransferDataSource( private val intrawallettransferSDK: IntrawallettransferSDK) {

    /**
     * The amount string is passed through with no parsing or validation, so "12.50" is sent
     * exactly as "12.50". The result is the api client's Observable for SERVICE_ENDPOINT.
     */
    fun intrawalletTransfer(amount :String): Observable<IntrawallettransferResponse> {

        //create the request object
        val intrawalletTransferRequest = IntrawallettransferRequest()

        //create commontxndao object
        val commonTxnDAO = MobiquityTxnCommonDAO()
        // The transfer sender carries the identity fields plus mpin, tpin and pin. The fee request
        // builds its sender from the identity fields only.
        commonTxnDAO.idType = intrawallettransferSDK.intrawalletTransferIdType
        commonTxnDAO.productId= intrawallettransferSDK.intrawalletTransferProductId
        commonTxnDAO.idValue= intrawallettransferSDK.intrawalletTransferIdValue
        commonTxnDAO.mpin=intrawallettransferSDK.intrawalletTransferMPin
        commonTxnDAO.tpin= intrawallettransferSDK.intrawalletTransferTPin
        commonTxnDAO.pin= intrawallettransferSDK.intrawalletTransferPin

        intrawalletTransferRequest.remarks = intrawallettransferSDK.remarks
        intrawalletTransferRequest.serviceCode = intrawallettransferSDK.serviceCode
        // bearerCode and source, set below, both take the same CoreSDK source value.
        intrawalletTransferRequest.bearerCode= CoreSDK.getInstance().source
        intrawalletTransferRequest.currency= intrawallettransferSDK.intrawalletTransferCurrency
        intrawalletTransferRequest.targetCurrency=intrawallettransferSDK.intrawalletTransferTargetCurrency
        intrawalletTransferRequest.initiator= intrawallettransferSDK.intrawalletTransferInitiator
        //get user language from platform layer
        val moneyUserInfo = PlatformDataManager.getMoneyUserInfo()
        // The locale is read again on every request, so a language change affects the next call.
        intrawalletTransferRequest.language= moneyUserInfo.userLocale
        intrawalletTransferRequest.transactionAmount=amount
        intrawalletTransferRequest.sender = commonTxnDAO
        intrawalletTransferRequest.externalReferenceId= intrawallettransferSDK.externalReferenceId
        intrawalletTransferRequest.source= CoreSDK.getInstance().source
        // Each entry of the SDK's extra-param map is copied onto the request. An empty map adds
        // nothing.
        intrawallettransferSDK.intrawalletTransferExtraParam.entries.forEach {
            intrawalletTransferRequest.setAdditionalParams(it.key, it.value)
        }

        // No scheduler is applied here, so threading is left to whoever subscribes.
        return IntrawalletTransferApiClient.apiClient.initiate (IntrawalletTransferEndpointConstants.SERVICE_ENDPOINT,intrawalletTransferRequest)
    }



    /**
     * Follows intrawalletTransfer but targets the fee endpoint. It differs in three ways: a sender
     * without any PIN, two service codes instead of one, and a separate additional-params map.
     */
    fun getFees(amount:String): Observable<IntrawallettransferFeesResponse> {

        //create the request object
        val getFeesRequest = IntrawallettransferFeesRequest()

        //create commontxndao object
        val commonTxnDAO = MobiquityTxnCommonDAO()
        commonTxnDAO.idType = intrawallettransferSDK.intrawalletTransferIdType
        commonTxnDAO.productId= intrawallettransferSDK.intrawalletTransferProductId
        commonTxnDAO.idValue= intrawallettransferSDK.intrawalletTransferIdValue

        getFeesRequest.remarks = intrawallettransferSDK.remarks
        getFeesRequest.bearerCode= CoreSDK.getInstance().source
        getFeesRequest.currency= intrawallettransferSDK.intrawalletTransferCurrency
        getFeesRequest.targetCurrency=intrawallettransferSDK.intrawalletTransferTargetCurrency
        getFeesRequest.initiator= intrawallettransferSDK.intrawalletTransferInitiator
        //get user language from platform layer
        val moneyUserInfo = PlatformDataManager.getMoneyUserInfo()
        getFeesRequest.language= moneyUserInfo.userLocale
        getFeesRequest.transactionAmount=amount
        getFeesRequest.sender = commonTxnDAO
        getFeesRequest.externalReferenceId= intrawallettransferSDK.externalReferenceId
        getFeesRequest.source= CoreSDK.getInstance().source

        // The fee request's own service code, and the service it is asked for.
        getFeesRequest.serviceCode=intrawallettransferSDK.getfeesServiceCode
        getFeesRequest.requestedServiceCode=intrawallettransferSDK.requestedServiceCode

        // Uses getFeeAdditionalParams, not intrawalletTransferExtraParam, so transfer-only extras
        // never reach the fee request.
        intrawallettransferSDK.getFeeAdditionalParams.entries.forEach {
            getFeesRequest.setAdditionalParams(it.key, it.value)
        }

        // GETFEES_SERVICE_ENDPOINT is paired with apiClient.getFees, which yields the fees
        // response type.
        return IntrawalletTransferApiClient.apiClient.getFees (IntrawalletTransferEndpointConstants.GETFEES_SERVICE_ENDPOINT,getFeesRequest)
    }


}
