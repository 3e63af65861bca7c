/*
 * Hosts AddbanksFragment in a single container and styles the status bar and the CustomToolBar
 * around it. onCreate runs the base setup and sets a white status bar with dark icons. It then
 * adds the fragment on a fresh start, or adopts the fragment restored after recreation, and
 * finally configures the toolbar. The activity supplies no view model of its own, and the
 * toolbar's back icon behaves like the system back key.
 */
package com.evdelia.mobiquityaddbankaccount.addbanks

import android.os.Bundle
import android.view.View
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.mobiquityaddbankaccount.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar

/**
 * Activity for hosting AddbanksFragment
 */
class AddbanksActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
    private var fragment: AddbanksFragment

    init {
        // Built once per activity instance; on a fresh start it is the fragment added to the
        // container below, while after recreation it is replaced by the restored one, so
        // getFragment returns the fragment on screen.
        fragment = AddbanksFragment()
    }

    override fun getLayoutId(): Int=R.layout.addbanks_activity

    /**
     * Returns null, so this screen has no activity-level view model.
     */
    override fun getViewModel(): MobiquityBaseViewModel? = null

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        // Plain assignment replaces every other system UI flag with the light-status-bar flag,
        // which draws dark status icons so they stay visible on the white colour set above.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Only a fresh start adds the fragment. After recreation the FragmentManager has already
        // restored it into the container, and adding again would stack a second copy there.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                fragment, R.id.framelayout_addbank_fragmentContainer
            )
        } else {
            (supportFragmentManager.findFragmentById(R.id.framelayout_addbank_fragmentContainer) as? AddbanksFragment)?.let { fragment = it }
        }

        setupToolbar()
    }

    /**
     * Each call looks the toolbar up again by id and casts it to CustomToolBar, so a missing or
     * differently typed view with that id throws here.
     */
    private fun setupToolbar() {
        (findViewById<View>(R.id.addbankNavigationbar) as CustomToolBar).setTitleText(resources.getString(R.string.addbank_title_text))
        (findViewById<View>(R.id.addbankNavigationbar) as CustomToolBar).setTextSize(
            Utils.getDimensionSize(
                R.dimen.addbank_title_size).toFloat()
        )
        (findViewById<View>(R.id.addbankNavigationbar) as CustomToolBar).setTitleTextColor(resources.getColor(R.color.addbank_screen_title_color))
        (findViewById<View>(R.id.addbankNavigationbar) as CustomToolBar).isTextAlignmentCenter(
            true
        )
        (findViewById<View>(R.id.addbankNavigationbar) as CustomToolBar).setToolbarIcon(resources.getDrawable(R.drawable.addbank_back_icon))
        (findViewById<View>(R.id.addbankNavigationbar) as CustomToolBar).setToobarColor(resources.getColor(R.color.addbank_toolbar_background))
        (findViewById<View>(R.id.addbankNavigationbar) as CustomToolBar).toolbarImageView.setOnClickListener { onBackPressed() }
    }
}
