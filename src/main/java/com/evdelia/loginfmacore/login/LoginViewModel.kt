/*
 * Runs a PIN login for the user stored in LoginfmacoreRouter.alreadyLoggedinUser through the login
 * SDK, then hands off to user info, language change and service-privilege steps. callLoginApi
 * checks the PIN, stores pin and mobileNumber, and starts the login request. The login callback
 * then picks a path from the response status: OTP verification, a PIN change, or saving the tokens
 * and fetching user info. initiateLanguagechange, once it succeeds, calls callUserRoleCode, and a
 * successful privilege fetch passes loginrmaResponse and userInfoResponse to the router.
 */
package com.evdelia.loginfmacore.login

import com.evdelia.consumerloginrmacore.ConsumerloginrmacoreSDK
import com.evdelia.consumerloginrmacore.data.ConsumerloginrmacoreEndpointConstants
import com.evdelia.consumerloginrmacore.loginrma.LoginrmaFlowCallBack
import com.evdelia.consumerloginrmacore.loginrma.LoginrmaViewModel
import com.evdelia.consumerloginrmacore.loginrma.model.LoginrmaErrorUIModel
import com.evdelia.consumerloginrmacore.loginrma.model.LoginrmaSuccessUIModel
import com.evdelia.consumerloginrmacore.serviceprivileges.ServiceprivilegesFlowCallBack
import com.evdelia.consumerloginrmacore.serviceprivileges.ServiceprivilegesViewModel
import com.evdelia.consumerpinmanagementfmacore.util.ChangepinEnum
import com.evdelia.consumeruserinformacore.UserinformacoreSDK
import com.evdelia.consumeruserinformacore.userinformacore.UserinformacoreFlowCallBack
import com.evdelia.consumeruserinformacore.userinformacore.UserinformacoreViewModel
import com.evdelia.consumeruserinformacore.userinformacore.model.UserinfoErrormodel
import com.evdelia.consumeruserinformacore.userinformacore.model.UserinfoUIModel
import com.evdelia.loginfmacore.LoginfmaUtils
import com.evdelia.loginfmacore.LoginfmacoreRouter
import com.evdelia.loginfmacore.util.Utility
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityServiceCodeDao
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.updatelanguagerma.UpdatelanguagermaSDK
import com.evdelia.updatelanguagerma.changelanguage.ChangelanguageFlowCallBack
import com.evdelia.updatelanguagerma.changelanguage.ChangelanguageModule
import com.evdelia.updatelanguagerma.changelanguage.ChangelanguageViewModel
import com.evdelia.updatelanguagerma.changelanguage.model.ChangelanguageErrorUiModel
import com.evdelia.updatelanguagerma.changelanguage.model.ChangelanguageSuccessUiModel

class LoginViewModel : MobiquityBaseViewModel(){
    //Loginrma SDK
    private val loginrmaSDK: ConsumerloginrmacoreSDK = LoginfmacoreRouter.loginScreenLoginRmaInstance

    //UserinformaSDK
    private val userinformaSDK: UserinformacoreSDK = UserinformacoreSDK()

    //response UIModel
    var userInfoResponse: UserinfoUIModel = UserinfoUIModel()
    /**
     * Replaced only in the default branch of onLoginSuccess, and read later by callUserRoleCode,
     * so a paused or resumed login leaves the previous value here.
     */
    var loginrmaResponse: LoginrmaSuccessUIModel = LoginrmaSuccessUIModel()

    //declare view models
    val servicePrivilageViewModel: ServiceprivilegesViewModel //service privileges view model
    /**
     * Set in init from the SDK after its callback is attached; callLoginApi uses it both to
     * validate the PIN and to send the login request.
     */
    val loginrmaViewModel: LoginrmaViewModel //Loginrma view model
    val userInfoViewModel: UserinformacoreViewModel //userinfo view model

    /**
     * Created in init only after UpdatelanguagermaSDK.initChangeLanguageWithoutLaunching has run.
     */
    var changeLanguageViewModel: ChangelanguageViewModel

    /**
     * Both lateinit fields are set only by a callLoginApi call whose PIN passes validation; a
     * login callback that reads them before that throws UninitializedPropertyAccessException.
     */
    private lateinit var pin: String
    private lateinit var mobileNumber : String

    init {
        // Runs before any getter on loginrmaSDK, so the service-privileges view model is taken
        // from an SDK that has already been initiated.
        Utility.initiateLoginRma(loginrmaSDK)
        servicePrivilageViewModel = loginrmaSDK.getServicePrivilegesViewModel()

        userinformaSDK.initWithoutLaunch()

        //Loginrma flow call backs
        loginrmaSDK!!.loginFlowCallback = object : LoginrmaFlowCallBack{
            override fun onLoginFailed(errorUIModel: LoginrmaErrorUIModel) {
                // Forwards the failure with the number captured at login time instead of reading
                // the router field again.
                LoginfmacoreRouter.loginFlowCallback.onLoginFailed(errorUIModel, mobileNumber)
            }

            override fun firstTimeLoginFlow(errorUIModel: LoginrmaErrorUIModel) {
                // A first-time login takes the same change-PIN reset route as the resumed status
                // below and reuses the PIN that was just entered.
                LoginfmacoreRouter.initiateChangePin(pin, mobileNumber, ChangepinEnum.CHANGE_PIN_RESET)
            }

            override fun onLoginSuccess(successUIModel: LoginrmaSuccessUIModel) {
                val status = successUIModel.status
                // For example, a status equal to pausedStatue goes to OTP verification,
                // resumedStatue goes to a PIN reset, and any other value counts as a completed
                // login.
                when(status){
                    ConsumerloginrmacoreEndpointConstants.pausedStatue -> {
                        // The !! throws a NullPointerException if a paused response has no
                        // serviceRequestId.
                        LoginfmacoreRouter.initiateVerifyOtp(mobileNumber, successUIModel.serviceRequestId!!)
                    }
                    ConsumerloginrmacoreEndpointConstants.resumedStatue -> {
                        LoginfmacoreRouter.initiateChangePin(pin, mobileNumber, ChangepinEnum.CHANGE_PIN_RESET)
                    }
                    else -> {
                        loginrmaResponse = successUIModel
                        // Tokens are stored before getUserInfo so that the user-info request comes
                        // after the new credentials are saved.
                        Utility.setLoginApitoken(successUIModel.accessToken, successUIModel.refreshToken)
                        getUserInfo()
                    }
                }
            }

            override fun onLoginThrowable(error: Throwable) {
            }
        }

        //User info flow call back
        userinformaSDK!!.setUserinforFlowCallback(object : UserinformacoreFlowCallBack{
            override fun onFetchUserinfoSuccess(successResponse: UserinfoUIModel) {

            }

            override fun onFetchUserinfoFailed(errormodel: UserinfoErrormodel) {

            }

            override fun onFetchUserinfoThrowable(error: Throwable) {
            }
        })


        //view models
        loginrmaViewModel = loginrmaSDK.getLoginrmaViewModel()
        userInfoViewModel = userinformaSDK.getUserinformaViewModel()

        // The change-language SDK must be initialised before createChangelanguageViewModel builds
        // its view model on the next step.
        UpdatelanguagermaSDK.initChangeLanguageWithoutLaunching()

        changeLanguageViewModel = ChangelanguageModule.createChangelanguageViewModel()

    }

    fun getUserInfo() {
        // Uses the router's stored user, not mobileNumber, so it also works before any login has
        // been attempted.
        userInfoViewModel.onFetchUserInfo(LoginfmacoreRouter.alreadyLoggedinUser)
    }

    fun getHeaderInitials(): String{
        return MobiquityUtils.getNameInitials(PlatformDataManager.getMoneyUserInfo().getUserFirstName(), PlatformDataManager.getMoneyUserInfo().getUserLastName())
    }

    fun getUserName(): String {
        // Joins the first and last name from the platform's stored user info with one space
        // between them.
        return PlatformDataManager.getMoneyUserInfo().getUserFirstName() + " " + PlatformDataManager.getMoneyUserInfo().getUserLastName()
    }


    fun callLoginApi(pin: String){
        // If validation fails, nothing is stored and no request is sent.
        if(loginrmaViewModel.validatePin(pin)){
            this.pin = pin
            mobileNumber = LoginfmacoreRouter.alreadyLoggedinUser
            loginrmaViewModel.onLoginClicked(LoginfmacoreRouter.alreadyLoggedinUser, pin)
        }
    }

    fun callUserRoleCode(){
        loginrmaSDK.initWithoutLaunchServicePrivileges()
        // Each call replaces the previous privileges callback, so only the latest handler gets the
        // result.
        loginrmaSDK.servicePrivilegesFlowCallback = object : ServiceprivilegesFlowCallBack {
            override fun onServiceprivilegesSuccess(servicePrivilegesResponse: List<MobiquityServiceCodeDao>) {
                LoginfmacoreRouter.onLoginSuccess(userInfoResponse, loginrmaResponse)
            }

            override fun onServiceprivilegesFailure(servicePrivilegesResponse: LoginrmaErrorUIModel) {

            }

            override fun onServiceprivilegesError(throwable: Throwable) {
            }
        }
        // Asks the SDK for the view model again instead of using servicePrivilageViewModel.
        loginrmaSDK.getServicePrivilegesViewModel().fetchServicePrivileges()
    }

    fun callRefreshTokenApi() {
        // Only fetches user info again; no token request is made here.
        getUserInfo()
    }

    fun initiateLanguagechange() {
        // The callback is attached before changeLanguage runs so that it is in place when the
        // result arrives.
        UpdatelanguagermaSDK.setChangeLanguageFlowCallback(object : ChangelanguageFlowCallBack {
            override fun onChangelanguageApiSuccess(editfavouriteResponse: ChangelanguageSuccessUiModel) {
                callUserRoleCode()
                // The privilege fetch is started before the locale is saved, so the stored locale
                // is updated after that request begins.
                PlatformDataManager.getMoneyUserInfo().setUserLocale(LoginfmaUtils.gerCurrentLanguage())
            }

            override fun onChangelanguageApiFailed(editfavouriteResponse: ChangelanguageErrorUiModel) {
            }

            override fun onChangelanguageThrowable(error: Throwable) {
            }

        })
        changeLanguageViewModel.changeLanguage(LoginfmaUtils.gerCurrentLanguage())
    }
}
