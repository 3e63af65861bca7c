package com.evdelia.mobiquityconsumer

import android.app.Application
import android.util.Base64

import androidx.fragment.app.FragmentActivity

import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.data.remote.model.ColorDataModel
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.coresdk.utils.LocaleHelper
import com.evdelia.logoutselfrmacore.LogoutselfrmacoreSDK
import com.evdelia.logoutselfrmacore.logoutselfrmacore.LogoutselfrmacoreFlowCallBack
import com.evdelia.logoutselfrmacore.logoutselfrmacore.model.LogoutselfUIModel
import com.evdelia.logoutselfrmacore.logoutselfrmacore.model.LogoutselfrmacoreErrormodel
import com.evdelia.mobiquityconsumer.data.AppDataManager
import com.evdelia.mobiquityconsumer.data.AppSharedPreference
import com.evdelia.mobiquityconsumer.logout.LogoutRouter
import com.evdelia.mobiquityconsumer.splash.SplashActivity
import com.evdelia.mobiquityconsumer.util.MobiquityconsumerConstant
import com.evdelia.mobiquityconsumer.util.Utility
import com.evdelia.mobiquityuilibrary.MobiquityUILibrarySDK
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.uisdk.UiHelper

/**
 * The app's process. At start it sets the SDKs up from the app's settings (the mobiquityconsumer_
 * string and integer resources; the system property BASE_URL_PROPERTY, when set, points the base
 * URL elsewhere) and loads the language list; it keeps the state that the screens share.
 */
class MobiquityconsumerApplication : Application() {

    /** Whether the KYC upload alert has been shown since the last log-out. */
    var isAlertAlreadyShown = false

    override fun onCreate() {
        super.onCreate()
        application = this
        val core = CoreSDK.getInstance()
        val credentials = getString(R.string.mobiquityconsumer_client_id) + ":" + getString(R.string.mobiquityconsumer_client_secret)
        core.init(this, false, "Basic " + Base64.encodeToString(credentials.toByteArray(), Base64.NO_WRAP),
            System.getProperty(BASE_URL_PROPERTY) ?: getString(R.string.mobiquityconsumer_base_url), null,
            resources.getInteger(R.integer.mobiquityconsumer_api_timeout).toLong())
        core.productName = CoreSDK.ProductName.MOBIQUITY
        core.actualName = CoreSDK.ProductName.MOBIQUITY
        core.tempName = CoreSDK.ProductName.MOBIQUITY
        core.source = getString(R.string.mobiquityconsumer_source)
        core.workspaceId = getString(R.string.mobiquityconsumer_workspace_id)
        core.userRole = getString(R.string.mobiquityconsumer_user_role)
        core.currency = getString(R.string.mobiquityconsumer_currency)
        core.normalWalletTypeId = getString(R.string.mobiquityconsumer_normal_wallet_type)
        core.mobileNumberMaxLength = resources.getInteger(R.integer.mobiquityconsumer_mobile_number_length)
        core.mobileNumberRegEx = getString(R.string.mobiquityconsumer_mobile_number_regex)
        core.pinMaxLength = resources.getInteger(R.integer.mobiquityconsumer_pin_length)
        core.otpMaxLength = resources.getInteger(R.integer.mobiquityconsumer_otp_length)
        core.otpTimer = resources.getInteger(R.integer.mobiquityconsumer_otp_timer).toLong()
        core.amountMaxLength = resources.getInteger(R.integer.mobiquityconsumer_amount_length)
        core.amountFormat = getString(R.string.mobiquityconsumer_amount_format)
        core.amountSeparator = ','
        core.userCodeRegEx = getString(R.string.mobiquityconsumer_user_code_regex)
        core.unregMobileRegEx = getString(R.string.mobiquityconsumer_unreg_mobile_regex)
        core.addressRegEx = getString(R.string.mobiquityconsumer_address_regex)
        core.addressMaxLength = MobiquityconsumerConstant.addressMaxLength
        core.remarksMaxLength = resources.getInteger(R.integer.mobiquityconsumer_remarks_length)
        core.remarksMaxLines = resources.getInteger(R.integer.mobiquityconsumer_remarks_lines)
        core.currencyName = getString(R.string.mobiquityconsumer_currency_name)
        core.backExitActivity = SplashActivity::class.java
        ColorUtils.setColorDataModel(ColorDataModel().apply {
            primaryColor = colorText(R.color.colorPrimary)
            secondaryColor = colorText(R.color.colorAccent)
            gradientColor = colorText(R.color.colorPrimary)
        })
        // Every request, those before log-in too, carries the user's language.
        val language = AppSharedPreference.getString(AppSharedPreference.Key.SELECTED_LANGUAGE_CODE_FOR_LOCALIZATION)
            .ifEmpty { getString(R.string.mobiquityconsumer_default_language) }
        updateLanguage(language)
        PlatformDataManager.getMoneyUserInfo().userLocale = language
        // The language's fonts and the buttons' height, before any screen is inflated (the splash
        // sets the fonts again for the language that it finds).
        UiHelper.getUiHelperInstance().defaultButtonTextTypeFace = LocaleHelper.getMediumFont()
        UiHelper.getUiHelperInstance().defaultRoundButtonHeight = resources.getDimensionPixelSize(R.dimen.mobiquityconsumer_button_height)
        MobiquityUILibrarySDK.setDefaultDialogButtonTextTypeFace(LocaleHelper.getMediumFont())
        MobiquityUILibrarySDK.setDefaultBottomSheetButtonTextTypeFace(LocaleHelper.getMediumFont())
        // The app update prompt shows once a launch; documents that the user uploads name the app.
        PlatformDataManager.setApplicationLaunch(true)
        PlatformDataManager.getMoneyUserInfo().bundleIdentifier = packageName
        // The app configuration's update check compares this with the versions it gives.
        PlatformDataManager.getMoneyUserInfo().currentVersion = Utility.appVersionName
        AppDataManager.languageList.clear()
        Utility.setLanguageData()
        // OK on the session-expiry dialog logs out as the drawer's log-out does: the server's
        // session ends, then the app's, whatever the server answers, and the log-in screen opens.
        MobiquityUtils.actionOnClickOfSessionExpiryButton = { activity ->
            val logout = LogoutselfrmacoreSDK()
            logout.logoutFlowCallback = object : LogoutselfrmacoreFlowCallBack {
                override fun onLogoutselfSuccess(successResponse: LogoutselfUIModel) = logOut(activity)
                override fun onLogoutselfFailed(errormodel: LogoutselfrmacoreErrormodel) = logOut(activity)
                override fun onLogoutThrowable(error: Throwable) = logOut(activity)
            }
            logout.initWithoutLaunch()
            logout.getLogoutselfrmaViewModel().onLogoutClicked()
        }
    }

    private fun logOut(activity: FragmentActivity) {
        isAlertAlreadyShown = false
        LogoutRouter.logoutUser(activity)
    }

    private fun colorText(color: Int) = String.format("#%06X", 0xFFFFFF and getColor(color))

    /** Applies a language that the user chose: the SDKs' context and the user's locale follow it. */
    fun updateLanguage(languageCode: String) {
        CoreSDK.getInstance().context = LocaleHelper.updateLanguage(this, languageCode)
        PlatformDataManager.getUserDataModel().languageId = languageCode
    }

    companion object {
        /**
         * The system property that, when set, replaces the base-URL setting: the address of the
         * money platform's server that the app calls.
         */
        const val BASE_URL_PROPERTY = "mobiquityconsumer.base.url"

        private lateinit var application: MobiquityconsumerApplication

        val instance: MobiquityconsumerApplication
            get() = application
    }
}
