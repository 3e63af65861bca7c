package com.evdelia.mobiquitygetfees.getfees

import com.evdelia.mobiquitygetfees.GetfeesSDK
import com.evdelia.mobiquitygetfees.data.GetfeesEndpointConstants
import com.evdelia.mobiquitygetfees.data.remote.GetfeesApiClient
import com.evdelia.mobiquitygetfees.getfees.model.GetfeesRequest
import com.evdelia.mobiquitygetfees.getfees.model.GetfeesResponse
import com.evdelia.platformsdk.data.PlatformDataManager

import io.reactivex.Observable

/**
 * It is the data layer for the GetFees operation.
 *
 * @constructor
 *
 * @property getfeesSDK
 */
class GetfeesDataSource(val getfeesSDK: GetfeesSDK) {

    /**
     * To getfees
     *
     * @param msisdn the receiving mobile number
     * @param amount the amount the fees are requested for
     * @return Observable that is pushed downstream depending on the response from the server
     */
    fun getfees(msisdn: String, amount: String): Observable<GetfeesResponse> {
        // The request type comes from the SDK settings, not from the caller.
        val request = GetfeesRequest(getfeesSDK.type)

        request.language1 = getfeesSDK.language1
        request.AMOUNT = amount
        request.shulkaLanguage = getfeesSDK.shulkaLanguage

        // The sender number always comes from the platform user data, while the msisdn argument is
        // sent as msisdn2.
        val userDataModel = PlatformDataManager.getUserDataModel()
        request.msisdn = userDataModel.mobileNo

        request.bprovider = getfeesSDK.bprovider
        request.language2 = getfeesSDK.language2
        request.paymentInstrument = getfeesSDK.paymentInstrument
        request.payid2 = getfeesSDK.payid2
        request.paymentType = getfeesSDK.paymentType
        request.sndProvider = getfeesSDK.sndProvider
        request.provider2 = getfeesSDK.provider2
        request.msisdn2 = msisdn
        request.provider = getfeesSDK.provider
        request.rcvProvider = getfeesSDK.rcvProvider
        request.payid = getfeesSDK.payid
        // Extra parameters are copied after the fixed fields, one entry at a time; an empty map
        // adds nothing.
        getfeesSDK.additionalParams.entries.forEach { (key, value) ->
            request.setAdditionalParams(key, value)
        }
        // The call is not made until the returned Observable is subscribed to.
        return GetfeesApiClient.getApiClient()
            .getFees(GetfeesEndpointConstants.SERVICE_ENDPOINT, request)
    }
}
