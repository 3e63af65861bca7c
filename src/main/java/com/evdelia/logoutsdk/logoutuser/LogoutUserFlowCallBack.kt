/*
 * Lets the host app hear when the logout API is called and whether it succeeded or failed.
 */
package com.evdelia.logoutsdk.logoutuser

import com.evdelia.logoutsdk.logoutuser.model.LogoutUserResponse

interface LogoutUserFlowCallBack {

        fun onApiCalled()

        fun onApiSuccess(getLogoutResponse: LogoutUserResponse, message: String)

        fun onApiFailed(getLogoutResponse: LogoutUserResponse)

}
