/*
 * Runs the PIN login screen: it styles the avatar, user name and PIN box, sends the typed PIN to
 * the login view model, and can offer a biometric prompt that calls the refresh token API instead.
 * Each sub view model of loginViewModel (login, user info, service privilege, language change)
 * exposes Rx streams that the fragment subscribes to in onActivityCreated, observing on the main
 * thread, to toggle the loader, clear the PIN or show error dialogs. A user info success either
 * goes on to the user role call or, when the user's language differs from the default, starts a
 * language change. The fragment also implements LoginViewFlowCallback and registers itself with
 * LoginfmacoreRouter on every resume so the flow can call back into it.
 */
package com.evdelia.loginfmacore.login

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.View
import android.widget.ImageView

import com.evdelia.appupdatefmacore.AppupdatefmaRouter
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.loginfmacore.LoginViewFlowCallback
import com.evdelia.loginfmacore.LoginfmaUtils
import com.evdelia.loginfmacore.LoginfmacoreRouter
import com.evdelia.loginfmacore.R
import com.evdelia.loginfmacore.util.BiometricAuthManager
import com.evdelia.loginfmacore.util.Utility
import com.evdelia.mobiquityuilibrary.Utils
import com.evdelia.mobiquityuilibrary.edittext.EdittextPinBox
import com.evdelia.mobiquityuploadkycsdk.UploadkycSDK
import com.evdelia.mobiquityuploadkycsdk.downloaddocument.DownloaddocumentModule
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityBaseErrorModel
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.uisdk.button.RoundButton
import com.evdelia.uisdk.customtextview.RegularTextView
import com.evdelia.uisdk.textviews.TextViewTitleRegularMedium
import com.evdelia.uisdk.textviews.TextViewTitleRegularNormal

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * Fragement responsible for UI operation of verify pin.
 *
 */
class LoginFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(),LoginViewFlowCallback {

    /**
     * Created in setupUI and dereferenced with !! in setupFingerprintAuthenticationIfPossible, so
     * that method must not run before setupUI.
     */
    private var biometricAuthManager: BiometricAuthManager? = null
    /**
     * Set to true when biometric authentication succeeds, just before the refresh token call.
     */
    private var biometricLogin = false
    /**
     * One view model instance for the fragment's lifetime; getViewModel returns it, and its sub
     * view models feed every stream bound below.
     */
    private val loginViewModel = LoginModule.createLoginViewModel()
    /**
     * Bound to the main looper and holds the delayed biometric prompt; onDestroyView clears its
     * queue.
     */
    private val promptHandler = Handler(Looper.getMainLooper())

    override fun getLayoutId(): Int = R.layout.login_fragment

    /**
     * setupUI runs first because it creates biometricAuthManager and styles the views, and it may
     * already schedule the biometric prompt before any stream is subscribed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
        bindUserInfo()
        bindChangeLanguageView()
        bindServicePrivilage()
    }

    /**
     * Shared by the login, user info and service privilege loading streams: true shows the base
     * fragment's loader, false hides it.
     */
    fun handleProgressLoader(loader: Boolean) {
        if(loader) {
            showLoading()
        }
        else
        {
            hideLoading()
        }
    }

    /**
     * Each stream is subscribed on the computation scheduler and observed on the main thread so
     * the handlers can touch views; the disposables go into compositeDisposable.
     */
    private fun bindServicePrivilage() {
        compositeDisposable.add(loginViewModel.servicePrivilageViewModel.getShowLoading()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                handleProgressLoader(it)
            })
        )
        // A failed service privileges response always clears the PIN and shows its statusMessage.
        compositeDisposable.add(loginViewModel.servicePrivilageViewModel.errorServiceprivilegesResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                clearPin()
                Utility.showErrorDialog(requireContext(), it.statusMessage)
            })
        )
        compositeDisposable.add(loginViewModel.servicePrivilageViewModel.showMobiquityError
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                // A RETRY action keeps the typed PIN so the user can retry with it; any other
                // action type clears it before the error is shown.
                if (MobiquityBaseErrorModel.ActionType.RETRY.name != it.actionType) {
                    clearPin()
                }
                showMobiquityError(it)
            })
        )
    }

    private fun bindUserInfo() {
        compositeDisposable.add(loginViewModel.userInfoViewModel.getShowLoading()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                handleProgressLoader(it)
            })
        )
        compositeDisposable.add(loginViewModel.userInfoViewModel.showMobiquityError
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                if (MobiquityBaseErrorModel.ActionType.RETRY.name != it.actionType) {
                    clearPin()
                }
                showMobiquityError(it)
            })
        )
        // Unlike the other error streams, this one shows the response's message rather than a
        // statusMessage.
        compositeDisposable.add(loginViewModel.userInfoViewModel.errorUserinfoResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                clearPin()
                Utility.showErrorDialog(requireContext(), it.message)
            })
        )
        compositeDisposable.add(loginViewModel.userInfoViewModel.successUserinfoResponse
            .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // Stored on the view model so later steps in the flow can read it.
                loginViewModel.userInfoResponse = it
              // If userLanguage equals the default language the flow goes straight to the role
              // code call; otherwise the userID is first copied into the shared user info and the
              // language change is started instead.
              if(it.userLanguage.equals(LoginfmaUtils.getDefaultLanguage())){
                  loginViewModel.callUserRoleCode()
              }else{
                  PlatformDataManager.getMoneyUserInfo().userID=it.userID
                  loginViewModel.initiateLanguagechange()

              }
            })
        )

    }
    /**
     * Errors on the language change streams do not clear the PIN, unlike the login, user info and
     * service privilege bindings.
     */
    private fun bindChangeLanguageView() {
        compositeDisposable.add(loginViewModel.changeLanguageViewModel.getShowLoading()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                if (it) showLoading() else hideLoading()
            })
        )
        compositeDisposable.add(loginViewModel.changeLanguageViewModel.errorChangelanguageResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                Utility.showErrorDialog(requireContext(), it.statusMessage)
            })
        )
        compositeDisposable.add(loginViewModel.changeLanguageViewModel.showMobiquityError
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                showMobiquityError(it)
            })
        )
    }

    private fun bindView() {
        // true hides the PIN box error; false sets the localized error text, taken from the
        // CoreSDK context, and then shows it.
        compositeDisposable.add(loginViewModel.loginrmaViewModel.mobiquityPinValidationSubject
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                if (it) {
                    requireView().findViewById<EdittextPinBox>(R.id.login_pin_inputbox)
                        .hideErrorText()
                } else {
                    requireView().findViewById<EdittextPinBox>(R.id.login_pin_inputbox)
                        .setErrorText(CoreSDK.getInstance().context.getString(R.string.loginfma_pin_error_text))
                    requireView().findViewById<EdittextPinBox>(R.id.login_pin_inputbox)
                        .showErrorText()
                }
            })
        )
        compositeDisposable.add(loginViewModel.loginrmaViewModel.getShowLoading()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                handleProgressLoader(it)
            })
        )
        // A login success only clears the PIN box here; this fragment does nothing else with it.
        compositeDisposable.add(loginViewModel.loginrmaViewModel.loginApiSuccessSubject
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                clearPin()
            })
        )
        compositeDisposable.add(loginViewModel.loginrmaViewModel.showMobiquityError
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                if (MobiquityBaseErrorModel.ActionType.RETRY.name != it.actionType) {
                    clearPin()
                }
                showMobiquityError(it)
            })
        )

        Utility.setErrorDialogListner()
    }

    fun setupTopLayout() {

        // With no profile picture URI, the view model's header initials, upper-cased, are drawn in
        // onPrimaryColor on the theme's primary color and the avatar image is hidden; otherwise
        // the image is loaded from the URI with profile_avatar_icon as its drawable and the
        // initials are hidden.
        if (PlatformDataManager.getMoneyUserInfo().profilePicURI.isNullOrEmpty()) {
            Utils.setInitials(
                requireView().findViewById<TextViewTitleRegularMedium>(R.id.login_initials_text),
                loginViewModel.getHeaderInitials().toUpperCase(),
                resources.getColor(R.color.onPrimaryColor),
                Color.parseColor(ColorUtils.getColorDataModel().primaryColor)
            )
            requireView().findViewById<TextViewTitleRegularMedium>(R.id.login_initials_text)
                .visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.avatar).visibility = View.GONE

        } else {
            with(UploadkycSDK().initDownloadDocWithoutLaunching()) {
                with(DownloaddocumentModule.createDownloaddocumentViewModel()) {
                    performLoadImage(
                        requireContext(),
                        requireView().findViewById(R.id.avatar),
                        PlatformDataManager.getMoneyUserInfo().profilePicURI,
                        this@LoginFragment.resources.getDrawable(R.drawable.profile_avatar_icon),
                        true
                    )
                }
            }
            requireView().findViewById<ImageView>(R.id.avatar).visibility = View.VISIBLE

            requireView().findViewById<TextViewTitleRegularMedium>(R.id.login_initials_text)
                .visibility = View.GONE
        }
        // The user name is set on every call, whichever avatar branch ran.
        requireView().findViewById<TextViewTitleRegularMedium>(R.id.login_username_tv)
            .setTextColor(resources.getColor(R.color.onPrimaryColor))
        requireView().findViewById<TextViewTitleRegularMedium>(R.id.login_username_tv).text =
            loginViewModel.getUserName()
    }

    /**
     * Empties the PIN by setting the inner otpView text to ""; used after most errors, after a
     * login success and through clearPinView.
     */
    fun clearPin() {
        requireView().findViewById<EdittextPinBox>(R.id.login_pin_inputbox).otpView.setText("")
    }

    private fun setupUI() {
        // Must run before setupFingerprintAuthenticationIfPossible at the end of this method,
        // which dereferences the manager.
        biometricAuthManager = BiometricAuthManager(requireActivity())
        setupTopLayout()

        requireView().findViewById<TextViewTitleRegularNormal>(R.id.login_pin_label)
            .setTextColor(resources.getColor(R.color.onPrimaryColor))
        requireView().findViewById<TextViewTitleRegularNormal>(R.id.login_pin_label)
            .setTextSize(com.evdelia.uisdk.Utils.getDimensionSize(R.dimen.login_pin_label).toFloat())
        requireView().findViewById<RoundButton>(R.id.verifypin_pin_button)
            .enableDefaultButtonWithAlpha()
        requireView().findViewById<RoundButton>(R.id.verifypin_pin_button).setupPrimaryButtonView()
        requireView().findViewById<RoundButton>(R.id.verifypin_pin_button)
            .setRoundButtonBackgroundColor(resources.getDrawable(R.drawable.loginpin_button_background))
        requireView().findViewById<RoundButton>(R.id.verifypin_pin_button)
            .setTextColor(Color.parseColor(ColorUtils.getColorDataModel().primaryColor))

        // Sends whatever getOtpValue returns; no check happens here, and the validation result
        // comes back through mobiquityPinValidationSubject.
        requireView().findViewById<RoundButton>(R.id.verifypin_pin_button)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    loginViewModel.callLoginApi(requireView().findViewById<EdittextPinBox>(R.id.login_pin_inputbox).getOtpValue())
                }
            })
        requireView().findViewById<EdittextPinBox>(R.id.login_pin_inputbox).otpView.isClickable =
            true
        requireView().findViewById<EdittextPinBox>(R.id.login_pin_inputbox)
            .setOtpItemBackground(
                LoginfmaUtils.getDrawable(
                    R.drawable.loginpin_inputbox_background,
                    resources.getColor(R.color.login_pin_background)
                )
            )
        requireView().findViewById<EdittextPinBox>(R.id.login_pin_inputbox).otpView.setTextSize(
            com.evdelia.uisdk.Utils.getDimensionSize(R.dimen.login_pin_text).toFloat()
        )
        requireView().findViewById<EdittextPinBox>(R.id.login_pin_inputbox)
            .setOtpTextColor(resources.getColor(R.color.onPrimaryColor))
        // Number class with the password variation, so the digits are masked as they are typed.
        requireView().findViewById<EdittextPinBox>(R.id.login_pin_inputbox).setOtpInputType(
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        )
        // The number of PIN boxes equals CoreSDK's pinMaxLength.
        requireView().findViewById<EdittextPinBox>(R.id.login_pin_inputbox)
            .setOtpSize(CoreSDK.getInstance().pinMaxLength)
        requireView().findViewById<EdittextPinBox>(R.id.login_pin_inputbox)
            .setErrorTextColor(R.color.login_pin_invalid_text)
        requireView().findViewById<EdittextPinBox>(R.id.login_pin_inputbox).setErrorTextAlignement(LoginfmaUtils.CENTER_GRAVITY)
        requireView().findViewById<RegularTextView>(R.id.forgot_pin_button)
            .setTextColor(resources.getColor(R.color.onPrimaryColor))
        requireView().findViewById<RegularTextView>(R.id.forgot_pin_button)
            .setOnClickListener({
                // Passes the router's alreadyLoggedinUser to the flow callback, which decides what
                // Forgot PIN does.
                LoginfmacoreRouter.getLoginfmaFlowCallback().onForgotPinClicked(
                    LoginfmacoreRouter.alreadyLoggedinUser
                )
            })
        // Tapping the icon re-runs the availability check and schedules a new prompt.
        requireView().findViewById<ImageView>(R.id.fingerprint_icon)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    setupFingerprintAuthenticationIfPossible()
                }
            })

        // The prompt is offered once automatically when the screen is set up.
        setupFingerprintAuthenticationIfPossible()


        AppupdatefmaRouter.initAppUpdate(requireActivity())


    }

    private fun setupFingerprintAuthenticationIfPossible() {
        // All three conditions are needed: the manager reports biometrics available, the API level
        // is at least M (23), and the router's biometricAuthEnabled flag is set; otherwise the
        // icon is hidden and no prompt is scheduled.
        if (biometricAuthManager!!.isBiometricAuthAvailable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && LoginfmacoreRouter.biometricAuthEnabled) {
            requireView().findViewById<ImageView>(R.id.fingerprint_icon).visibility = View.VISIBLE
            val biometricPrompt =
                biometricAuthManager!!.getBiometricPrompt(
                    requireActivity(),
                    object : BiometricAuthManager.BiometricAuthListener {
                        // Only success is handled here; it logs in through the refresh token API
                        // rather than the PIN login API.
                        override fun onAuthSuccess() {
                            biometricLogin = true
                            loginViewModel.callRefreshTokenApi()
                        }
                    })
            // promptHandler is bound to the main looper, so the prompt is posted to the main
            // thread 500 ms later.
            promptHandler.postDelayed(Runnable {
                // Each call of this method posts its own prompt, so two taps within 500 ms queue
                // two prompts.
                biometricPrompt.authenticate(
                    biometricAuthManager!!.getPromptInfo(
                        resources.getString(R.string.login_biometrinc_authentication),
                        resources.getString(R.string.login_to_authenticate)
                    )
                )
            },500)

        } else
            requireView().findViewById<ImageView>(R.id.fingerprint_icon).visibility = View.GONE
    }

    /**
     * Hands the base fragment the same instance whose streams this fragment subscribes to.
     */
    override fun getViewModel(): MobiquityBaseViewModel {
        return loginViewModel
    }

    /**
     * Called by the login flow through LoginViewFlowCallback, like the overrides below.
     */
    override fun showErrorDialog(errorMessage: String) {
        Utility.showErrorDialog(requireContext(),errorMessage)
    }

    override fun finishActivity() {
        requireActivity().finish()
    }

    /**
     * Lets the flow clear the PIN box without knowing its view id.
     */
    override fun clearPinView() {
        clearPin()
    }

    /**
     * Replaces the label text set in the layout; it needs the view to exist, so it only works
     * while the view is created.
     */
    override fun setPinLabel(pinLabel: String) {
        requireView().findViewById<TextViewTitleRegularNormal>(R.id.login_pin_label).setText(pinLabel)
    }

    override fun onDestroyView() {
        // A null token removes every pending callback and message, so a delayed prompt cannot run
        // after the view is gone.
        promptHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Re-registered on every resume so the router's callback points at this instance whenever
        // the screen is visible.
        LoginfmacoreRouter.setLoginViewFlowCallback(this@LoginFragment)
    }

}
