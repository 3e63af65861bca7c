/*
 * Builds the update-language request from SDK state and sends it. The request carries the fixed
 * UPDATELANGREQ type marker and a command built from the SDK's API_TYPE, the given msisdn and the
 * SDK's lang. Every entry of the SDK's extra-parameter map is then added to the command. The
 * Observable is returned straight from the Retrofit service, so the caller decides how to
 * subscribe.
 */
package com.evdelia.updatelanguagerma.updatelanguge

import com.evdelia.updatelanguagerma.UpdatelanguagermaSDK
import com.evdelia.updatelanguagerma.data.UpdatelanguageEndpointConstants
import com.evdelia.updatelanguagerma.data.remote.UpdatelanguageApiClient
import com.evdelia.updatelanguagerma.updatelanguge.model.UpdatelanguageCommand
import com.evdelia.updatelanguagerma.updatelanguge.model.UpdatelangugeRequest
import com.evdelia.updatelanguagerma.updatelanguge.model.UpdatelangugeResponse
import io.reactivex.Observable

class UpdatelangugeDataSource(val loginSDK : UpdatelanguagermaSDK) {
    /**
     * Sends the update language request for the given user.
     *
     * @param msisdn MSISDN of the user
     * @return Observable<UpdatelangugeResponse>
     */
    fun updateLanguage(msisdn: String): Observable<UpdatelangugeResponse> {
        val request = UpdatelangugeRequest()
        request.typemaf = UpdatelanguageEndpointConstants.TYPEMAF_TYPE
        val updatelanguageCommand =
            UpdatelanguageCommand(loginSDK.API_TYPE,msisdn,loginSDK.lang)

            // An empty updatelanguageExtraParam map adds nothing, leaving the command with only
            // its constructor values.
            for ((key, value) in loginSDK.updatelanguageExtraParam) {
                updatelanguageCommand.setAdditionalParams(key, value)
            }
        request.updatelanguageCommand = updatelanguageCommand
        // The request goes out through the service method named loginUser, to the path read from
        // resources.
        return UpdatelanguageApiClient.apiClient.loginUser(
            UpdatelanguageEndpointConstants.SERVICE_ENDPOINT,
            request
        )
    }


}
