/*
 * Forwards each flow event to the callback registered on LogoutSDK, reading it on every call so a
 * later registration is picked up; with no callback set, the event is silently dropped.
 */
package com.evdelia.logoutsdk.logoutuser

import com.evdelia.logoutsdk.LogoutSDK
import com.evdelia.logoutsdk.logoutuser.model.LogoutUserResponse

class LogoutUserNavigator(val logoutSDK: LogoutSDK) {

    fun onApiCalled() {
        logoutSDK.getLogoutUserFlowCallback()?.onApiCalled()
    }

    fun onApiSuccess(getLogoutResponse: LogoutUserResponse, message: String) {
        logoutSDK.getLogoutUserFlowCallback()?.onApiSuccess(getLogoutResponse, message)
    }

    fun onApiFailed(getLogoutResponse: LogoutUserResponse) {
        logoutSDK.getLogoutUserFlowCallback()?.onApiFailed(getLogoutResponse)
    }

}
