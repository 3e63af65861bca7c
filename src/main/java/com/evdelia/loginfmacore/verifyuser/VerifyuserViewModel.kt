/*
 * Runs the verify-user sign-in through the login SDK instance held by LoginfmacoreRouter.
 * callLogin registers a flow callback and starts the login. A success result then branches by
 * status: to OTP verification, to a PIN reset, or to storing tokens and requesting user info.
 * initiateLanguageChange pushes the current language, and on success calls callUserRoleCodeAPI.
 * That method fetches service privileges and finally hands userInfoResponse and loginResponse to
 * the router. loginResponse is only assigned on the last login branch, so the privileges step
 * relies on that branch having run first.
 */
package com.evdelia.loginfmacore.verifyuser

import com.evdelia.consumerloginrmacore.ConsumerloginrmacoreSDK
import com.evdelia.consumerloginrmacore.data.ConsumerloginrmacoreEndpointConstants
import com.evdelia.consumerloginrmacore.loginrma.LoginrmaFlowCallBack
import com.evdelia.consumerloginrmacore.loginrma.LoginrmaViewModel
import com.evdelia.consumerloginrmacore.loginrma.model.LoginrmaErrorUIModel
import com.evdelia.consumerloginrmacore.loginrma.model.LoginrmaSuccessUIModel
import com.evdelia.consumerloginrmacore.serviceprivileges.ServiceprivilegesFlowCallBack
import com.evdelia.consumerloginrmacore.serviceprivileges.ServiceprivilegesViewModel
import com.evdelia.consumerpinmanagementfmacore.util.ChangepinEnum
import com.evdelia.consumeruserinformacore.userinformacore.UserinformacoreViewModel
import com.evdelia.consumeruserinformacore.userinformacore.model.UserinfoUIModel
import com.evdelia.loginfmacore.LoginfmaUtils
import com.evdelia.loginfmacore.LoginfmacoreRouter
import com.evdelia.loginfmacore.util.Utility
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityServiceCodeDao
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.updatelanguagerma.UpdatelanguagermaSDK
import com.evdelia.updatelanguagerma.changelanguage.ChangelanguageFlowCallBack
import com.evdelia.updatelanguagerma.changelanguage.ChangelanguageModule
import com.evdelia.updatelanguagerma.changelanguage.ChangelanguageViewModel
import com.evdelia.updatelanguagerma.changelanguage.model.ChangelanguageErrorUiModel
import com.evdelia.updatelanguagerma.changelanguage.model.ChangelanguageSuccessUiModel

import io.reactivex.subjects.PublishSubject

open class VerifyuserViewModel : MobiquityBaseViewModel() {
     var changelanguageViewModel: ChangelanguageViewModel
    val userinfoViewModel: UserinformacoreViewModel
    val loginrmaViewModel: LoginrmaViewModel
    lateinit var loginResponse: LoginrmaSuccessUIModel
    private val loginsrmadk: ConsumerloginrmacoreSDK
    val servicePrivilageViewModel: ServiceprivilegesViewModel
    /**
     * Receives errors produced by LoginfmaUtils.validatePin; observers subscribe to show pin
     * errors.
     */
    val pinErrorSubject: PublishSubject<Boolean> = PublishSubject.create()
    private var mobilenumber = ""
    private var pin = ""
    /**
     * This class never assigns a new value here. Whatever is stored before privileges succeed is
     * what the router receives.
     */
    var userInfoResponse = UserinfoUIModel()

    init {
        // loginsrmadk is assigned before its two view models are read from it. Login and
        // change-language setup then run once, at construction.
        userinfoViewModel = LoginfmacoreRouter.userinformacoreSDK.getUserinformaViewModel()
        loginsrmadk = LoginfmacoreRouter.verifyUserLoginRmaInstance
        loginrmaViewModel = loginsrmadk.getLoginrmaViewModel()
        servicePrivilageViewModel = loginsrmadk.getServicePrivilegesViewModel()
        Utility.initiateLoginRma(loginsrmadk)
        UpdatelanguagermaSDK.initChangeLanguageWithoutLaunching()
        changelanguageViewModel = ChangelanguageModule.createChangelanguageViewModel()
    }

    /**
     * Remembers the credentials in the private fields, then asks for user info by mobile number
     * only.
     */
    fun callFetchUserInfo(mobilenumber: String, pin: String) {
        this.mobilenumber = mobilenumber
        this.pin = pin
        userinfoViewModel.onFetchUserInfo(mobilenumber)
    }

    fun validateVerifyuserPin(pin: String): Boolean {
        return LoginfmaUtils.validatePin(pin, pinErrorSubject)
    }

    fun callLogin(mobilenumber: String, pin: String) {
        // Replaces any earlier callback on the shared SDK instance. It is set before
        // onLoginClicked so this handler receives the result.
        loginsrmadk.loginFlowCallback = object : LoginrmaFlowCallBack {
            override fun onLoginSuccess(successUIModel: LoginrmaSuccessUIModel) {

                val status = successUIModel.status
                // Paused status goes to OTP and requires a non-null serviceRequestId. Resumed
                // status records the number and forces a PIN reset. Any other status is treated as
                // a completed login.
                if (status == ConsumerloginrmacoreEndpointConstants.pausedStatue) {
                    LoginfmacoreRouter.initiateVerifyOtp(mobilenumber, successUIModel.serviceRequestId!!)
                } else if (status == ConsumerloginrmacoreEndpointConstants.resumedStatue) {
                    PlatformDataManager.getMoneyUserInfo().userMobileNumber = mobilenumber
                    LoginfmacoreRouter.initiateChangePin(pin, mobilenumber, ChangepinEnum.CHANGE_PIN_RESET)
                } else {
                    loginResponse = successUIModel
                    // Tokens are stored before user info is requested.
                    Utility.setLoginApitoken(successUIModel.accessToken, successUIModel.refreshToken)
                    callFetchUserInfo(mobilenumber, pin)
                }

            }

            override fun onLoginFailed(errorUIModel: LoginrmaErrorUIModel) {
                // The error is forwarded together with the number that was attempted.
                LoginfmacoreRouter.loginFlowCallback.onLoginFailed(errorUIModel, mobilenumber)
            }

            override fun onLoginThrowable(error: Throwable) {

            }

            override fun firstTimeLoginFlow(errorUIModel: LoginrmaErrorUIModel) {
                // A first-time login sends the same credentials to a forced PIN reset.
                LoginfmacoreRouter.initiateChangePin(pin, mobilenumber, ChangepinEnum.CHANGE_PIN_RESET)
            }

        }
        loginsrmadk.getLoginrmaViewModel().onLoginClicked(mobilenumber, pin)
    }


    fun validateNotRelogin(mobilenumber: String): Boolean {
        // Returns true when the number differs from the router's logged-in user. Entering that
        // same user's number returns false.
        return mobilenumber != LoginfmacoreRouter.alreadyLoggedinUser
    }

    fun callUserRoleCodeAPI() {
        // Service privileges are initialised, then the callback is attached, and only then is the
        // fetch started, so the result reaches this handler.
        loginsrmadk.initWithoutLaunchServicePrivileges()
        loginsrmadk.servicePrivilegesFlowCallback = object : ServiceprivilegesFlowCallBack {
            override fun onServiceprivilegesSuccess(servicePrivilegesResponse: List<MobiquityServiceCodeDao>) {
                // loginResponse is lateinit and throws here unless a completed login has already
                // stored it.
                LoginfmacoreRouter.onLoginSuccess(userInfoResponse, loginResponse)
            }

            override fun onServiceprivilegesError(throwable: Throwable) {

            }

            override fun onServiceprivilegesFailure(servicePrivilegesResponse: LoginrmaErrorUIModel) {

            }
        }
        loginsrmadk.getServicePrivilegesViewModel().fetchServicePrivileges()

    }

    fun initiateLanguageChange() {
        // The callback is registered before changeLanguage runs so the API result reaches it. On
        // success it starts the privileges fetch and saves the current language as the user
        // locale.
        UpdatelanguagermaSDK.setChangeLanguageFlowCallback(object : ChangelanguageFlowCallBack {
            override fun onChangelanguageApiSuccess(editfavouriteResponse: ChangelanguageSuccessUiModel) {
                callUserRoleCodeAPI()
                PlatformDataManager.getMoneyUserInfo().userLocale = LoginfmaUtils.gerCurrentLanguage()
            }

            override fun onChangelanguageApiFailed(editfavouriteResponse: ChangelanguageErrorUiModel) {

            }
            override fun onChangelanguageThrowable(error: Throwable) {

            }
        })
        changelanguageViewModel.changeLanguage(LoginfmaUtils.gerCurrentLanguage())
    }


}
