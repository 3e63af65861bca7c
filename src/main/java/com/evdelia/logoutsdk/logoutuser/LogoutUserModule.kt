/*
 * Builds a new LogoutUserViewModel on each call from the LogoutSDK set by init or
 * initWithoutLaunching.
 */
package com.evdelia.logoutsdk.logoutuser

import com.evdelia.logoutsdk.LogoutSDK

class LogoutUserModule {

    companion object {
        lateinit var logoutSDk: LogoutSDK

        fun createLogoutSDKViewModel(): LogoutUserViewModel {
            return LogoutUserViewModel(LogoutUserDataSource(logoutSDk), LogoutUserNavigator(logoutSDk))
        }
    }
}
