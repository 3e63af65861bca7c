package com.evdelia.mobiquitysecuritylistingcore.settingslisting

import androidx.fragment.app.FragmentActivity

/**
 * Told which row of the settings list was tapped: menuCode is the row's localised title.
 */
interface SettingslistingFlowCallBack {
    fun onSettingsMenuClicked(menuCode: String, activity: FragmentActivity)
}
