package com.evdelia.consumerloginrmacore

import android.content.Context
import android.content.Intent

import com.evdelia.consumerloginrmacore.loginrma.LoginrmaActivity
import com.evdelia.consumerloginrmacore.loginrma.LoginrmaDataSource
import com.evdelia.consumerloginrmacore.loginrma.LoginrmaFlowCallBack
import com.evdelia.consumerloginrmacore.loginrma.LoginrmaModule
import com.evdelia.consumerloginrmacore.loginrma.LoginrmaViewModel
import com.evdelia.consumerloginrmacore.serviceprivileges.ServiceprivilegesActivity
import com.evdelia.consumerloginrmacore.serviceprivileges.ServiceprivilegesDataSource
import com.evdelia.consumerloginrmacore.serviceprivileges.ServiceprivilegesFlowCallBack
import com.evdelia.consumerloginrmacore.serviceprivileges.ServiceprivilegesModule
import com.evdelia.consumerloginrmacore.serviceprivileges.ServiceprivilegesNavigator
import com.evdelia.consumerloginrmacore.serviceprivileges.ServiceprivilegesViewModel

import java.util.HashMap

/**
 * This class is for exposing the core functionality of consumer login rma
 * as an SDK interface
 */
class ConsumerloginrmacoreSDK {

    /**
     * flags applied to the intents that launch the SDK activities
     */
    var activityFlags: Int = Intent.FLAG_ACTIVITY_NEW_TASK

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so the host
     * must set it before the login flow uses it.
     */
    lateinit var loginFlowCallback: LoginrmaFlowCallBack
    private var loginrmaViewmodel: LoginrmaViewModel? = null
    var loginrmacoreExtraParam: HashMap<String, Any> = hashMapOf()
    var idType: String = ""
    var isTokenRequired: String =""


    /**
     * Function to initialise login rma core SDK
     *
     * @param context accepts the application context
     */
    fun init(context: Context) {
        // The default NEW_TASK flag lets this start from an application context; without it
        // Android refuses to start an activity from a non-activity context.
        val intent = Intent(context, LoginrmaActivity::class.java)
        // This assignment replaces any flags already on the intent with activityFlags.
        intent.flags = activityFlags
        context.startActivity(intent)
    }

    /**
     * Function to initialise login rma without launching activity, this can be used
     * when we need to use core sdk from existing activity without changing.
     */
    fun initWithoutLaunch() {
        // Registers this SDK instance with the module so an existing activity can use it without
        // launching LoginrmaActivity.
        LoginrmaModule.loginrmacoreSDK = this
    }

    /**
     * get loginrmaViewModel is accessed by app module once UI is initialised.
     *
     * @return LoginrmaViewModel
     */
    fun getLoginrmaViewModel(): LoginrmaViewModel {
        // Created once per SDK instance and reused, so later callers share the same view model and
        // its state.
        if (loginrmaViewmodel == null) {
            loginrmaViewmodel = LoginrmaViewModel(this, LoginrmaDataSource(this))
        }
        return loginrmaViewmodel as LoginrmaViewModel
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so set it
     * before starting the service privileges flow.
     */
    lateinit var servicePrivilegesFlowCallback: ServiceprivilegesFlowCallBack
    private var servicePrivilegesViewmodel: ServiceprivilegesViewModel? = null
    var servicePrivilegesExtraParam: HashMap<String, Any> = hashMapOf()

    /**
     * Function to initialise service privileges
     *
     * @param context accepts the application context
     */
    fun initServicePrivileges(context: Context) {
        val intent = Intent(context, ServiceprivilegesActivity::class.java)
        intent.flags = activityFlags
        context.startActivity(intent)
    }

    /**
     * Function to initialise service privileges without launching activity, this can be used
     * when we need to use core sdk from existing activity without changing.
     */
    fun initWithoutLaunchServicePrivileges() {
        ServiceprivilegesModule.loginrmaSDK = this
    }

    /**
     * get servicePrivilegesViewModel is accessed by app module once UI is initialised.
     *
     * @return ServiceprivilegesViewModel
     */
    fun getServicePrivilegesViewModel(): ServiceprivilegesViewModel {
        // Built once and reused, so the navigator and data source stay bound to this SDK instance.
        if (servicePrivilegesViewmodel == null) {
            servicePrivilegesViewmodel =
                ServiceprivilegesViewModel(ServiceprivilegesNavigator(this), ServiceprivilegesDataSource(this),this)
        }
        return servicePrivilegesViewmodel as ServiceprivilegesViewModel
    }
}
