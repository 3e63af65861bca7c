/*
 * Opens the settings listing from a given activity and wires its two callbacks. On back press the
 * settings screen closes; if the stored user locale now differs from the calling activity's
 * language, the calling activity is also finished and landing is reopened. Menu clicks are routed
 * by comparing the menu code with localized string resources.
 */
package com.evdelia.mobiquityconsumer.settings

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityconsumer.R
import com.evdelia.mobiquityconsumer.router.AppRouter
import com.evdelia.mobiquitysecuritylistingcore.SecurityRouter
import com.evdelia.mobiquitysecuritylistingcore.settingslisting.SettingslistingFlowCallBack
import com.evdelia.platformsdk.data.PlatformDataManager

class SettingsRouter(private val previousActivity: FragmentActivity) {

    fun startSettingsListing() {
        // The calling activity is passed as a plain Context; the FragmentActivity is still kept
        // for the back-press check.
        SecurityRouter.initSettingsListing(previousActivity as Context)
        SecurityRouter.showOnBackPressed = {
            it.finish()
            // Reopen the landing screen when the user's language no longer matches the current one
            val userInfo = PlatformDataManager.getMoneyUserInfo()
            if (userInfo.userLocale != previousActivity.resources.configuration.locale.language)
                previousActivity.finish().also { AppRouter.openLandingActivity(previousActivity, 0) }
        }
        // A menu code matches only if it equals the string resource in the current locale; any
        // code matching neither string is ignored, with no error.
        SecurityRouter.settingslistingFlowCallBack = (object : SettingslistingFlowCallBack {
            override fun onSettingsMenuClicked(menuCode: String, activity: FragmentActivity) {
                when (menuCode) {
                    CoreSDK.getInstance().context.getString(R.string.menu_drawer_security) -> {
                        AppRouter.openSecurity(activity)
                    }
                    CoreSDK.getInstance().context.getString(R.string.menu_drawer_language) -> {
                        AppRouter.openChangeLanguage(activity)
                    }
                }
            }
        })

    }
}
