/*
 * Opens the language-change module with the app's language list and handles two of its events. A
 * successful change persists the new language code through Utility.saveData. Back press closes the
 * language screen and may also restart settings from the calling activity. The callback and
 * dependency are registered before the screen is started.
 */
package com.evdelia.mobiquityconsumer.changelanguage

import androidx.fragment.app.FragmentActivity
import com.evdelia.mobiquityconsumer.data.AppDataManager
import com.evdelia.mobiquityconsumer.router.AppRouter
import com.evdelia.mobiquityconsumer.util.Utility
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.updatelanguagefma.UpdatelanguageDependency
import com.evdelia.updatelanguagefma.UpdatelanguageRouter
import com.evdelia.updatelanguagefma.updatelanguage.UpdatelanguageCallback
import com.evdelia.updatelanguagerma.changelanguage.model.ChangelanguageSuccessUiModel

class ChangelanguageRouter(private val activity: FragmentActivity) {

    fun startChangelanguage() {
        val dependency  =
            UpdatelanguageDependency()
        dependency.languageList = AppDataManager.languageList
        // Receives the language screen itself. That screen is always finished, but the calling
        // activity is finished only when the stored user locale no longer matches its
        // configuration's language.
        dependency.showOnBackPressed = { updatelanguageActivity ->
            updatelanguageActivity.finish()
            val userLang = PlatformDataManager.getMoneyUserInfo().userLocale
            // reopen settings when the user's language differs from the activity's locale
            val languageCode = activity.resources.configuration.locale
            if (userLang != languageCode.language) {
                // Finishing before reopening settings replaces the calling screen rather than
                // stacking a new one on top.
                activity.finish()
                AppRouter.openSettingsListing(activity)
            }
        }
        UpdatelanguageRouter.setUpdatelanguageCallback(object :
            UpdatelanguageCallback {
            override fun onLanguageChanged(response: ChangelanguageSuccessUiModel, languagecode: String) {
                Utility.saveData(languagecode)
            }
        })
        UpdatelanguageRouter.init(
            dependency
        )
        UpdatelanguageRouter.startUpdatelaguageActivity(activity)
    }

}
