/*
 * Prepares the security-listing module with the user's saved biometric setting and two callbacks.
 * One keeps that setting and the stored refresh token in step with the toggle, and the other sends
 * listing taps to the change-PIN or security-question screens. The library router shares this
 * class's simple name, so it is written fully qualified.
 */
package com.evdelia.mobiquityconsumer.security

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.evdelia.mobiquityconsumer.data.AppSharedPreference
import com.evdelia.mobiquityconsumer.router.AppRouter
import com.evdelia.mobiquitysecuritylistingcore.security.SecurityBiometricFlowCallback
import com.evdelia.mobiquitysecuritylistingcore.security.SecurityFlowCallBack
import com.evdelia.platformsdk.data.PlatformDataManager

class SecurityRouter(private val activity: FragmentActivity) {

    fun startSecurityListing() {
        // The biometric flag is stored under the user's mobile number, so each number on the
        // device has its own setting.
        com.evdelia.mobiquitysecuritylistingcore.SecurityRouter.isBiometricEnabled = AppSharedPreference.getBoolean(PlatformDataManager.getMoneyUserInfo().userMobileNumber)
        com.evdelia.mobiquitysecuritylistingcore.SecurityRouter.init(activity)
        // Both callbacks are assigned after init, and each reads the user's mobile number afresh
        // on every call.
        com.evdelia.mobiquitysecuritylistingcore.SecurityRouter.securityBiometricFlowCallback = (object : SecurityBiometricFlowCallback {
            override fun onBiometricAccessToggled(enabled: Boolean) {
                AppSharedPreference.putBoolean(PlatformDataManager.getMoneyUserInfo().userMobileNumber, enabled)
                if(enabled){
                    // Store refresh token only if user enables Biometric
                    // and not if it is Disabled.
                    AppSharedPreference.putSecureString(PlatformDataManager.getMoneyUserInfo().userMobileNumber, PlatformDataManager.getInstance().refreshToken)
                }else{
                    // If user disables Biometric, clear the stored refresh token.
                    AppSharedPreference.putSecureString(PlatformDataManager.getMoneyUserInfo().userMobileNumber, "")

                }

            }
        })
        com.evdelia.mobiquitysecuritylistingcore.SecurityRouter.securityFlowCallBack = (object : SecurityFlowCallBack {
            override fun onSecurityLIstingClick(name: String) {
                // Names are matched exactly and case-sensitively; any other entry just shows its
                // name in a long toast.
                if (name == "PIN"){
                    //  Open Change Pin Module
                    AppRouter.openChangepin(activity)
                }else if (name == "Security questions"){
                    //  Open Security Question Module
                    AppRouter.openSecurityQuestion(activity)
                }
                else {
                    Toast.makeText(activity, name, Toast.LENGTH_LONG).show()
                }
            }
        })

    }
}
