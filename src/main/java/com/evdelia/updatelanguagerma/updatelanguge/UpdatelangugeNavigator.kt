/*
 * Forwards update-language outcomes to the flow callback held by the SDK, fetching it again on
 * every call. When getUpdateLanguageFlowCallback returns null, each method does nothing, so the
 * event is dropped instead of failing. onApiSuccess passes its message argument into the
 * callback's token parameter.
 */
package com.evdelia.updatelanguagerma.updatelanguge

import com.evdelia.updatelanguagerma.UpdatelanguagermaSDK
import com.evdelia.updatelanguagerma.updatelanguge.model.UpdatelangugeResponse

class UpdatelangugeNavigator(val updatelanguageSDK: UpdatelanguagermaSDK) {


    fun onApiSuccess(updatelangugeUserResponse: UpdatelangugeResponse,message:String) {
        updatelanguageSDK.getUpdateLanguageFlowCallback()?.let {
            it.onApiSuccess(updatelangugeUserResponse,message)
        }
    }

    fun onApiFailed(updatelangugeUserResponse: UpdatelangugeResponse) {
        updatelanguageSDK.getUpdateLanguageFlowCallback()?.let {
            it.onApiFailed(updatelangugeUserResponse)
        }
    }
    /**
     * notifies the callback that the update language API was called
     */
    fun onApiCalled() {
        updatelanguageSDK.getUpdateLanguageFlowCallback()?.let {
            it.onApiCalled()
        }
    }
}
