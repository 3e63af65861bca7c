/*
 * Builds a change-language request and returns the API client's Observable of the response. The
 * request holds the current user's ID, the chosen language and every extra parameter set on the
 * SDK.
 */
package com.evdelia.updatelanguagerma.changelanguage

import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.platformsdk.model.MoneyUserInfo
import com.evdelia.updatelanguagerma.UpdatelanguagermaSDK
import com.evdelia.updatelanguagerma.changelanguage.model.ChangelanguageRequest
import com.evdelia.updatelanguagerma.changelanguage.model.ChangelanguageResponse
import com.evdelia.updatelanguagerma.data.UpdatelanguageEndpointConstants
import com.evdelia.updatelanguagerma.data.remote.UpdatelanguageApiClient

import io.reactivex.Observable

class ChangelanguageDataSource(val updatelanguageSDK: UpdatelanguagermaSDK) {

    fun changeLanguageCall(language: String):Observable<ChangelanguageResponse>{
        val request = ChangelanguageRequest()
        // The user info is read on every call, so the request carries whichever user is current at
        // that moment.
        val moneyUserInfo: MoneyUserInfo = PlatformDataManager.getMoneyUserInfo()
        request.setUserId(moneyUserInfo.userID)
        request.setLanguage(language)
        // add the extra parameters configured on the SDK
        for ((key, value) in updatelanguageSDK.changelanguageExtraParam) {
            request.setAdditionalParams(key, value)
        }
        return UpdatelanguageApiClient.apiClient.changeLanguage(UpdatelanguageEndpointConstants.CHANGE_LANUAGE_ENDPOINT,request)
    }
}
