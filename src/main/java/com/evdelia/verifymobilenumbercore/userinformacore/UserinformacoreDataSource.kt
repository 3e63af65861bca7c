/*
 * Builds the user info request and sends it. Values from the SDK object (input type, user info
 * type and extra params) are combined with fixed constants and the given number. The method
 * returns the API service's Observable without subscribing, so nothing is sent until a caller
 * subscribes.
 */
package com.evdelia.verifymobilenumbercore.userinformacore

import com.evdelia.verifymobilenumbercore.ForgotpinverifymobilenumbercoreSDK
import com.evdelia.verifymobilenumbercore.data.ForgotpinverifymobilenumbercoreEndpointConstants
import com.evdelia.verifymobilenumbercore.data.remote.ForgotpinverifymobilenumbercoreApiClient
import com.evdelia.verifymobilenumbercore.userinformacore.model.CommandRequest
import com.evdelia.verifymobilenumbercore.userinformacore.model.UserinformacoreRequest
import com.evdelia.verifymobilenumbercore.userinformacore.model.UserinformacoreResponse

import io.reactivex.Observable

class UserinformacoreDataSource(
    private val userinformacoreSDK: ForgotpinverifymobilenumbercoreSDK
) {

    fun fetchUserInfo(msisdn: String): Observable<UserinformacoreResponse> {
        // The arguments are, in order, the SDK input type, LEVEL "HIGH", the number as given and
        // TYPE "USERINFOREQ"; msisdn is not checked here.
        val commandRequest = CommandRequest(
            userinformacoreSDK.inputType,
            ForgotpinverifymobilenumbercoreEndpointConstants.LEVEL,
            msisdn,
            ForgotpinverifymobilenumbercoreEndpointConstants.TYPE
        )
        val userinformacoreRequest = UserinformacoreRequest(
            commandRequest,
            userinformacoreSDK.userInfoType
        )
        // Each extra param is set on the command, and an empty map adds nothing.
        for ((key, value) in userinformacoreSDK.userinformacoreExtraParam) {
            commandRequest.setAdditionalParams(key, value)
        }

        return ForgotpinverifymobilenumbercoreApiClient.apiClient.fetchUserInfo(ForgotpinverifymobilenumbercoreEndpointConstants.fetchUserInfoContextPath, userinformacoreRequest)
    }
}
