/*
 * Holds shared configuration and callbacks for the security and settings-listing flows, and starts
 * their activities. init and initSettingsListing each launch an activity using activityFlags.
 * getSettingsMenus loads a menu definition into HamburgerMenuSDK without launching it and forwards
 * each selected menu code to settingslistingFlowCallBack.
 */
package com.evdelia.mobiquitysecuritylistingcore

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.evdelia.coresdk.CoreSDK
import com.evdelia.menu.HamburgerMenuSDK
import com.evdelia.menu.hamburgermenu.HamburgerMenuItemDelegate
import com.evdelia.mobiquitysecuritylistingcore.security.SecurityActivity
import com.evdelia.mobiquitysecuritylistingcore.security.SecurityBiometricFlowCallback
import com.evdelia.mobiquitysecuritylistingcore.security.SecurityFlowCallBack
import com.evdelia.mobiquitysecuritylistingcore.settingslisting.SettingslistingActivity
import com.evdelia.mobiquitysecuritylistingcore.settingslisting.SettingslistingFlowCallBack

object SecurityRouter {
    /**
     * Applied to both launch intents; Android requires FLAG_ACTIVITY_NEW_TASK when startActivity
     * is called from a non-Activity context.
     */
    var activityFlags: Int = Intent.FLAG_ACTIVITY_NEW_TASK
    /**
     * Reading either lateinit callback before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var securityFlowCallBack: SecurityFlowCallBack
    lateinit var securityBiometricFlowCallback: SecurityBiometricFlowCallback
    var settingslistingFlowCallBack: SettingslistingFlowCallBack? = null
    var showOnBackPressed: ((FragmentActivity) -> Unit)? = null

    var isTokenRequired = "N"
    var idType = "MSISDN"
    var isBiometricEnabled = false
    var settingsJson = "settings_list.json"

    fun init(context: Context) {
        val intent = Intent(context, SecurityActivity::class.java)
        intent.flags = activityFlags
        context.startActivity(intent)
    }

    fun initSettingsListing(context: Context) {
        val intent = Intent(context, SettingslistingActivity::class.java)
        intent.flags = activityFlags
        context.startActivity(intent)
    }

    fun getSettingsMenus(settingsJson: String, activity: FragmentActivity) {
        HamburgerMenuSDK.getInstance().initWithoutLaunch(CoreSDK.getInstance().context, settingsJson, object : HamburgerMenuItemDelegate {
            // settingslistingFlowCallBack is read on each selection, so a callback assigned after
            // registration is still used; while it is null, selections are ignored.
            override fun hamburgerMenuItemSelected(menuCode: String) {
                settingslistingFlowCallBack?.onSettingsMenuClicked(menuCode, activity)
            }
        })
    }

}
