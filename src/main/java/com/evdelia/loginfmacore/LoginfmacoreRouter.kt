/*
 * Runs the consumer login journey: it opens the verify-user, login, change-PIN and OTP screens,
 * and chains the network calls that follow a verified OTP. All state lives in one singleton, and
 * the host app or screens set its flags, SDK instances, timers and callbacks before launching a
 * flow. After OTP success the path is: store tokens, fetch user info, update the language if it
 * differs from the default, fetch service privileges, then onLoginSuccess writes user data and
 * notifies loginFlowCallback. Each network step shows the loader through
 * OtpfmacoreRouter.verifyOtpViewCallBack and hides it when that step's callback fires; errors
 * offer a retry that reruns only that step.
 */
package com.evdelia.loginfmacore

import android.content.Context
import android.content.Intent

import com.evdelia.consumerloginrmacore.ConsumerloginrmacoreSDK
import com.evdelia.consumerloginrmacore.loginrma.model.LoginrmaErrorUIModel
import com.evdelia.consumerloginrmacore.loginrma.model.LoginrmaSuccessUIModel
import com.evdelia.consumerloginrmacore.serviceprivileges.ServiceprivilegesFlowCallBack
import com.evdelia.consumerpinmanagementfmacore.PinmanagementfmacoreRouter
import com.evdelia.consumerpinmanagementfmacore.util.ChangepinEnum
import com.evdelia.consumerpinmanagementrmacore.changepinrma.ChangepinrmaFlowCallBack
import com.evdelia.consumerpinmanagementrmacore.changepinrma.model.ChangepinrmaResponse
import com.evdelia.consumeruserinformacore.UserinformacoreSDK
import com.evdelia.consumeruserinformacore.userinformacore.UserinformacoreFlowCallBack
import com.evdelia.consumeruserinformacore.userinformacore.model.UserinfoErrormodel
import com.evdelia.consumeruserinformacore.userinformacore.model.UserinfoUIModel
import com.evdelia.coresdk.CoreSDK
import com.evdelia.loginfmacore.login.LoginActivity
import com.evdelia.loginfmacore.login.LoginFlowCallback
import com.evdelia.loginfmacore.verifyuser.VerifyuserActivity
import com.evdelia.loginfmacore.verifyuser.VerifyuserCallback
import com.evdelia.loginfmacore.verifyuser.VerifyuserUpdatelanguageCallback
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityServiceCodeDao
import com.evdelia.otpfmacore.OtpfmacoreRouter
import com.evdelia.otprmacore.resendotprma.ResendotprmaFlowCallBack
import com.evdelia.otprmacore.resendotprma.model.ResendotprmaResponse
import com.evdelia.otprmacore.verifyotprma.VerifyotprmaFlowCallBack
import com.evdelia.otprmacore.verifyotprma.model.VerifyotprmaResponse
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.uisdk.bottomsheetdialog.SubTitleListData
import com.evdelia.updatelanguagerma.UpdatelanguagermaSDK
import com.evdelia.updatelanguagerma.changelanguage.ChangelanguageFlowCallBack
import com.evdelia.updatelanguagerma.changelanguage.ChangelanguageModule
import com.evdelia.updatelanguagerma.changelanguage.ChangelanguageViewModel
import com.evdelia.updatelanguagerma.changelanguage.model.ChangelanguageErrorUiModel
import com.evdelia.updatelanguagerma.changelanguage.model.ChangelanguageSuccessUiModel

/**
 * As a Kotlin object, every field below is process-wide mutable state, so values set for one flow
 * stay in place for the next unless overwritten.
 */
object LoginfmacoreRouter {
	/**
	 * variable defining flags of starting VerifyuserActivity'
	 */
	var verifyUserctivityFlags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
	/**
	 * CLEAR_TASK with NEW_TASK makes LoginActivity the only activity in its task, so back cannot
	 * return to earlier screens; NEW_TASK is also what lets startLogin launch from the
	 * non-Activity context it gets from CoreSDK.
	 */
	var loginActivityFlags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
	/**
	 * Shared instance prepared by init() and given no-op callbacks in startVerifyUser; the
	 * post-OTP user-info fetch builds its own local instance instead.
	 */
	val userinformacoreSDK = UserinformacoreSDK()

	/**
	 * @root ConsumerloginrmacoreSDK's Instance.
	 */
	val verifyUserLoginRmaInstance =
		ConsumerloginrmacoreSDK()

	/**
	 * @root ConsumerloginrmacoreSDK's Instance for login view.
	 */
	val loginScreenLoginRmaInstance =
		ConsumerloginrmacoreSDK()

	//to store activity class for redirecting after login
	var showClassAfterLogin: Class<*>? = null

	/**
	 * time of otp, taken from [CoreSDK] by default
	 */
	var otpTimer: Long = CoreSDK.getInstance().getOtpTimer()

	/**
	 * identifier of the user already logged in
	 */
	var alreadyLoggedinUser: String = ""

	/**
	 * LoginfmacoreDependency data
	 */
	var loginDependency: LoginfmacoreDependency = LoginfmacoreDependency()

	/**
	 * length of Otp, taken from [CoreSDK] by default
	 */
	var otpLength: Int = CoreSDK.getInstance().getOtpMaxLength()

	/**
	 * Nullable and always read with safe calls, so the change-PIN success action does nothing to
	 * the login view when no callback is registered.
	 */
	private var loginViewFlowCallback: LoginViewFlowCallback? = null
	var languageList: MutableList<SubTitleListData>? = mutableListOf()
	/**
	 * Registration clicks from the verify-user screen reach the host only through this; if it is
	 * null the click is dropped.
	 */
	var loginfmacoreRegisterFlowCallback: LoginfmacoreRegisterFlowCallback? = null

	/**
	 * Assigned only inside startVerifyUser, so reading it before the first call throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var verifyuserCallback: VerifyuserCallback

	/** to track whether  user is on another user flow or not.*/
	var isAnotheruserFlowClicked = false

	var biometricAuthEnabled = false

	/**Set whether app to show register user button or not */
	var showRegisterView: Boolean = true

	/**
	 * callback notified on successful login
	 */
	lateinit var loginFlowCallback: LoginFlowCallback

	/**
	 * Set VerifyuserUpdatelanguageCallback
	 */
	private var updatelangugeFlowCallback: VerifyuserUpdatelanguageCallback? = null

	/**
	 * Updating user language after login
	 */
	fun setUpdatelanguageCallback(updatelangugeFlowCallback: VerifyuserUpdatelanguageCallback) {
		this.updatelangugeFlowCallback = updatelangugeFlowCallback
	}

	fun getUpdatelanguageCallback(): VerifyuserUpdatelanguageCallback? {
		return updatelangugeFlowCallback
	}

	/**
	 * To initialize [UserinformacoreSDK] before redirecting
	 */
	fun init() {
		userinformacoreSDK.initWithoutLaunch()
	}

	/*
	 * redirect to VerifyuserActivity
	 */
	fun startVerifyUser(context: Context, isAnotheruserFlow: Boolean) {
		// Kept here for code that reads the router later, and also passed to the activity as an
		// intent extra below.
		isAnotheruserFlowClicked = isAnotheruserFlow

		// Replaces any earlier callback on the shared instance with empty handlers, so user-info
		// results on that instance are ignored during verify-user.
		userinformacoreSDK.setUserinforFlowCallback(object : UserinformacoreFlowCallBack {
			override fun onFetchUserinfoThrowable(error: Throwable) { }
			override fun onFetchUserinfoSuccess(successResponse: UserinfoUIModel) {}
			override fun onFetchUserinfoFailed(errormodel: UserinfoErrormodel) {}
		})


		//set callback for registration click.
		verifyuserCallback = object : VerifyuserCallback {
			// Safe call: nothing happens when the host has not set
			// loginfmacoreRegisterFlowCallback.
			override fun onRegistrationClick() {
				loginfmacoreRegisterFlowCallback?.onRegistrationClick()
			}
		}

		val setIntent = Intent(context, VerifyuserActivity::class.java)
		// Uses the mutable verifyUserctivityFlags, so a host that changed them before this call
		// gets its own launch behaviour.
		setIntent.flags = verifyUserctivityFlags

		// The same value as isAnotheruserFlowClicked, passed under the "ShowAnotherUser" extra
		// key.
		setIntent.putExtra("ShowAnotherUser", isAnotheruserFlow)
		context.startActivity(setIntent)
	}

	fun callAfterSuccessfullLogin(context: Context) {
		// Uses showClassAfterLogin, which the host is expected to have set. The flags are fixed
		// here and do not read loginActivityFlags, so the target always starts a fresh task.
		val setIntentAfter = Intent(context, showClassAfterLogin)
		setIntentAfter.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
		context.startActivity(setIntentAfter)
	}

	/**
	 * @root starts [LoginActivity] with [loginActivityFlags]
	 */
	fun startLogin() {
		// Ignores any caller's context and uses the one CoreSDK holds.
		val context = CoreSDK.getInstance().getContext()
		val setIntentLogin = Intent(context, LoginActivity::class.java)
		setIntentLogin.flags = loginActivityFlags
		CoreSDK.getInstance().getContext().startActivity(setIntentLogin)
	}

	fun setLoginfmaFlowCallback(loginFlowCallback: LoginFlowCallback) {
		this.loginFlowCallback = loginFlowCallback
	}

	/**
	 * Throws if setLoginfmaFlowCallback was never called, because the backing property is
	 * lateinit.
	 */
	fun getLoginfmaFlowCallback(): LoginFlowCallback {
		return loginFlowCallback
	}

	/**
	 * @root register the call back
	 */
	fun setLoginViewFlowCallback(loginViewFlowCallback: LoginViewFlowCallback) {
		this.loginViewFlowCallback = loginViewFlowCallback
	}

	fun getLoginViewFlowCallback(): LoginViewFlowCallback? {
		return loginViewFlowCallback
	}

	/**
	 * Fills the shared PinmanagementfmacoreRouter dependency and the change-PIN SDK, then calls
	 * init and start. Every field must be set before init(dependency) at the end, or the
	 * change-PIN flow starts with the values left from an earlier run.
	 */
	fun initiateChangePin(pin: String, userIdentifier: String, flowType: ChangepinEnum) {

		/**
		 * 	pass the workspace id to the change pin request
		 */
		PinmanagementfmacoreRouter.pinmanagementrmacoreSDK.changePinExtraParam
			.put("workspaceId", CoreSDK.getInstance().getWorkspaceId())
		// After the PIN change completes, the pin module is told to show LoginActivity.
		PinmanagementfmacoreRouter.pinmanagementfmacoreDependency
			.showClassAfterChangePin = LoginActivity::class.java
		PinmanagementfmacoreRouter.pinmanagementfmacoreDependency.viewType = flowType
		// Runs in the pin module on success: it clears the PIN entry on the login view and
		// relabels it with the new-PIN hint, so the user signs in with the new PIN.
		PinmanagementfmacoreRouter.pinmanagementfmacoreDependency
			.actionOnChangePinSuccess = {
				loginViewFlowCallback?.clearPinView()
				loginViewFlowCallback?.setPinLabel(
					CoreSDK.getInstance()
						.getContext().resources.getString(R.string.loginfma_newpin_hint)
				)
			}
		// The PIN the user just typed is passed as the old PIN for the change request.
		PinmanagementfmacoreRouter.pinmanagementfmacoreDependency.oldPin = pin
		PinmanagementfmacoreRouter.pinmanagementfmacoreDependency
			.userIdentifier = userIdentifier
		PinmanagementfmacoreRouter.pinmanagementrmacoreSDK
			.setChangepinFlowCallback(object : ChangepinrmaFlowCallBack {
				override fun onChangepinSuccess(userinfoResponse: ChangepinrmaResponse) {
					// Keeps the identifier returned by the change-PIN response; the failed and
					// throwable cases change no router state.
					alreadyLoggedinUser = userinfoResponse.getIdentifierValue()

				}

				override fun onChangepinFailed(userinfoResponse: ChangepinrmaResponse) {
				}

				override fun onChangepinThrowable(error: Throwable) {
				}

			})

		// Must come after all dependency fields above and before startChangePinActivity.
		PinmanagementfmacoreRouter.init(PinmanagementfmacoreRouter.pinmanagementfmacoreDependency)
		PinmanagementfmacoreRouter.startChangePinActivity(CoreSDK.getInstance().getContext())
	}

	/**
	 * To set UserInfo after Success
	 */
	fun handleFetchUserinfoSuccess(uiModel: UserinfoUIModel) {

		// Copies the fetched profile into the shared money user info that other modules read;
		// mobile number is written at both the start and the end.
		PlatformDataManager.getMoneyUserInfo().setIdNumber(uiModel.idNumber)
		PlatformDataManager.getMoneyUserInfo().setUserMobileNumber(uiModel.mobileNo)
		PlatformDataManager.getMoneyUserInfo().setUserFirstName(uiModel.firstName)
		PlatformDataManager.getMoneyUserInfo().setUserLastName(uiModel.lastName)
		PlatformDataManager.getMoneyUserInfo().setUserLanguage(uiModel.userLanguage)
		PlatformDataManager.getMoneyUserInfo().setUserMobileNumber(uiModel.mobileNo)

	}




	/**
	 * To initialize [OtpfmacoreRouter] before redirecting
	 */
	fun initiateVerifyOtp(userIdentifier: String, serviceRequestId: String) {

		// otpLength is copied to the OTP router before init(), while the title, identifier and SDK
		// fields are set after it; keep this order when adding fields.
		OtpfmacoreRouter.otpLength = otpLength
		/*
		initialise otp sdk before use
		 */
		OtpfmacoreRouter.init()
		OtpfmacoreRouter.otpTitleStringId = CoreSDK.getInstance().getContext().getString(R.string.loginfma_otp_heading)
		OtpfmacoreRouter.userIdentifier = userIdentifier
		// Login OTPs are sent with device binding switched on.
		OtpfmacoreRouter.otprmsdk.isdeviceBinding = true
		OtpfmacoreRouter.otprmsdk.otpMaxLength = otpLength

		/**
		 * set callback for success of otp
		 */
		OtpfmacoreRouter.otprmsdk
			.setVerifyotprmaFlowCallback(object : VerifyotprmaFlowCallBack {
				override fun onVerifyotprmaSuccess(verifyotprmaResponse: VerifyotprmaResponse) {

					/**
					 * fetch AccessToken after success of otp
					 */
					val accessToken =
						(verifyotprmaResponse.getCommonAdditionalParams()["token"] as LinkedHashMap<String, String>)["access_token"]

					// Without an access token the chain stops here: no user-info fetch and no call
					// to loginFlowCallback.
					if (accessToken != null) {

						// The same access token fills both token and apiToken on the shared user
						// data model.
						PlatformDataManager.getUserDataModel().token = accessToken
						PlatformDataManager.getUserDataModel().apiToken = accessToken

						/**
						 * set response in LoginrmaUIModel to further on success of this function
						 */
						LoginrmaSuccessUIModel().apply {
							status = verifyotprmaResponse.getStatus()
							serviceFlow = verifyotprmaResponse.getServiceFlow()
							this.serviceRequestId = verifyotprmaResponse.getServiceRequestId()
							message = verifyotprmaResponse.getMessage()
							this.accessToken = accessToken
							// lastLoginTime is copied only when the key is present, so the model
							// keeps its default otherwise, and onLoginSuccess later saves that
							// value.
							verifyotprmaResponse.getCommonAdditionalParams()["lastLoginTime"]?.let { lastLoginTime ->
								this.lastLoginTime = lastLoginTime as String
							}
						}.also {
							(verifyotprmaResponse.getCommonAdditionalParams()["token"] as LinkedHashMap<String, String>)["refresh_token"]?.let { refreshToken ->
								it.refreshToken = refreshToken
								// The refresh token is stored on both the model and
								// PlatformDataManager, and only when the response contains one.
								PlatformDataManager.getInstance().refreshToken = refreshToken
							}

							// The OTP user identifier is used as the mobile number for the
							// user-info fetch.
							initiateUserInfoAfterOtpVerified(
								userIdentifier, it
							)

						}
					}


				}

				// Verification failures and throwables trigger no router action here.
				override fun onVerifyotprmaFailed(verifyotprmaResponse: VerifyotprmaResponse) {
				}

				override fun onVerifyotprmaThrowable(error: Throwable) {
				}
			})

		/**
		 * set callback for resend of otp
		 */
		OtpfmacoreRouter.otprmsdk
			.setResendotprmaFlowCallback(object : ResendotprmaFlowCallBack {
				override fun onResendotprmaSuccess(resendotprmaResponse: ResendotprmaResponse) {
				}

				override fun onResendotprmaFailed(resendotprmaResponse: ResendotprmaResponse) {
				}

				override fun onResendotprmaThrowable(error: Throwable) {
				}
			})
		// resumeServiceRequestId links this OTP to the pending login request started elsewhere.
		OtpfmacoreRouter.otprmsdk.mobileNumber = userIdentifier
		OtpfmacoreRouter.otprmsdk.resumeServiceRequestId = serviceRequestId
		OtpfmacoreRouter.otpTimer = otpTimer
		// Starts the screen last, after every OTP router and SDK field above has been set.
		OtpfmacoreRouter.startVerifyOtp(CoreSDK.getInstance().getContext())
	}

	fun initiateUserInfoAfterOtpVerified(mobilenumber: String, loginUiSuccess: LoginrmaSuccessUIModel) {
		/**
		 * initialize UserinformacoreSDK after success
		 */
		val userinformacoreSDK = UserinformacoreSDK()
		// A new local SDK instance, so this callback does not replace the no-op one on the shared
		// userinformacoreSDK field.
		val userinformacoreViewModel = userinformacoreSDK.getUserinformaViewModel()

		userinformacoreSDK.setUserinforFlowCallback(object : UserinformacoreFlowCallBack {
			override fun onFetchUserinfoThrowable(error: Throwable) {
				OtpfmacoreRouter.verifyOtpViewCallBack.hideLoader()
				OtpfmacoreRouter.verifyOtpViewCallBack.showThrowableError(error) {
					// Retry reruns the same fetch with the same mobile number; the callback above
					// stays registered, so the result is handled again here.
					userinformacoreViewModel.onFetchUserInfo(mobilenumber, false)
				}
			}

			override fun onFetchUserinfoSuccess(successResponse: UserinfoUIModel) {
				OtpfmacoreRouter.verifyOtpViewCallBack.hideLoader()

				// Example: if the default language is "en" and the user's stored language is "en",
				// the flow goes straight to privileges; if it is "fr", the server language is
				// updated first and privileges follow only when that update succeeds.
				if (successResponse.userLanguage == LoginfmaUtils.getDefaultLanguage()) {
					PlatformDataManager.getMoneyUserInfo().userID =  successResponse.userID
					initiateUserRoleCodeAPI(loginUiSuccess, successResponse)
				}else {

					// userID is set on both branches; on this one, before the language update.
					PlatformDataManager.getMoneyUserInfo().userID =  successResponse.userID
					initiateLanguageChangeAPI(
						loginUiSuccess, successResponse
					)
				}
			}

			// A failed fetch shows the server message and ends the chain, with no retry offered.
			override fun onFetchUserinfoFailed(errormodel: UserinfoErrormodel) {

				OtpfmacoreRouter.verifyOtpViewCallBack.hideLoader()
				OtpfmacoreRouter.verifyOtpViewCallBack
					.showResponseError(errormodel.message)
			}

		})


		// The loader is shown before the request, and each of the three callbacks hides it.
		OtpfmacoreRouter.verifyOtpViewCallBack.showLoader()
		userinformacoreViewModel.onFetchUserInfo(mobilenumber, false)
	}

	/**
	 * Method to call service to Update user language in the server.
	 */
	private fun initiateLanguageChangeAPI(
		loginUiSuccess: LoginrmaSuccessUIModel,
		successResponse: UserinfoUIModel
	) {
		// The SDK must be initialised before the view model is created and the callback is set.
		UpdatelanguagermaSDK.initChangeLanguageWithoutLaunching()
		val changelanguageViewModel: ChangelanguageViewModel = ChangelanguageModule.createChangelanguageViewModel()

		UpdatelanguagermaSDK.setChangeLanguageFlowCallback(object : ChangelanguageFlowCallBack {
			override fun onChangelanguageApiSuccess(editfavouriteResponse: ChangelanguageSuccessUiModel) {
				// The next step starts before userLocale is written, so the locale is set only
				// after initiateUserRoleCodeAPI returns.
				initiateUserRoleCodeAPI(loginUiSuccess, successResponse)
				PlatformDataManager.getMoneyUserInfo().userLocale = LoginfmaUtils.gerCurrentLanguage()
			}

			override fun onChangelanguageApiFailed(editfavouriteResponse: ChangelanguageErrorUiModel) {
				OtpfmacoreRouter.verifyOtpViewCallBack.hideLoader()
				OtpfmacoreRouter.verifyOtpViewCallBack.showResponseError(editfavouriteResponse.statusMessage)
			}

			override fun onChangelanguageThrowable(error: Throwable) {
				OtpfmacoreRouter.verifyOtpViewCallBack.hideLoader()
				OtpfmacoreRouter.verifyOtpViewCallBack.showThrowableError(error) {
					// Retry sends the current language again, using the same view model and
					// callback.
					changelanguageViewModel.changeLanguage(LoginfmaUtils.gerCurrentLanguage())
				}
			}
		})

		OtpfmacoreRouter.verifyOtpViewCallBack.showLoader()
		changelanguageViewModel.changeLanguage(LoginfmaUtils.gerCurrentLanguage())
	}

	/**
	 * To call service to fetch userRolecode from server.
	 *
	 * @param loginUiSuccess  object of [LoginrmaSuccessUIModel] success response.
	 * @param successResponse object of [UserinfoUIModel] success response.
	 */
	private fun initiateUserRoleCodeAPI(
		loginUiSuccess: LoginrmaSuccessUIModel,
		successResponse: UserinfoUIModel
	) {
		/**
		 * get UserRole code to get service  privileges
		 */
		val consumerloginrmacoreSDK = ConsumerloginrmacoreSDK()
		// Must run before getServicePrivilegesViewModel, which reads from the initialised SDK.
		consumerloginrmacoreSDK.initWithoutLaunchServicePrivileges()
		val servicePrivilegesViewModel = consumerloginrmacoreSDK.getServicePrivilegesViewModel()
		consumerloginrmacoreSDK.servicePrivilegesFlowCallback = object : ServiceprivilegesFlowCallBack {
			override fun onServiceprivilegesError(throwable: Throwable) {
				OtpfmacoreRouter.verifyOtpViewCallBack.hideLoader()
				OtpfmacoreRouter.verifyOtpViewCallBack.showThrowableError(throwable) {
					servicePrivilegesViewModel.fetchServicePrivileges()
				}

			}

			// The returned privilege list is not used here; only success matters for moving on to
			// onLoginSuccess.
			override fun onServiceprivilegesSuccess(servicePrivilegesResponse: List<MobiquityServiceCodeDao>) {
				OtpfmacoreRouter.verifyOtpViewCallBack.hideLoader()
				onLoginSuccess(successResponse, loginUiSuccess)
			}

			override fun onServiceprivilegesFailure(servicePrivilegesResponse: LoginrmaErrorUIModel) {
				OtpfmacoreRouter.verifyOtpViewCallBack.hideLoader()
				// Failure shows the status message and ends the login chain, with no retry.
				OtpfmacoreRouter.verifyOtpViewCallBack.showResponseError(servicePrivilegesResponse.statusMessage)
			}
		}
		OtpfmacoreRouter.verifyOtpViewCallBack.showLoader()
		servicePrivilegesViewModel.fetchServicePrivileges()
	}

	/**
	 *  To give a call back listener to Client for further work
	 *  @param  userinfoUIModel object to of [UserinfoUIModel] success response.
	 *  @param loginUiSuccess object of [LoginrmaSuccessUIModel] success response.
	 */
	 fun onLoginSuccess(userinfoUIModel: UserinfoUIModel, loginUiSuccess: LoginrmaSuccessUIModel) {
		// User info and last-login time are written to PlatformDataManager before the client is
		// notified, so the client callback can read them.
		handleFetchUserinfoSuccess(userinfoUIModel)
		saveUserLastLoginTime(loginUiSuccess.lastLoginTime) //saving last login time in the user data model
		// Throws if the host never set loginFlowCallback, because the property is lateinit.
		LoginfmacoreRouter.loginFlowCallback.onLoginWithUserInfoSuccess(userinfoUIModel, loginUiSuccess)
	}

	/**
	 * to store time of last logged in user in the user data model
	 * @param userLastLogin use last logged in time [String].
	 */
	fun saveUserLastLoginTime(userLastLogin: String?) {
		// Null is allowed and overwrites any earlier value, for example when the OTP response
		// carried no lastLoginTime.
		PlatformDataManager.getUserDataModel().userLastLoginTime = userLastLogin
	}
}
