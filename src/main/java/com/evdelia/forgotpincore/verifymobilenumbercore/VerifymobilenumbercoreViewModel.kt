/*
 * Starts the forgot-PIN security-initiate request for a mobile number. It lazily builds one
 * SecurityinitiateViewModelProtocol from SecurityinitiateModule, bound to the router's shared SDK.
 * It then records the number in ForgotpincoreRouter and initializes the SDK without its own
 * screen. Finally it triggers the initiate call and registers a callback that only logs the
 * result.
 */
package com.evdelia.forgotpincore.verifymobilenumbercore

import android.util.Log
import com.evdelia.forgotpincore.ForgotpincoreRouter
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.setnewpincore.securityinitiate.SecurityinitiateFlowCallBack
import com.evdelia.setnewpincore.securityinitiate.SecurityinitiateModule
import com.evdelia.setnewpincore.securityinitiate.SecurityinitiateViewModelProtocol
import com.evdelia.setnewpincore.securityinitiate.model.SecurityinitiateErrorUiModel
import com.evdelia.setnewpincore.securityinitiate.model.SecurityinitiateSuccessUiModel

class VerifymobilenumbercoreViewModel : MobiquityBaseViewModel() {


    private var securityInitiateViewModel: SecurityinitiateViewModelProtocol? = null
    /**
     * Rebinds the module to the router's SDK on each call. It creates the view model only while
     * the cached field is null, so later calls return the same instance.
     */
    fun getInitiatedViewModel(): SecurityinitiateViewModelProtocol {
        SecurityinitiateModule.forgotpinsetnewpinSDK = ForgotpincoreRouter.setnewpinSDK

        if (securityInitiateViewModel == null) {
            securityInitiateViewModel = SecurityinitiateModule.createSecurityInitiateViewModel()
        }
        return securityInitiateViewModel!!
    }


    /**
     * The view model is created first so the safe call below is not skipped. The number is stored
     * in the router and the SDK is initialized before securityInitiate runs.
     */
    fun callInitiatedApi(mobileNumber: String) {
        getInitiatedViewModel()
        ForgotpincoreRouter.setInitiated(mobileNumber)

        ForgotpincoreRouter.setnewpinSDK.initWithoutLaunchingSecurityInitiate()

        securityInitiateViewModel?.securityInitiate()


        // The failure and throwable paths write identical log text, so the log cannot tell an API
        // error from an exception.
        ForgotpincoreRouter.setnewpinSDK.setSecurityInitiateCallBack(object : SecurityinitiateFlowCallBack {

            override fun onSecurityInitiateApiSuccess(securityinitiateSuccessUiModel: SecurityinitiateSuccessUiModel) {
                Log.i("DebugTag", "API Success")
            }

            override fun onSecurityInitiateApiFailed(securityinitiateErrorUiModel: SecurityinitiateErrorUiModel) {
                Log.i("DebugTag", "API Failure")
            }

            override fun onSecurityInitiateThrowable(error: Throwable) {

                Log.i("DebugTag", "API Failure")

            }
        })
    }
}
