/*
 * Starts the self PIN change screen, using the signed-in user's mobile number as the identifier.
 * It logs the user out once the change succeeds.
 */
package com.evdelia.mobiquityconsumer.changepin

import androidx.fragment.app.FragmentActivity
import com.evdelia.consumerpinmanagementfmacore.PinmanagementfmacoreRouter
import com.evdelia.consumerpinmanagementfmacore.PinmanagementfmacoreRouter.pinmanagementfmacoreDependency
import com.evdelia.consumerpinmanagementfmacore.util.ChangepinEnum
import com.evdelia.mobiquityconsumer.logout.LogoutRouter
import com.evdelia.platformsdk.data.PlatformDataManager

class ChangepinRouter(private val activity: FragmentActivity) {

    fun startChangepin() {
        pinmanagementfmacoreDependency.viewType = ChangepinEnum.CHANGE_PIN_SELF // To change pin for 'self'
        // These fields live on the shared router dependency, so each one is reassigned on every
        // call.
        pinmanagementfmacoreDependency.oldPin = ""
        pinmanagementfmacoreDependency.userIdentifier = PlatformDataManager.getMoneyUserInfo().userMobileNumber
        pinmanagementfmacoreDependency.actionOnChangePinSuccess = {
            LogoutRouter.logoutUser(activity)
        }
        // The dependency must be passed to init before the change-PIN screen is launched.
        PinmanagementfmacoreRouter.init(pinmanagementfmacoreDependency)
        PinmanagementfmacoreRouter.startChangePinActivity(activity)
    }

}
