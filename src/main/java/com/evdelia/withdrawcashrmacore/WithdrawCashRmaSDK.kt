/*
 * Holds the request settings for two cash withdrawal flows, one through an agent and one through
 * an ATM, and is the single object every part of those flows is built from. Callers fill the
 * public fields, register callbacks through the setters, then either launch the flow's activity or
 * call an init-without-launching method that publishes this instance on the flow's module. Each
 * view model is created lazily, once per instance, with a data source and navigator that also
 * receive this object.
 */
package com.evdelia.withdrawcashrmacore

import android.content.Context
import android.content.Intent

import com.evdelia.withdrawcashrmacore.cashoutagent.CashoutagentActivity
import com.evdelia.withdrawcashrmacore.cashoutagent.CashoutagentDataSource
import com.evdelia.withdrawcashrmacore.cashoutagent.CashoutagentFeesFlowCallback
import com.evdelia.withdrawcashrmacore.cashoutagent.CashoutagentFlowCallback
import com.evdelia.withdrawcashrmacore.cashoutagent.CashoutagentModule
import com.evdelia.withdrawcashrmacore.cashoutagent.CashoutagentNavigator
import com.evdelia.withdrawcashrmacore.cashoutagent.CashoutagentViewModel
import com.evdelia.withdrawcashrmacore.cashoutatm.CashoutatmActivity
import com.evdelia.withdrawcashrmacore.cashoutatm.CashoutatmDataSource
import com.evdelia.withdrawcashrmacore.cashoutatm.CashoutatmFeesFlowCallback
import com.evdelia.withdrawcashrmacore.cashoutatm.CashoutatmFlowCallBack
import com.evdelia.withdrawcashrmacore.cashoutatm.CashoutatmModule
import com.evdelia.withdrawcashrmacore.cashoutatm.CashoutatmNavigator
import com.evdelia.withdrawcashrmacore.cashoutatm.CashoutatmViewModel

import java.util.HashMap

class WithdrawCashRmaSDK {
    var withdrawerMobileNumber = ""
    var withdrawerIdentification = ""
    var idType = ""
    var idTypeReceiver = ""
    var getFeesType = ""
    var withdrawerProviderId = ""
    var transactorProviderId = ""
    /**
     * Every other string setting starts empty, but the bearer code starts as "USSD".
     */
    var bearerCode = "USSD"
    var providerId = ""
    var language = ""
    var initiator = ""
    var remarks = ""
    var requestedServiceCode = ""
    var serviceCode = ""
    var coutProductId = ""
    var atmCode = ""
    /**
     * The default new-task flag lets startActivity work from a non-Activity context, such as the
     * application context. Replacing this value drops that flag unless it is included again.
     */
    var activityFlags: Int = Intent.FLAG_ACTIVITY_NEW_TASK
    /**
     * The maps are mutable and are never copied here, so changes made by a caller after setup are
     * seen by anyone holding this instance.
     */
    var cashoutAgentrmaExtraParam: HashMap<String, Any> = HashMap<String, Any>()
    var cashoutAgentGetFeesExtraParam: HashMap<String, Any> = HashMap<String, Any>()
    /**
     * These stay null until the first call to the matching getter, and after that they hold the
     * cached view model.
     */
    private var cashoutAgentrmaViewModel: CashoutagentViewModel? = null
    private var cashoutAtmrmaViewModel: CashoutatmViewModel? = null
    /**
     * All four callbacks are lateinit, so calling a getter before its setter throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cashoutagentFlowCallback: CashoutagentFlowCallback
    private lateinit var cashoutatmFlowCallback: CashoutatmFlowCallBack
    private lateinit var cashoutagentFeesFlowCallback: CashoutagentFeesFlowCallback
    private lateinit var cashoutatmFeesFlowCallback: CashoutatmFeesFlowCallback

    fun initCashoutAgent(context: Context) { //start activity
        val intent = Intent(context, CashoutagentActivity::class.java)
        // Plain assignment replaces any flags on the intent rather than adding to them.
        intent.flags = activityFlags
        context.startActivity(intent)
    }

    fun initCashoutAtm(context: Context) {  //start activity
        val intent = Intent(context, CashoutatmActivity::class.java)
        intent.flags = activityFlags
        context.startActivity(intent)
    }

    fun initAgentWithoutLaunching() {
        // Assignment overwrites the module's reference, so the last instance registered wins.
        CashoutagentModule.withdrawCashRmaSDK = this
    }

    fun initAtmWithoutLaunching() {
        CashoutatmModule.withdrawCashRmaSDK = this
    }

    fun getCashoutAgentViewModel(): CashoutagentViewModel { //returns viewmodel object

        // A view model is built only on the first call, and later calls return that same object
        // along with its data source and navigator.
        if (cashoutAgentrmaViewModel == null) {
            cashoutAgentrmaViewModel = CashoutagentViewModel(this,
                    CashoutagentDataSource(this), CashoutagentNavigator(this))
        }
        // The cast only removes nullability, because the field was just set when it was null.
        return cashoutAgentrmaViewModel as CashoutagentViewModel
    }

    fun getCashoutAtmViewModel(): CashoutatmViewModel { //returns viewmodel object

        if (cashoutAtmrmaViewModel == null) {
            // The ATM view model is cached the same way as the agent one, but independently of it.
            cashoutAtmrmaViewModel = CashoutatmViewModel(this,
                    CashoutatmDataSource(this), CashoutatmNavigator(this))
        }
        return cashoutAtmrmaViewModel as CashoutatmViewModel
    }

    //getter setter
    fun getCashoutAgentFlowCallBack(): CashoutagentFlowCallback {
        return cashoutagentFlowCallback
    }

    fun setCashoutAgentFlowCallBack(cashoutAgentFlowCallback: CashoutagentFlowCallback) {
        this.cashoutagentFlowCallback = cashoutAgentFlowCallback
    }

    fun getCashoutAgentFeesFlowCallBack(): CashoutagentFeesFlowCallback {
        return cashoutagentFeesFlowCallback
    }

    fun setCashoutAgentFeesFlowCallBack(cashoutagentFeesFlowCallback: CashoutagentFeesFlowCallback) {
        this.cashoutagentFeesFlowCallback = cashoutagentFeesFlowCallback
    }

    fun getCashoutAtmFlowCallBack(): CashoutatmFlowCallBack {
        return cashoutatmFlowCallback
    }

    fun setCashoutAtmFlowCallBack(cashoutatmFlowCallback: CashoutatmFlowCallBack) {
        this.cashoutatmFlowCallback = cashoutatmFlowCallback
    }

    fun getCashoutAtmFeesFlowCallBack(): CashoutatmFeesFlowCallback {
        return cashoutatmFeesFlowCallback
    }

    fun setCashoutAtmFeesFlowCallBack(cashoutatmFeesFlowCallback: CashoutatmFeesFlowCallback) {
        this.cashoutatmFeesFlowCallback = cashoutatmFeesFlowCallback
    }
}
