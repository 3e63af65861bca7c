/*
 * Builds the set-new-PIN request and posts it to the backend, returning the call as an Observable
 * of SetnewpinResponse. Its values come from three sources: the PINs passed in by the caller, the
 * SDK settings (command types, pin type and extra params), and the user details that
 * PlatformDataManager holds.
 */
package com.evdelia.setnewpincore.setnewpin

import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.setnewpincore.ForgotpinsetnewpinSDK
import com.evdelia.setnewpincore.data.ForgotpinsetnewpinEndpointConstants
import com.evdelia.setnewpincore.data.remote.ForgotpinsetnewpinApiClient
import com.evdelia.setnewpincore.setnewpin.model.SetnewpinCommandRequest
import com.evdelia.setnewpincore.setnewpin.model.SetnewpinRequest
import com.evdelia.setnewpincore.setnewpin.model.SetnewpinResponse
import io.reactivex.Observable

class SetnewpinDataSource( val setnewpinSDK: ForgotpinsetnewpinSDK){


    fun setNewPin(newPin: String, confirmwPin: String): Observable<SetnewpinResponse> {

        val setnewpinRequest = SetnewpinRequest()
        val setnewpinCommandRequest = SetnewpinCommandRequest()
        setnewpinCommandRequest.type = setnewpinSDK.setNewPinType
        setnewpinCommandRequest.confirmPin = confirmwPin
        setnewpinCommandRequest.newPin = newPin
        // The mobile number, language, provider and user type are read from PlatformDataManager on
        // each call, so they follow whichever user is current at that moment.
        setnewpinCommandRequest.msisdn = PlatformDataManager.getMoneyUserInfo().getUserMobileNumber()

        setnewpinCommandRequest.language1 = PlatformDataManager.getMoneyUserInfo().getUserLanguage()

        setnewpinCommandRequest.pinType = setnewpinSDK.pinType

        setnewpinCommandRequest.provider = PlatformDataManager.getMoneyUserInfo().getUserProviderId()

        setnewpinCommandRequest.userType = PlatformDataManager.getMoneyUserInfo().getUserType()
        setnewpinRequest.setnewpinCommandRequest = setnewpinCommandRequest
        // typeMAF goes on the outer request, while type and every other field sit on the inner
        // command.
        setnewpinRequest.typeMAF = setnewpinSDK.setNewPinTypeMaf
        // extra params configured on the SDK are sent along with the command
        for ((key, value) in setnewpinSDK.forgotpinsetnewpinExtraParam) {

            setnewpinCommandRequest.setAdditionalParams(key, value);
        }
        // The whole wrapper is posted, not just the command, to the SET_NEW_PIN_API_CONTEXT_PATH
        // endpoint.
        return ForgotpinsetnewpinApiClient.apiClient.setnewpinRequest(ForgotpinsetnewpinEndpointConstants.SET_NEW_PIN_API_CONTEXT_PATH,setnewpinRequest)

    }
}
