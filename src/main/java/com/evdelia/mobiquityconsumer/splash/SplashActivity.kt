/*
 * Prepares the splash screen and hands it to SplashFragment. Before the base onCreate runs, it
 * forces light mode, registers splash routes when nobody is authenticated, saves any deep-link
 * data and routes features. After that, it goes fullscreen and adds the fragment.
 * attachBaseContext applies the user's stored locale and sets medium fonts on button text before
 * the context reaches the base class.
 */
package com.evdelia.mobiquityconsumer.splash

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDelegate
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.approuter.Approuter
import com.evdelia.coresdk.base.BaseCompactActivity
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.LocaleHelper
import com.evdelia.mobiquityconsumer.R
import com.evdelia.mobiquityconsumer.router.AppRouter
import com.evdelia.mobiquityconsumer.util.Utility
import com.evdelia.mobiquityuilibrary.MobiquityUILibrarySDK
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.uisdk.UiHelper

open class SplashActivity : BaseCompactActivity<BaseViewModel>() {

    private val fragment = SplashFragment()
    private val defaultLanguageCode = "en"


    /**
     * Each call builds a new SplashViewModel, separate from the one the fragment routes with.
     */
    override fun getViewModel(): SplashViewModel? = SplashViewModel()

    override fun getFragment(): BaseFragment<*> = fragment

    override fun getLayoutId() = R.layout.splash_activity

    override fun onCreate(savedInstanceState: Bundle?) {

        // Light mode is forced before the base class creates any views.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        if (!Approuter.getIsAuthenticated()) {
            AppRouter.registerRoutesFromSplash(this)
        }
        // Deep-link data is saved before Utility.routeFeatures is called.
        if (getIntent().getData() != null) {
            Utility.setIntentData(getIntent().getData()!!)
        }

        Utility.routeFeatures(this)

        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // This is the same instance that getFragment returns.
        ActivityUtils.addFragmentToActivity(
            supportFragmentManager, fragment, R.id.splashMaincontainer
        )
    }

    override fun attachBaseContext(newBase: Context?) {
        // The localized context is shared through CoreSDK and is also the one passed to super at
        // the end.
        CoreSDK.getInstance().context = LocaleHelper.updateLanguage(
            newBase, PlatformDataManager.getMoneyUserInfo().userLocale)
        var uiHelper =  UiHelper.getUiHelperInstance()
        uiHelper.setDefaultButtonTextTypeFace(LocaleHelper.getMediumFont())
        MobiquityUILibrarySDK.setDefaultDialogButtonTextTypeFace(LocaleHelper.getMediumFont())
        MobiquityUILibrarySDK.setDefaultBottomSheetButtonTextTypeFace(LocaleHelper.getMediumFont())

        super.attachBaseContext(CoreSDK.getInstance().context)
    }


}
