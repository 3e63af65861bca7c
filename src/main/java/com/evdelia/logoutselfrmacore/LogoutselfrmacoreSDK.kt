/*
 * Holds the settings the logout screen flow reads and stores itself in LogoutselfrmacoreModule.
 * init registers this instance and then starts LogoutselfrmacoreActivity with activityFlags.
 * initWithoutLaunch only registers it. The view model is created on first request and cached, and
 * it shares this SDK with its data source.
 */
package com.evdelia.logoutselfrmacore

import android.content.Context
import android.content.Intent

import com.evdelia.logoutselfrmacore.logoutselfrmacore.LogoutselfrmacoreActivity
import com.evdelia.logoutselfrmacore.logoutselfrmacore.LogoutselfrmacoreDataSource
import com.evdelia.logoutselfrmacore.logoutselfrmacore.LogoutselfrmacoreFlowCallBack
import com.evdelia.logoutselfrmacore.logoutselfrmacore.LogoutselfrmacoreModule
import com.evdelia.logoutselfrmacore.logoutselfrmacore.LogoutselfrmacoreViewModel

import java.util.HashMap

class LogoutselfrmacoreSDK {
    /**
     * NEW_TASK lets init start the activity from a non-Activity context. Change it before calling
     * init for it to apply.
     */
    var activityFlags = Intent.FLAG_ACTIVITY_NEW_TASK
    /**
     * Copied into every logout request by LogoutselfrmacoreDataSource. An empty map adds nothing.
     */
    var logoutrmacoreExtraParam:HashMap<String,Any> = HashMap()
    private var logoutViewmodel: LogoutselfrmacoreViewModel? = null
    var logoutFlowCallback : LogoutselfrmacoreFlowCallBack? = null
    fun init(context: Context) {
        // Registration happens before the launch, so the module already holds this instance when
        // the screen is built.
        initWithoutLaunch()
        val logoutselfrmacoreIntent = Intent(context, LogoutselfrmacoreActivity::class.java)
        logoutselfrmacoreIntent.flags = activityFlags
        context.startActivity(logoutselfrmacoreIntent)

    }

    fun initWithoutLaunch(){
        LogoutselfrmacoreModule.LogoutselfrmacoreSDK = this
    }

    fun getLogoutselfrmaViewModel():LogoutselfrmacoreViewModel{
        if(logoutViewmodel == null){
            logoutViewmodel = LogoutselfrmacoreViewModel(this, LogoutselfrmacoreDataSource(this))
        }
        return logoutViewmodel as LogoutselfrmacoreViewModel
    }


}
