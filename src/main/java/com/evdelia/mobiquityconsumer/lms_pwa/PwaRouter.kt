package com.evdelia.mobiquityconsumer.lms_pwa

import androidx.fragment.app.FragmentActivity

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityconsumer.R
import com.evdelia.mobiquityconsumer.router.AppRouter
import com.evdelia.mobiquityconsumer.util.MobiquityconsumerConstants
import com.evdelia.platformsdk.data.PlatformDataManager

/**
 * Opens the loyalty web app (its page under the base URL, for the logged-in user) in the web view.
 */
class PwaRouter(private val activity: FragmentActivity) {
    fun startPwaActivity() {
        val url = CoreSDK.getInstance().baseUrl + activity.getString(R.string.lms_pwa_context_path) +
                "?" + MobiquityconsumerConstants.MSISDN_TEXT + "=" + PlatformDataManager.getMoneyUserInfo().userMobileNumber
        AppRouter.startWebViewBuilder(activity, url, activity.getString(R.string.menu_drawer_loyalty), false,
            MobiquityconsumerConstants.CONTACT_US_URL_ACTIONS)
    }
}
