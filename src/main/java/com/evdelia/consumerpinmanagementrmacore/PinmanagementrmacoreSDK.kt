/*
 * The entry point for the pin flows. A caller fills in the request fields, registers callbacks,
 * then calls init or initSetPin. These store this instance in the matching module's
 * pinmanagementSDK field and start the change-pin or set-pin activity with the configured flags.
 * The non-launching variants only store the instance. Each flow's view model is created on first
 * access, cached and built around this same object, so one instance serves the whole flow.
 */
package com.evdelia.consumerpinmanagementrmacore

import android.content.Context
import android.content.Intent

import com.evdelia.consumerpinmanagementrmacore.changepinrma.ChangepinrmaActivity
import com.evdelia.consumerpinmanagementrmacore.changepinrma.ChangepinrmaDataSource
import com.evdelia.consumerpinmanagementrmacore.changepinrma.ChangepinrmaFlowCallBack
import com.evdelia.consumerpinmanagementrmacore.changepinrma.ChangepinrmaModule
import com.evdelia.consumerpinmanagementrmacore.changepinrma.ChangepinrmaViewModel
import com.evdelia.consumerpinmanagementrmacore.setnewpinrma.SetnewpinrmaActivity
import com.evdelia.consumerpinmanagementrmacore.setnewpinrma.SetnewpinrmaDataSource
import com.evdelia.consumerpinmanagementrmacore.setnewpinrma.SetnewpinrmaFlowCallBack
import com.evdelia.consumerpinmanagementrmacore.setnewpinrma.SetnewpinrmaModule
import com.evdelia.consumerpinmanagementrmacore.setnewpinrma.SetnewpinrmaNavigator
import com.evdelia.consumerpinmanagementrmacore.setnewpinrma.SetnewpinrmaViewModel

class PinmanagementrmacoreSDK{

    private var changepinViewmodel: ChangepinrmaViewModel? = null
    private var setPinViewmodel: SetnewpinrmaViewModel? = null
    var workspaceId = ""
    var requestedBy = ""
    var identifierType = ""
    var identifierValue = ""
    /**
     * New-task is the default because starting an activity from a non-Activity context requires
     * it. Assigning these flags replaces the intent's flags rather than adding to them.
     */
    var changepinActivityFlags = Intent.FLAG_ACTIVITY_NEW_TASK
    var setPinActivityFlags = Intent.FLAG_ACTIVITY_NEW_TASK
    var changePinExtraParam = HashMap<String, Any>()
    var setPinExtraParam = HashMap<String, Any>()
    /**
     * Reading this through getChangepinFlowCallback before setChangepinFlowCallback has run throws
     * UninitializedPropertyAccessException. The set-pin callback below behaves the same way.
     */
    private lateinit var changePinFlowCallback: ChangepinrmaFlowCallBack

    private lateinit var setnewpinrmaFlowCallBack: SetnewpinrmaFlowCallBack

    /**
     * This instance is stored before the intent is built, so it is already in place when the
     * started activity runs.
     */
    fun init(context: Context) {
        ChangepinrmaModule.pinmanagementSDK = this
        val intent = Intent(context, ChangepinrmaActivity::class.java)
        intent.flags = changepinActivityFlags
        context.startActivity(intent)
    }

    fun initWithoutLaunch() {
       ChangepinrmaModule.pinmanagementSDK = this
    }

    fun initSetPin(context: Context) {
        SetnewpinrmaModule.pinmanagementSDK = this
        val intent = Intent(context, SetnewpinrmaActivity::class.java)
        intent.flags = setPinActivityFlags
        context.startActivity(intent)
    }

    fun initSetPinModule() {
        SetnewpinrmaModule.pinmanagementSDK = this
    }

    fun setChangepinFlowCallback(changepinrmaFlowCallBack: ChangepinrmaFlowCallBack) {
        this.changePinFlowCallback = changepinrmaFlowCallBack
    }

    fun getChangepinFlowCallback(): ChangepinrmaFlowCallBack {
        return changePinFlowCallback
    }

    /**
     * Created on first read and reused afterwards. The view model and its data source both receive
     * this SDK.
     */
    val changepinViewModel: ChangepinrmaViewModel get() {
        if (changepinViewmodel == null)
            changepinViewmodel =
                ChangepinrmaViewModel(this, ChangepinrmaDataSource(this))
        return changepinViewmodel as ChangepinrmaViewModel
    }

    /**
     * Built the same lazy way; the data source, the navigator and the view model all share this
     * SDK.
     */
    fun getSetPinViewModel(): SetnewpinrmaViewModel {
        if (setPinViewmodel == null)
            setPinViewmodel =
                SetnewpinrmaViewModel(SetnewpinrmaDataSource(this), SetnewpinrmaNavigator(this), this)
        return setPinViewmodel as SetnewpinrmaViewModel
    }

    fun getSetPinFlowCallBack(): SetnewpinrmaFlowCallBack {
        return setnewpinrmaFlowCallBack
    }

    fun setSetPinFlowCallBack(setnewpinFlowCallBack: SetnewpinrmaFlowCallBack) {
        this.setnewpinrmaFlowCallBack = setnewpinFlowCallBack
    }
}
