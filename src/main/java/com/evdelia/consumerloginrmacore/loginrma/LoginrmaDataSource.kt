/*
 * Builds the login request and passes it to the API client. The identifier type and token flag
 * come from the SDK configuration, the identifier and PIN come from the caller, and the language
 * comes from the stored money user info. Each extra parameter configured on the SDK is added
 * before the request is posted to the login context path.
 */
package com.evdelia.consumerloginrmacore.loginrma

import com.evdelia.consumerloginrmacore.ConsumerloginrmacoreSDK
import com.evdelia.consumerloginrmacore.data.ConsumerloginrmacoreEndpointConstants
import com.evdelia.consumerloginrmacore.data.remote.ConsumerloginrmacoreApiClient
import com.evdelia.consumerloginrmacore.loginrma.model.LoginrmaRequest
import com.evdelia.consumerloginrmacore.loginrma.model.LoginrmaResponse
import com.evdelia.platformsdk.data.PlatformDataManager

import io.reactivex.Observable

class LoginrmaDataSource(private val loginrmaSDK: ConsumerloginrmacoreSDK) {
    fun callLoginApi(msisdn: String, pin: String): Observable<LoginrmaResponse> {
        val loginRequest = LoginrmaRequest()
        loginRequest.identifierType = loginrmaSDK.idType
        loginRequest.identifierValue = msisdn
        loginRequest.authenticationValue = pin
        loginRequest.isTokenRequired = loginrmaSDK.isTokenRequired
        val userInfo = PlatformDataManager.getMoneyUserInfo()
        loginRequest.language = userInfo.userLocale
        // Each entry of the SDK's extra-parameter map becomes an additional request parameter; an
        // empty map adds nothing.
        for ((key, value) in loginrmaSDK.loginrmacoreExtraParam) {
            loginRequest.setAdditionalParam(key, value)
        }
        return ConsumerloginrmacoreApiClient.apiClient.loginRequest(
            ConsumerloginrmacoreEndpointConstants.loginContextPath,
            loginRequest
        )


    }
}
