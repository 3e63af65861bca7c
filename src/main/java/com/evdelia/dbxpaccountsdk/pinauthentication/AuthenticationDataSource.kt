/*
 * Builds a PIN login request and sends it through the shared apiClient to the PIN validation path.
 * The username goes in as an MSISDN identifier and the PIN as the authentication value. Bearer
 * code, workspace, requester and token flag are fixed. Device info comes from the caller and the
 * language from PlatformDataManager. The companion keeps one instance, created on first access.
 */
package com.evdelia.dbxpaccountsdk.pinauthentication

import com.evdelia.dbxpaccountsdk.data.DbxpAccountEndpointConstants
import com.evdelia.dbxpaccountsdk.data.remote.DbxpAccountApiClient
import com.evdelia.dbxpaccountsdk.pinauthentication.model.LoginRequest
import com.evdelia.dbxpaccountsdk.pinauthentication.model.LoginResponse
import com.evdelia.dbxpplatformssdk.model.DeviceInfo
import com.evdelia.platformsdk.data.PlatformDataManager
import io.reactivex.Observable

class AuthenticationDataSource {

    fun callPinValidationApi(
            username: String,
            pin: String,
            deviceInfo: DeviceInfo): Observable<LoginResponse> {

        val loginRequest = LoginRequest()
        loginRequest.deviceInfo = deviceInfo
        loginRequest.bearerCode = "WEB"
        loginRequest.identifierType = "MSISDN"
        loginRequest.identifierValue = username
        loginRequest.authenticationValue = pin
        loginRequest.workspace = "SUBSCRIBER"
        loginRequest.requestedBy = "self"
        // The user info is read on every call, so a language change takes effect on the next
        // validation.
        val userInfo = PlatformDataManager.getUserInfo()
        loginRequest.languageCode = userInfo.userLanguageCode
        // "N" is a fixed string flag on the request; the same value is sent on every call.
        loginRequest.isTokenRequired = "N"
        // Retrofit's RxJava2 Observable is cold, so no request goes out until something
        // subscribes.
        return DbxpAccountApiClient.apiClient.validatePinRequest(DbxpAccountEndpointConstants.pinValidationContextPath, loginRequest)

    }


    companion object {
        private var cardDetailDataSource: AuthenticationDataSource? = null
        /**
         * The first read creates the instance and later reads return that same object.
         */
        val instance: AuthenticationDataSource
            get() {
                if (cardDetailDataSource == null) {
                    cardDetailDataSource = AuthenticationDataSource()
                }
                return cardDetailDataSource!!
            }
    }

}
