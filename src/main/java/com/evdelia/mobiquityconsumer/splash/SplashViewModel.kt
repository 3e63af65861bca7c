package com.evdelia.mobiquityconsumer.splash

import android.os.Handler
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.mobiquityappconfigsdk.AppconfigSDK
import com.evdelia.mobiquityappconfigsdk.appconfig.AppConfigViewModelProtocol
import com.evdelia.mobiquityappconfigsdk.appconfig.AppconfigFlowCallBack
import com.evdelia.mobiquityappconfigsdk.appconfig.AppconfigModule
import com.evdelia.mobiquityappconfigsdk.appconfig.AppconfigViewModel
import com.evdelia.mobiquityappconfigsdk.appconfig.model.AppconfigErrorUIModel
import com.evdelia.mobiquityappconfigsdk.appconfig.model.AppconfigUiModel
import com.evdelia.mobiquityconsumer.data.AppSharedPreference
import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager
import com.evdelia.moneyplatformsdk.utils.MoneyUtils
import com.evdelia.platformsdk.data.PlatformDataManager

open class SplashViewModel : BaseViewModel() {

    lateinit var  splashRouter : SplashRouter
    private val appConfig: AppconfigViewModel
    /** Bound to the Looper of the thread that builds this view model, the main thread. */
    private val splashHandler = Handler()

    /**
     * The config SDK is initialized and given its static file name before its view model is
     * created.
     */
    init {
        AppconfigSDK.initAppConfig()
        AppconfigSDK.appCongifStaticFileName = "AppConfig.json"
        appConfig = AppconfigModule.createFetchcurrencydetailsViewModel()
    }

    fun getAppConfigViewModel() : AppConfigViewModelProtocol {
        return appConfig
    }

    fun onSplashFinished() {

        val mobileNumber: String = AppSharedPreference.getString(
            AppSharedPreference.Key.USER_MOBILENUMBER
        )
        // An empty stored mobile number means the first launch. Otherwise the saved profile is
        // restored into the shared user info before routing.
        if (mobileNumber.isNotEmpty()) {
            PlatformDataManager.getMoneyUserInfo().userFirstName =
                AppSharedPreference.getString(AppSharedPreference.Key.USER_FIRSTNAME)
            PlatformDataManager.getMoneyUserInfo().userLastName =
                AppSharedPreference.getString(AppSharedPreference.Key.USER_LASTNAME)
            PlatformDataManager.getMoneyUserInfo().userMobileNumber = mobileNumber
            PlatformDataManager.getMoneyUserInfo().profilePicURI =
                AppSharedPreference.getString(AppSharedPreference.Key.PROFILE_PHOTO_URI)
            PlatformDataManager.getMoneyUserInfo().userID =
                AppSharedPreference.getString(AppSharedPreference.Key.USER_ID)
            splashRouter.onSplashFinished()
        } else {
            splashRouter.onFirstAppLogin()
        }
    }


    fun callAPI() {
        // The callback is registered before the fetch so no result is missed. Success, failure and
        // throwable all reach handler, so the splash always moves on.
        AppconfigSDK.appConfigFlowCallBack = (object : AppconfigFlowCallBack {
            override fun onFetchCurrencySuccess(response: AppconfigUiModel) {
                handler()
            }
            override fun onFetchCurrencyFailure(response: AppconfigErrorUIModel) {
                handler()
            }
            override fun onFetchCurrencyThrowable(error: Throwable) {
                handler()
            }
        })

        appConfig.fetchAppConfiguration()
    }

    fun handler(){
        var appIdleTimeout = MoneyPlatformDataManager.getAppIdleTimeout();
        // With no timeout available, the existing idleSessionTimeOut is left unchanged.
        if (appIdleTimeout != null){
            var sdkInstance = CoreSDK.getInstance()
            // Minutes scaled by 60, so a value of 5 is stored as 300 seconds; the idle timer takes
            // it in milliseconds.
            sdkInstance.idleSessionTimeOut = appIdleTimeout!!.toLong()*60
            MoneyUtils.SESSION_TIMEOUT = sdkInstance.idleSessionTimeOut * 1000
        }
        // Routing happens 3000 ms later, unless clear() drops it first. A failed fetch reports its
        // failure and then its fallback config, so a routing already pending is dropped first.
        splashHandler.removeCallbacksAndMessages(null)
        splashHandler.postDelayed({
            onSplashFinished()
        }, 3000)

    }

    /**
     * A destroyed splash (turned or left) routes no more: its delayed routing and its config fetch
     * are dropped with it.
     */
    override fun clear() {
        splashHandler.removeCallbacksAndMessages(null)
        appConfig.clear()
        super.clear()
    }


}
