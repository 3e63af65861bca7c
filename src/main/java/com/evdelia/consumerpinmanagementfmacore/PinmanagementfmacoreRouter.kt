/*
 * Singleton entry point for the change-PIN flow. It holds the current dependency object, prepares
 * the rma-core SDK without launching it, registers a flow callback on that SDK and starts
 * ChangepinActivity. init replaces the dependency first and then calls initWithoutLaunch before
 * the callback is set.
 */
package com.evdelia.consumerpinmanagementfmacore

import android.content.Context
import android.content.Intent
import com.evdelia.consumerpinmanagementfmacore.changepin.ChangepinActivity
import com.evdelia.consumerpinmanagementrmacore.PinmanagementrmacoreSDK
import com.evdelia.consumerpinmanagementrmacore.changepinrma.ChangepinrmaFlowCallBack
import com.evdelia.consumerpinmanagementrmacore.changepinrma.model.ChangepinrmaResponse

object PinmanagementfmacoreRouter {
    /**
     * Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that is
     * not an Activity.
     */
    var changePinActivityFlags: Int = Intent.FLAG_ACTIVITY_NEW_TASK

    /**
     * This default is built the first time the object is accessed, so CoreSDK's context must be
     * ready by then.
     */
    var pinmanagementfmacoreDependency: PinmanagementfmacoreDependency = PinmanagementfmacoreDependency()
    val pinmanagementrmacoreSDK: PinmanagementrmacoreSDK = PinmanagementrmacoreSDK()


    fun init(pinmanagementfmacoreDependency: PinmanagementfmacoreDependency) {
        this.pinmanagementfmacoreDependency = pinmanagementfmacoreDependency

        pinmanagementrmacoreSDK.initWithoutLaunch()
        initiateFlowcallback()
    }

    fun initiateFlowcallback() {
        pinmanagementrmacoreSDK.setChangepinFlowCallback(object : ChangepinrmaFlowCallBack {
            override fun onChangepinSuccess(userinfoResponse: ChangepinrmaResponse) {
            }

            override fun onChangepinFailed(userinfoResponse: ChangepinrmaResponse) {
            }

            override fun onChangepinThrowable(error: Throwable) {
            }
        })
    }
    fun startChangePinActivity(context: Context) {
        val intent = Intent(context, ChangepinActivity::class.java)
        // Assigning the flags replaces any flags already on the intent with the configured value.
        intent.flags = changePinActivityFlags
        context.startActivity(intent)
    }
}
