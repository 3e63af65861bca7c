/*
 * Builds the set-PIN request from the SDK's configured fields, the stored user info and the
 * caller's answers and PINs, then posts it to the set-pin path. callSetNewPin only returns the
 * service's Observable, so the caller decides the threads and handles the result or error.
 */
package com.evdelia.consumerpinmanagementrmacore.setnewpinrma

import com.evdelia.consumerpinmanagementrmacore.PinmanagementrmacoreSDK
import com.evdelia.consumerpinmanagementrmacore.data.PinmanagementrmacoreEndpointConstants
import com.evdelia.consumerpinmanagementrmacore.data.remote.PinmanagementrmacoreApiClient
import com.evdelia.consumerpinmanagementrmacore.setnewpinrma.model.SetnewpinrmaDetails
import com.evdelia.consumerpinmanagementrmacore.setnewpinrma.model.SetnewpinrmaRequest
import com.evdelia.consumerpinmanagementrmacore.setnewpinrma.model.SetnewpinrmaResponse
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.platformsdk.model.MoneyUserInfo

import io.reactivex.Observable

/**
 * The class which provides api calling functionality for Setnewpinrma Module.
 * @see [PinmanagementrmacoreApiClient]
 */
class SetnewpinrmaDataSource(var pinmanagementSDK : PinmanagementrmacoreSDK ) {
    /**
     * Creates a Observable object [Observable] and calls the api which is configured at  Api client.
     * @param securityAnswerList: List<SetnewpinrmaDetails>
     * @param newPin: String
     * @param confirmPin: String
     * @return Observable<SetnewpinrmaResponse>
     */
    fun callSetNewPin(securityAnswerList: List<SetnewpinrmaDetails>, newPin: String, confirmPin: String): Observable<SetnewpinrmaResponse> {

        val request = SetnewpinrmaRequest()
        request.requestedBy = pinmanagementSDK.requestedBy
        request.workspaceId = pinmanagementSDK.workspaceId
        request.identifierType = pinmanagementSDK.identifierType

        // An empty identifierValue on the SDK falls back to the stored user's mobile number, so an
        // unset SDK value is replaced rather than sent empty.
        if (pinmanagementSDK.identifierValue.isNotEmpty())
            request.identifierValue = pinmanagementSDK.identifierValue
        else {
            val moneyUserInfo: MoneyUserInfo = PlatformDataManager.getMoneyUserInfo()
            request.identifierValue = moneyUserInfo.userMobileNumber
        }

        request.userQuestions = securityAnswerList

        // The language always comes from the stored user info, whichever branch above chose the
        // identifier.
        val moneyUserInfo = PlatformDataManager.getMoneyUserInfo()
        request.language = moneyUserInfo.userLocale

        // Both PINs are passed as given; newPin and confirmPin are not compared here.
        request.newAuthenticationValue = newPin

        request.confirmedAuthenticationValue = confirmPin

        // Each entry of the SDK's setPinExtraParam map is copied onto the request as an additional
        // parameter; an empty map adds nothing.
        for ((key, value) in pinmanagementSDK.setPinExtraParam) {
            request.setAdditionalParams(key, value)
        }

        // The path is the string resource read when the endpoint constants object is first
        // initialised, unless that var has been reassigned since.
        return PinmanagementrmacoreApiClient.apiClient.callSetPin(PinmanagementrmacoreEndpointConstants.setPinContextPath, request)
    }

}
