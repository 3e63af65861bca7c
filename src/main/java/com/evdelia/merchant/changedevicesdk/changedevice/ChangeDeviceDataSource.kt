/*
 * Builds a ChangeDeviceRequest from the values currently set on ChangeDeviceSDK plus the user's
 * language, then returns the API client's Observable for the validate endpoint. The fields are
 * read on each call, not at construction, so later changes on the SDK are used.
 */
package com.evdelia.merchant.changedevicesdk.changedevice

import com.evdelia.merchant.changedevicesdk.ChangeDeviceSDK
import com.evdelia.merchant.changedevicesdk.changedevice.model.ChangeDeviceRequest
import com.evdelia.merchant.changedevicesdk.changedevice.model.ChangeDeviceResponse
import com.evdelia.merchant.changedevicesdk.data.ChangeDeviceEndpointConstants
import com.evdelia.merchant.changedevicesdk.data.remote.ChangeDeviceApiClient
import com.evdelia.platformsdk.data.PlatformDataManager

import io.reactivex.Observable

class ChangeDeviceDataSource(val changeDeviceSDK: ChangeDeviceSDK) {

    /*
    * @return is of type Observable<ChangeDeviceResponse>  which  represents the Response of Change Device Request
     */
    fun changeDevice(): Observable<ChangeDeviceResponse> {

        val msisdn : String = changeDeviceSDK.msisdn
        val pin : String = changeDeviceSDK.pin
        val provider : String = changeDeviceSDK.provider
        val otp : String = changeDeviceSDK.otp
        val payId : String = changeDeviceSDK.payId
        // The language comes from the platform's stored money user info, not from the SDK.
        val userLanguage = PlatformDataManager.getMoneyUserInfo().userLanguage
        val request = ChangeDeviceRequest("CVMPINREQ",msisdn,pin,provider,otp,payId,userLanguage)
        // The extra parameters are applied after the fixed constructor fields.
        for((k,v)in changeDeviceSDK.changeDeviceExtraParam)
            request.setAdditionalParams(k, v)
        // The Observable is handed back unsubscribed, so the caller picks the schedulers.
        return ChangeDeviceApiClient.getApiClient().changeDevice(ChangeDeviceEndpointConstants.VALIDATE_ENDPOINT, request)
    }
}
