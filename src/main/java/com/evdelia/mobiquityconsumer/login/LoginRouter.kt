/*
 * Connects the app to the login, verify-user and forgot-pin modules. It fills the shared static
 * state on LoginfmacoreRouter, ForgotpincoreRouter and PlatformDataManager before a screen is
 * started, and it receives login results back as the registered callback. Each open method sets
 * the router fields, then calls LoginfmacoreRouter.init(), then starts a screen. A successful
 * login writes the user's data to shared preferences and the platform singletons, then moves to
 * home. A refresh token kept in secure storage under the user's mobile number decides whether
 * biometric login is offered the next time openLogin runs.
 */
package com.evdelia.mobiquityconsumer.login

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.evdelia.consumerloginrmacore.loginrma.model.LoginrmaErrorUIModel
import com.evdelia.consumerloginrmacore.loginrma.model.LoginrmaSuccessUIModel
import com.evdelia.consumerpinmanagementfmacore.PinmanagementfmacoreRouter
import com.evdelia.consumerpinmanagementfmacore.util.ChangepinEnum
import com.evdelia.consumeruserinformacore.userinformacore.model.UserinfoUIModel
import com.evdelia.coresdk.CoreSDK
import com.evdelia.forgotpincore.ForgotpincoreDependency
import com.evdelia.forgotpincore.ForgotpincoreRouter
import com.evdelia.forgotpincore.contactsupport.ContactsupportFlowCallback
import com.evdelia.loginfmacore.LoginfmacoreDependency
import com.evdelia.loginfmacore.LoginfmacoreRegisterFlowCallback
import com.evdelia.loginfmacore.LoginfmacoreRouter
import com.evdelia.loginfmacore.login.LoginActivity
import com.evdelia.loginfmacore.login.LoginFlowCallback
import com.evdelia.loginfmacore.verifyuser.VerifyuserActivity
import com.evdelia.loginfmacore.verifyuser.VerifyuserCallback
import com.evdelia.loginfmacore.verifyuser.VerifyuserUpdatelanguageCallback
import com.evdelia.mobiquityconsumer.R
import com.evdelia.mobiquityconsumer.data.AppDataManager
import com.evdelia.mobiquityconsumer.data.AppSharedPreference
import com.evdelia.mobiquityconsumer.home.HomeRouter
import com.evdelia.mobiquityconsumer.landing.LandingActivity
import com.evdelia.mobiquityconsumer.router.AppRouter
import com.evdelia.mobiquityconsumer.util.MobiquityconsumerConstants
import com.evdelia.mobiquityconsumer.util.Utility
import com.evdelia.mobiquityselfregistrationcore.register.RegisterDataModel
import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.platformsdk.token.OnTokenRefreshedListner

/**
 * Implements both module callbacks and registers itself on LoginfmacoreRouter as loginFlowCallback
 * and, in openVerifyUser, as verifyuserCallback. The held activity supplies string resources and
 * is the one used to open self-registration and home.
 */
class LoginRouter(private val activity: FragmentActivity) : LoginFlowCallback, VerifyuserCallback {

    /**
     * Exactly one status code is matched here; it starts the change-pin flow in expiry mode for
     * the same mobile number. Every other failure clears the entered pin and shows the server's
     * status message instead.
     */
    override fun onLoginFailed(errorUIModel: LoginrmaErrorUIModel, mobileNumber: String) {
        if (errorUIModel.statusCode == "EXP001") {
            // The titles go onto the shared pin-management dependency before the flow starts, so
            // they are already in place when the change-pin flow begins.
            PinmanagementfmacoreRouter.pinmanagementfmacoreDependency.changePinTitleText =
                activity.resources.getString(R.string.changepin_expired_label)
            PinmanagementfmacoreRouter.pinmanagementfmacoreDependency.changePinSubTitleText =
                activity.resources.getString(R.string.changepin_expired_subtitle_lable)
            LoginfmacoreRouter.initiateChangePin(
                "",
                mobileNumber,
                ChangepinEnum.CHANGE_PIN_EXPIRY
            )
        }
        else{
            // Both calls use a safe call, so when no login view callback is registered, the pin is
            // not cleared and no dialog appears.
            LoginfmacoreRouter.getLoginViewFlowCallback()?.clearPinView()
            LoginfmacoreRouter.getLoginViewFlowCallback()?.showErrorDialog(errorUIModel.statusMessage)
        }
    }

    override fun onRegistrationClick() {
        AppRouter.openSelfRegistration(activity)
    }


    /**
     * Builds a fresh dependency on every click and replaces any earlier one on
     * ForgotpincoreRouter. It then sets the SDK request fields, then the contact-support callback,
     * and only after that runs initDependency, setVerifyMobileNumberDependency and
     * startVerifyUserActivity, in that order.
     */
    override fun onForgotPinClicked(mobileNumber: String) {
        val forgotpinDepency = ForgotpincoreDependency()
        forgotpinDepency.userMobileNumber = mobileNumber
        forgotpinDepency.contactNumber=MobiquityconsumerConstants.CONTACT_SUPPORT_NUMBER
        forgotpinDepency.showContactSupportTitle = true
        // The screen shown after forgot-pin is decided when the link is clicked, from the user that
        // the log-in screen is for.
        forgotpinDepency.showClassAfterForgotPin = getActivityAfterForgotPin()
        ForgotpincoreRouter.forgotpincoreDependency = forgotpinDepency
        // The bearer code is read from CoreSDK's source at click time, not when the router is
        // created.
        ForgotpincoreRouter.securityquestionconsumerSDK.bearerCode = CoreSDK.getInstance().source
        ForgotpincoreRouter.securityquestionconsumerSDK.initiator = MobiquityconsumerConstants.TRANSACTOR_TEXT
        ForgotpincoreRouter.securityquestionconsumerSDK.userRole = MobiquityconsumerConstants.USERROLE
        ForgotpincoreRouter.pinmanagementrmacoreSDK.workspaceId = MobiquityconsumerConstants.SUBSCRIBER_TEXT
        ForgotpincoreRouter.pinmanagementrmacoreSDK.requestedBy = MobiquityconsumerConstants.SELF_TEXT
        ForgotpincoreRouter.pinmanagementrmacoreSDK.identifierType = MobiquityconsumerConstants.MSISDNTEXT
        // Contact support is opened from the activity that the forgot-pin module passes in, not
        // from this router's own activity.
        ForgotpincoreRouter.setContactsupportFlowCallback(object :ContactsupportFlowCallback{
            override fun openContactSupportWebview(requireActivity: FragmentActivity) {
                AppRouter.openContactSupport(requireActivity)
            }
        })
        ForgotpincoreRouter.initDependency(forgotpinDepency)
        ForgotpincoreRouter.setVerifyMobileNumberDependency()
        ForgotpincoreRouter.startVerifyUserActivity()
    }

    // A user whom the log-in screen is for (one who logged in before, or was just registered)
    // goes back to login, otherwise to user verification
    private fun getActivityAfterForgotPin():Class<*>{
        // This reads the value that openLogin, openVerifyUser or openLoginFromRegister last put on
        // the router. For example, an empty string returns VerifyuserActivity, while any saved
        // number returns LoginActivity.
        return if(LoginfmacoreRouter.alreadyLoggedinUser.isNotEmpty())
            LoginActivity::class.java
        else
            VerifyuserActivity::class.java
    }

    /**
     * The steps run in this order: subscribe to the user's notification topic, keep the model in
     * AppDataManager, maybe store the refresh token, save preferences, save platform data, then go
     * home. The token key at this point is the mobile number already on PlatformDataManager,
     * because savePlatformData only overwrites it afterwards.
     */
    override fun onLoginWithUserInfoSuccess(
        userinfoUIModel: UserinfoUIModel,
        successUIModel: LoginrmaSuccessUIModel
    ) {
        Utility.subscriberToNotificaionTopic(userinfoUIModel.userID)
        AppDataManager.userInfoResponse = userinfoUIModel
        // The boolean preference stored under the mobile number works as a per-user switch. Only
        // when it is true is the current refresh token written to secure storage under that same
        // key, which is where openLogin later looks for it.
        if (AppSharedPreference.getBoolean(PlatformDataManager.getMoneyUserInfo().userMobileNumber)) {
            AppSharedPreference.putSecureString(
                PlatformDataManager.getMoneyUserInfo().userMobileNumber,
                PlatformDataManager.getInstance().refreshToken
            )
        }
        saveSharedPreference(userinfoUIModel)
        savePlatformData(userinfoUIModel)
        startHome()
    }


    override fun onLoginWithUserInfoPaused(
        userinfoUIModel: UserinfoUIModel,
        successUIModel: LoginrmaSuccessUIModel
    ) {

    }


    /**
     * Home is started first. The login module is then told that login succeeded, using the CoreSDK
     * context rather than this router's activity.
     */
    fun startHome() {
        HomeRouter(activity).startHome()
        LoginfmacoreRouter.callAfterSuccessfullLogin(CoreSDK.getInstance().context)
    }

    /**
     * Restores the token and names from storage, configures LoginfmacoreRouter, runs init(), and
     * then launches LoginActivity from the CoreSDK context.
     */
    fun openLogin() {
        // A stored refresh token means biometric login is available
        val secureString = AppSharedPreference.getSecureString(
            PlatformDataManager.getMoneyUserInfo().userMobileNumber,
            CoreSDK.getInstance().context
        )
        // When the secure value is empty, biometric login is turned off and the refresh token is
        // set to null, so no token from an earlier session is kept.
        if (secureString.isNotEmpty()) {
            LoginfmacoreRouter.biometricAuthEnabled = true
            PlatformDataManager.getInstance().refreshToken = secureString
        } else {
            LoginfmacoreRouter.biometricAuthEnabled = false
            PlatformDataManager.getInstance().refreshToken = null
        }
        // These names are the ones saveSharedPreference wrote at the last successful login; they
        // are copied into both user models.
        val lastName = AppSharedPreference.getString(AppSharedPreference.Key.USER_LASTNAME)
        val firstName = AppSharedPreference.getString(AppSharedPreference.Key.USER_FIRSTNAME)
        PlatformDataManager.getUserDataModel().firstName = firstName
        PlatformDataManager.getUserDataModel().lastName = lastName
        PlatformDataManager.getMoneyUserInfo().userFirstName = firstName
        PlatformDataManager.getMoneyUserInfo().userLastName = lastName
        LoginfmacoreRouter.loginFlowCallback = this
        initiateDependency()
        LoginfmacoreRouter.loginFlowCallback = this
        initRegistrationFlow()
        LoginfmacoreRouter.showClassAfterLogin = LandingActivity::class.java
        // The saved user is copied only when it is non-empty; otherwise the router keeps whatever
        // alreadyLoggedinUser value it already had.
        if (AppSharedPreference.getString(AppSharedPreference.Key.ALREADY_LOGGEDIN_USER).isNotEmpty()) {
            LoginfmacoreRouter.alreadyLoggedinUser = (
                AppSharedPreference.getString(
                    AppSharedPreference.Key.ALREADY_LOGGEDIN_USER
                )
            )
        }
        LoginfmacoreRouter.otpTimer = CoreSDK.getInstance().otpTimer
        LoginfmacoreRouter.init()
        val openLoginIntent = Intent(CoreSDK.getInstance().context, LoginActivity::class.java)
        // The intent's flags are replaced entirely by the flags the login module provides.
        openLoginIntent.flags =  LoginfmacoreRouter.loginActivityFlags
        CoreSDK.getInstance().context.startActivity(openLoginIntent)
    }

    /**
     * Does the same router setup as openLogin, but also registers as verifyuserCallback and starts
     * verify-user from the given activity. It leaves the refresh token, the biometric flag and the
     * names as they are.
     */
    fun openVerifyUser(activity: FragmentActivity) {
        LoginfmacoreRouter.loginFlowCallback = this
        if (AppSharedPreference.getString(AppSharedPreference.Key.ALREADY_LOGGEDIN_USER)
                .isNotEmpty()
        ) {
            LoginfmacoreRouter.alreadyLoggedinUser = (
                AppSharedPreference.getString(
                    AppSharedPreference.Key.ALREADY_LOGGEDIN_USER
                )
            )
        }
        initiateDependency()
        initRegistrationFlow()
        LoginfmacoreRouter.verifyuserCallback = this
        LoginfmacoreRouter.otpTimer = CoreSDK.getInstance().otpTimer
        LoginfmacoreRouter.showClassAfterLogin = LandingActivity::class.java
        LoginfmacoreRouter.init()
        LoginfmacoreRouter.startVerifyUser(activity, false)

    }



    /**
     * Turns off the session expiry check and replaces the token listener on the
     * PlatformDataManager singleton. It also sets the language hooks and installs a new login
     * dependency that sends the MSISDN id type with a token required.
     */
    fun initiateDependency() {

        CoreSDK.getInstance().isSessionExpiryCheckReq = false
        PlatformDataManager.getInstance().onTokenRefreshedListner = object : OnTokenRefreshedListner {

            override fun onTokenRefreshed(accessToken: String?, refreshToken: String?) {
                // A refreshed token is persisted only when both the mobile number and the refresh
                // token are non-empty; updatePreference then applies the per-user switch.
                if (!PlatformDataManager.getMoneyUserInfo().userMobileNumber.isNullOrEmpty() && !PlatformDataManager.getInstance().refreshToken.isNullOrEmpty())
                    updatePreference()
            }

            override fun onTokenRefreshFailed(throwable: Throwable?) {

            }

        }
        setLanguageDependency()
        val loginDependency = LoginfmacoreDependency()
        loginDependency.idType = MobiquityconsumerConstants.LOGIN_MSISDN_TEXT
        loginDependency.isTokenRequired = MobiquityconsumerConstants.YES_TEXT
        LoginfmacoreRouter.loginDependency = loginDependency
    }

    /**
     * The language list is copied from AppDataManager, and every language change reported by
     * verify-user is saved through Utility.saveData.
     */
    private fun setLanguageDependency() {
        LoginfmacoreRouter.languageList = AppDataManager.languageList
        LoginfmacoreRouter.setUpdatelanguageCallback(object : VerifyuserUpdatelanguageCallback {
            override fun onLanguageChanged(languagecode: String) {
                Utility.saveData(languagecode)
            }
        })
    }

    /**
     * Runs the same switch check as a successful login, so after each token refresh the secure
     * copy holds the newest refresh token.
     */
    private fun updatePreference() {
        if (AppSharedPreference.getBoolean(PlatformDataManager.getMoneyUserInfo().userMobileNumber)) {
            AppSharedPreference.putSecureString(
                PlatformDataManager.getMoneyUserInfo().userMobileNumber,
                PlatformDataManager.getInstance().refreshToken
            )
        }
    }

    /**
     * Copies the logged-in user into the two platform singletons. The mobile number lands in three
     * fields: userMobileNumber, msisdn and mobileNo.
     */
    private fun savePlatformData(userinfoUIModel: UserinfoUIModel) {
        PlatformDataManager.getMoneyUserInfo().userMobileNumber = userinfoUIModel.mobileNo
        PlatformDataManager.getUserDataModel().firstName = userinfoUIModel.firstName
        PlatformDataManager.getUserDataModel().lastName = userinfoUIModel.lastName
        PlatformDataManager.getMoneyUserInfo().userType = MobiquityconsumerConstants.USER_TYPE
        PlatformDataManager.getMoneyUserInfo().msisdn = userinfoUIModel.mobileNo
        PlatformDataManager.getMoneyUserInfo().idNumber = userinfoUIModel.idNumber
        PlatformDataManager.getMoneyUserInfo().userID = userinfoUIModel.userID
        PlatformDataManager.getMoneyUserInfo().paymentInstrumentID = userinfoUIModel.paymentInstrumentID
        // The screens read the wallet type and its provider as the user's pay and provider ids.
        PlatformDataManager.getMoneyUserInfo().userPayId = userinfoUIModel.paymentInstrumentID
        PlatformDataManager.getMoneyUserInfo().userProviderId = userinfoUIModel.providerID
        PlatformDataManager.getMoneyUserInfo().defaultCurrency = userinfoUIModel.defaultCurrency
        PlatformDataManager.getMoneyUserInfo().email = userinfoUIModel.email
        PlatformDataManager.getUserDataModel().mobileNo = userinfoUIModel.mobileNo
        PlatformDataManager.getUserDataModel().userId =userinfoUIModel.userID
        PlatformDataManager.getMoneyUserInfo().profilePicURI = userinfoUIModel.profilePhotoURI
        PlatformDataManager.getUserDataModel().languageId = userinfoUIModel.userLanguage
        PlatformDataManager.getUserDataModel().dateOfBirth = userinfoUIModel.dob
        // Picks agentCode when it is non-empty, otherwise merchantCode when that is non-empty. For
        // example, a null agentCode with merchantCode "M1" stores "M1". When both are empty, the
        // earlier agentCode value is left unchanged.
        if(userinfoUIModel.agentCode.isNullOrEmpty()){
            if(!userinfoUIModel.merchantCode.isNullOrEmpty())
                PlatformDataManager.getMoneyUserInfo().agentCode = userinfoUIModel.merchantCode
        }
        else
            PlatformDataManager.getMoneyUserInfo().agentCode = userinfoUIModel.agentCode

    }
    /**
     * Persists the values that openLogin reads back (first and last name) along with the number,
     * photo URI and user id.
     */
    private fun saveSharedPreference(userinfoUIModel: UserinfoUIModel) {
        AppSharedPreference.putString(
            AppSharedPreference.Key.USER_LASTNAME,
            userinfoUIModel.lastName
        )
        AppSharedPreference.putString(
            AppSharedPreference.Key.USER_FIRSTNAME,
            userinfoUIModel.firstName
        )
        // The stored number must be compared before it is overwritten below. For example, a stored
        // "A" and an incoming "B" reset the favorite tooltip flag and mark this as a first-time
        // login, while "B" against "B" changes neither.
        if(AppSharedPreference.getString(AppSharedPreference.Key.USER_MOBILENUMBER)!=userinfoUIModel.mobileNo){
            AppSharedPreference.putBoolean(AppSharedPreference.Key.FAVORITE_TOOLTIP_SHOWN,false)
            MoneyPlatformDataManager.setIsFirstTimeLogin(true)
        }
        AppSharedPreference.putString(
            AppSharedPreference.Key.USER_MOBILENUMBER,
            userinfoUIModel.mobileNo
        )
        AppSharedPreference.putString(
            AppSharedPreference.Key.PROFILE_PHOTO_URI,
            userinfoUIModel.profilePhotoURI
        )
        AppSharedPreference.putString(
            AppSharedPreference.Key.USER_ID,
            userinfoUIModel.userID
        )
    }

    /**
     * Registers a register-flow callback on the login module that opens self-registration from
     * this router's activity, the same action as onRegistrationClick.
     */
    private fun initRegistrationFlow() {
        val loginfmacoreRegisterFlowCallback = object : LoginfmacoreRegisterFlowCallback {
            override fun onRegistrationClick() {
                AppRouter.openSelfRegistration(activity)

            }
        }
        LoginfmacoreRouter.loginfmacoreRegisterFlowCallback = loginfmacoreRegisterFlowCallback
    }

    /**
     * When a saved user exists, this falls back to the normal openLogin. Otherwise it seeds the
     * user models from the registration data and starts login through
     * LoginfmacoreRouter.startLogin rather than an Intent, leaving the refresh token and the
     * biometric flag untouched.
     */
    fun openLoginFromRegister(registerDataModel: RegisterDataModel) {
        if (AppSharedPreference.getString(AppSharedPreference.Key.ALREADY_LOGGEDIN_USER)
                .isNotEmpty()) {
            openLogin()
        } else {
            PlatformDataManager.getMoneyUserInfo().userMobileNumber =
                registerDataModel.registeredMobileNumber
            PlatformDataManager.getUserDataModel().firstName = registerDataModel.registeredFirstName
            PlatformDataManager.getUserDataModel().lastName = registerDataModel.registeredLastName
            PlatformDataManager.getMoneyUserInfo().userFirstName =
                registerDataModel.registeredFirstName
            PlatformDataManager.getMoneyUserInfo().userLastName =
                registerDataModel.registeredLastName

            LoginfmacoreRouter.loginFlowCallback = this
            initiateDependency()
            LoginfmacoreRouter.loginFlowCallback = this
            initRegistrationFlow()
            LoginfmacoreRouter.showClassAfterLogin = LandingActivity::class.java
            // Setting the newly registered number here makes getActivityAfterForgotPin return
            // LoginActivity for this user.
            LoginfmacoreRouter.alreadyLoggedinUser = PlatformDataManager.getMoneyUserInfo().userMobileNumber
            LoginfmacoreRouter.otpTimer = CoreSDK.getInstance().otpTimer
            LoginfmacoreRouter.init()
            LoginfmacoreRouter.startLogin()
        }
    }

}
