/*
 * Hosts the amount-entry screen. The activity places an InputamountFragment in its container,
 * makes the status bar white with dark icons, and builds the toolbar from
 * InputamountRouter.inputamountDependency. In onCreate it registers itself with InputamountRouter
 * as the finish callback, so other code can close it through finishInputAmountActivity. The
 * router's dependency must be set before this activity starts, because the toolbar reads that
 * lateinit property and Kotlin throws if it is unset.
 */
package com.evdelia.mobiquityinputamountcore.inputamount

import android.os.Bundle
import android.view.View

import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.mobiquityinputamountcore.InputamountRouter
import com.evdelia.mobiquityinputamountcore.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar

/**
 * \file InputamountActivity.kt
 *
 * \brief This class is responsible for creating the toolbar and implementing the activity.
 *
 */
open class InputamountActivity : MobiquityBaseActivity<MobiquityBaseViewModel>(),
    InputamountFinishActivityCallBack {

    /**
     * A new fragment is created for each activity instance. onCreate replaces it with the restored
     * fragment when the container already holds an InputamountFragment.
     */
    private var fragment: InputamountFragment = InputamountFragment()

    /**
     * {@inheritDoc}
     */
    override fun getLayoutId() = R.layout.inputamount_activity

    /**
     *   {@inheritDoc}
     */
    override fun getFragment(): BaseFragment<*> = fragment

    /**
     * Invoked for setting up the toolBar and
     * other activity related tasks besides the
     * fragment management.
     *
     * {@inheritDoc}
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each new instance replaces the earlier registration, so the router targets the most
        // recently created activity.
        InputamountRouter.setInputamountFinishCallBack(this)
        ColorUtils.setStatusBarColor(
            this,
            resources.getColor(
                R.color.white
            )
        )
        val window = window
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // After a configuration change, the fragment manager re-creates the fragment itself.
        // Reusing that fragment here avoids adding a second copy to the container.
        val restored = supportFragmentManager
            .findFragmentById(R.id.framelayout_inputamount_fragmentContainer)
        if (restored is InputamountFragment) {
            fragment = restored
        } else {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                fragment,
                R.id.framelayout_inputamount_fragmentContainer
            )
        }
        setupToolbar()
    }

    /**
     * setupToolbar is responsible for displaying the all views present on toolbar and set clickListener
     */
    private fun setupToolbar() {
        findViewById<CustomToolBar>(R.id.inputamountNavigationbar).run {
            this.setTitleText(InputamountRouter.inputamountDependency.toolbarTitle)
            this.setTextSize(Utils.getDimensionSize(R.dimen.inputamount_title_size).toFloat())
            this.setTitleTextColor(resources.getColor(R.color.inputamount_screen_titlecolor))
            this.isTextAlignmentCenter(true)
            this.setToolbarIcon(InputamountRouter.inputamountDependency.toolbarbackIcon)
            this.setToobarColor(resources.getColor(R.color.inputamount_toolbar_background))
            // The toolbar icon goes through the normal back handling rather than calling finish
            // directly.
            this.toolbarImageView.setOnClickListener {
                onBackPressed()
            }
        }
    }

    override fun finishInputAmountActivity() {
        finish()
    }

    /**
     * No ViewModel is connected with this activity.
     */
    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }
}
