/*
 * Hosts the add-favourite screen. On create it registers itself on the router's shared dependency
 * as the finish callback, styles the status bar, and attaches or reuses the fragment in its
 * container. It then configures the toolbar using the dependency's title text. Other code closes
 * the screen through finishActivity.
 */
package com.evdelia.addfavouritecore.addfavouritecore

import android.os.Bundle
import android.view.View
import com.evdelia.addfavouritecore.AddfavouritecoreRouter
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.mobiquityaddfavouritecore.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar

open class AddfavouritecoreActivity : MobiquityBaseActivity<MobiquityBaseViewModel>(),
    AddfavouritecoreFinishCallback {

    /**
     * Swapped for the restored instance after recreation, so this field points at the fragment the
     * FragmentManager actually shows.
     */
    private var fragment: AddfavouritecoreFragment = AddfavouritecoreFragment()

    override fun finishActivity() {
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.addfavouritecore_activity
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

    /**
     * No view model is supplied at activity level; the screen's logic is expected in the hosted
     * fragment.
     */
    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets code reached through the router close this screen by calling finishActivity on the
        // stored reference.
        AddfavouritecoreRouter.addfavouriteDependency
            .addfavouritecoreFinishCallback = this

        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        val window = this.window
        val decor = window.decorView
        // Makes status bar icons dark so they stay visible on the white bar; the assignment
        // replaces any flags already set on the decor view.
        decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        val restored = supportFragmentManager.findFragmentById(R.id.framelayout_addfavourite_fragmentContainer) as? AddfavouritecoreFragment
        // Reuses the fragment only when there is saved state and the container already holds one.
        // After recreation the system has restored the fragment, and adding a new one would stack
        // a second copy.
        if (savedInstanceState != null && restored != null) {
            fragment = restored
        } else {
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.framelayout_addfavourite_fragmentContainer)
        }
        setupToolbar()
    }

    private fun setupToolbar() {
        // Each setter looks the toolbar up by id again. The title comes from the router's
        // dependency, so it must be set before this activity is created.
        findViewById<CustomToolBar>(R.id.addfavouriteNavigationbar).setTitleText(
            AddfavouritecoreRouter.addfavouriteDependency.toolbarText)
        findViewById<CustomToolBar>(R.id.addfavouriteNavigationbar).setTextSize(
            Utils.getDimensionSize(R.dimen.addfavourite_title_size).toFloat())
        findViewById<CustomToolBar>(R.id.addfavouriteNavigationbar).setTitleTextColor(
            resources.getColor(R.color.addfavourite_title_color)
        )
        findViewById<CustomToolBar>(R.id.addfavouriteNavigationbar).isTextAlignmentCenter(true)
        findViewById<CustomToolBar>(R.id.addfavouriteNavigationbar).setToolbarIcon(resources.getDrawable(R.drawable.addfavourite_back_icon))
        findViewById<CustomToolBar>(R.id.addfavouriteNavigationbar).setToobarColor(resources.getColor(R.color.addfavourite_toolbar_background))

        // The back icon calls onBackPressed, so it behaves like the system back button.
        findViewById<CustomToolBar>(R.id.addfavouriteNavigationbar).getToolbarImageView()
            .setOnClickListener {
                onBackPressed()
            }
    }
}
