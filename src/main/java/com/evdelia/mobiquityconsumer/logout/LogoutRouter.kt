/*
 * Logs the user out by clearing session data held in the data managers and stored preferences,
 * then opens login and closes the task's activities.
 */
package com.evdelia.mobiquityconsumer.logout

import androidx.fragment.app.FragmentActivity

import com.evdelia.coresdk.approuter.Approuter
import com.evdelia.mobiquityconsumer.data.AppSharedPreference
import com.evdelia.mobiquityconsumer.login.LoginRouter
import com.evdelia.mobiquityconsumer.util.Utility
import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager
import com.evdelia.platformsdk.data.PlatformDataManager

import java.util.ArrayList

object LogoutRouter {
    fun logoutUser(context: FragmentActivity){
        MoneyPlatformDataManager.getMobiquityReferralCodeDetails()?.setReferralCode("")
        MoneyPlatformDataManager.setKycs(ArrayList())
        // Unsubscribes only when a user id is set, and must run before the next line nulls that
        // id, since the id is what is passed.
        PlatformDataManager.getMoneyUserInfo().userID?.let { Utility.unsubscribeToNotificationTopic(it) }
        PlatformDataManager.getMoneyUserInfo().setUserID(null)
        PlatformDataManager.getUserInfo().userId = ""
        PlatformDataManager.getUserDataModel().token = null
        PlatformDataManager.getMoneyUserInfo().token = null
        PlatformDataManager.getUserDataModel().apiToken = null
        PlatformDataManager.getInstance().refreshToken = null
        AppSharedPreference.putSecureString(PlatformDataManager.getMoneyUserInfo().userMobileNumber, "")
        AppSharedPreference.putString(AppSharedPreference.Key.BILLPAY_JSON_STRING, "")
        AppSharedPreference.putString(AppSharedPreference.Key.RECHARGE_JSON_STRING, "")
        AppSharedPreference.putString(AppSharedPreference.Key.PROFILE_PHOTO_URI, "")
        PlatformDataManager.getMoneyUserInfo().profilePicURI = ""
        AppSharedPreference.putString(AppSharedPreference.Key.USER_ID, "")
        Approuter.setIsAuthenticated(false)
        // Authentication is already marked false here, and finishAffinity comes last so login is
        // started from a live activity before this activity and those below it with the same
        // affinity are closed.
        LoginRouter(context).openLogin()
        context.finishAffinity()
    }
}
