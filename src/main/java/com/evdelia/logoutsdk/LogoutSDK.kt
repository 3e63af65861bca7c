/*
 * Holds the process-wide state of the logout flow: launch flags, extra request parameters, a
 * lazily built view model and the host's flow callback. Either init or initWithoutLaunching has to
 * run before LogoutUserModule.createLogoutSDKViewModel, because both set the module's lateinit
 * logoutSDk reference and reading it unset throws; init also starts LogoutUserActivity.
 */
package com.evdelia.logoutsdk

import android.content.Context
import android.content.Intent
import com.evdelia.logoutsdk.logoutuser.LogoutUserActivity
import com.evdelia.logoutsdk.logoutuser.LogoutUserDataSource
import com.evdelia.logoutsdk.logoutuser.LogoutUserFlowCallBack
import com.evdelia.logoutsdk.logoutuser.LogoutUserModule
import com.evdelia.logoutsdk.logoutuser.LogoutUserNavigator
import com.evdelia.logoutsdk.logoutuser.LogoutUserViewModel

object LogoutSDK {

     private var logoutViewModel : LogoutUserViewModel ?= null

    fun init(context: Context){
        LogoutUserModule.logoutSDk = this
        val activityName = LogoutUserActivity::class.java
        val intent = Intent(context,activityName)
        // activityFlags is read at this moment, so set it before init; the default NEW_TASK lets a
        // non-Activity context start the activity.
        intent.addFlags(activityFlags)
        context.startActivity(intent)
    }

    fun initWithoutLaunching(){
        LogoutUserModule.logoutSDk = this
    }

    fun setLogoutViewModel(getLogoutViewModel:LogoutUserViewModel){
    logoutViewModel = getLogoutViewModel
}

    fun getLogoutViewModel() : LogoutUserViewModel {
        // Builds a view model only when none exists yet; a model passed to setLogoutViewModel is
        // returned as it is.
        if(logoutViewModel == null)
            logoutViewModel = LogoutUserViewModel(LogoutUserDataSource(this), LogoutUserNavigator(this))
            return logoutViewModel as LogoutUserViewModel
    }

    private var logoutUserFlowCallback: LogoutUserFlowCallBack? = null

    fun setLogoutUserFlowCallback(logoutUserFlowCallback: LogoutUserFlowCallBack) {
        this.logoutUserFlowCallback = logoutUserFlowCallback
    }

    fun getLogoutUserFlowCallback(): LogoutUserFlowCallBack? {
        return logoutUserFlowCallback
    }

    /**
     * Define activity flag as per requirement of the client.
     */
    var activityFlags = Intent.FLAG_ACTIVITY_NEW_TASK
    /**
     * Each entry goes to setAdditionalParams on every logout request; the empty default adds
     * nothing.
     */
    var logoutSDKExtraParam: Map<String, String> = mapOf()

}
