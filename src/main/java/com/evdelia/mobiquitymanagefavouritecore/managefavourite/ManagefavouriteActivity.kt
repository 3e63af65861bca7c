/*
 * Hosts the manage-favourite screen: it tints the status bar, adds ManagefavouriteFragment to the
 * container and styles the custom toolbar. The base activity gets the same fragment instance
 * through getFragment, and no view model is supplied. Leaving the screen, through either the
 * toolbar icon or the system back action, goes through onBackPressed, which first asks the host's
 * finish callback to refresh its recent favourites. That callback is read from
 * ManagefavouriteRouter, so the router's init must already have run in this process, or the
 * lateinit read throws.
 */
package com.evdelia.mobiquitymanagefavouritecore.managefavourite

import android.os.Bundle
import android.view.View

import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.mobiquitymanagefavouritecore.ManagefavouriteRouter
import com.evdelia.mobiquitymanagefavouritecore.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar

open class ManagefavouriteActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    /**
     * Created together with the activity, so getFragment and the container transaction use the
     * same instance.
     */
    private val fragment = ManagefavouriteFragment()
    override fun getLayoutId(): Int = R.layout.managefavourite_activity
    override fun getViewModel(): MobiquityBaseViewModel? = null
    override fun getFragment(): MobiquityBaseFragment<*> = fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.managefavourite_status_background))
        window.statusBarColor = ColorUtils.darken(resources.getColor(R.color.managefavourite_status_background), 0)
        val decor = window.decorView
        // Asks for dark status bar icons; the plain assignment clears any other system UI flags.
        decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.framelayout_managefavourite_fragmentContainer)
        setupToolbar()
    }

    private fun setupToolbar() {
        findViewById<CustomToolBar>(R.id.managefavouriteNavigationbar).setTitleText(resources.getString(R.string.managefavourite_title_label))
        findViewById<CustomToolBar>(R.id.managefavouriteNavigationbar).setTextSize(Utils.getDimensionSize(R.dimen.managefavourite_title_size).toFloat())
        findViewById<CustomToolBar>(R.id.managefavouriteNavigationbar).setTitleTextColor(resources.getColor(R.color.managefavourite_title_color))
        findViewById<CustomToolBar>(R.id.managefavouriteNavigationbar).isTextAlignmentCenter(true)
        findViewById<CustomToolBar>(R.id.managefavouriteNavigationbar).setToolbarIcon(resources.getDrawable(R.drawable.managefavourite_back_icon))
        findViewById<CustomToolBar>(R.id.managefavouriteNavigationbar).setToobarColor(resources.getColor(R.color.managefavourite_toolbar_background))
        // The toolbar icon acts as back, so it also triggers the refresh.
        findViewById<CustomToolBar>(R.id.managefavouriteNavigationbar).toolbarImageView.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        val friendsFragment =
            ManagefavouriteRouter.managefavouriteDependency.managefavouriteFinishCallback
        friendsFragment.refreshRecentFavourites()
        super.onBackPressed()
    }
}
