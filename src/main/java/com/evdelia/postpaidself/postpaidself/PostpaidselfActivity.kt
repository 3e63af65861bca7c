/*
 * Hosts the postpaid self screen: it gives the status bar a white background with dark icons, puts
 * a single PostpaidselfFragment in the container and styles the toolbar. When the activity is
 * recreated, the fragment the fragment manager already holds replaces the new one, so getFragment
 * returns the fragment on screen. The system back action also opens the launch screen through
 * PostpaidselfRouter.
 */
package com.evdelia.postpaidself.postpaidself

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.postpaidself.PostpaidselfRouter
import com.evdelia.postpaidself.R
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar

class PostpaidselfActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    /**
     * One fragment per activity instance; getFragment returns this same object that is added into,
     * or restored in, the container below.
     */
    private var fragment: PostpaidselfFragment = PostpaidselfFragment()

    override fun getLayoutId(): Int {
        return R.layout.postpaidself_activity
    }

    /**
     * The screen has no view model of its own.
     */
    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))

        val decorView = window.decorView
        // The light-status-bar flag gives dark icons, which stay readable on the white bar set
        // just above.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // super.onCreate has already restored any saved fragment. Reusing it stops a second copy
        // from being added to the container.
        val restored = supportFragmentManager.findFragmentById(
            R.id.framelayout_billpayelectricity_fragmentContainer
        ) as? PostpaidselfFragment
        if (restored != null) {
            fragment = restored
        } else {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                fragment as Fragment,
                R.id.framelayout_billpayelectricity_fragmentContainer
            )
        }

        setToolbar()
    }

    override fun onBackPressed() {
        // Super runs first, then the router opens the launch screen. The toolbar arrow calls
        // finish() directly, so it does not reach this router call.
        super.onBackPressed()
        PostpaidselfRouter.showLaunchScreen(this)
    }

    /**
     * Each line looks the toolbar up again by id. The text size comes from a dimension resource
     * turned into a Float.
     */
    fun setToolbar() {
        findViewById<CustomToolBar>(R.id.setNewPinToolbar).setToobarColor(resources.getColor(R.color.white))
        findViewById<CustomToolBar>(R.id.setNewPinToolbar).setTitleText(resources.getString(R.string.electricity_label_text))
        findViewById<CustomToolBar>(R.id.setNewPinToolbar).setTitleTextColor(resources.getColor(R.color.billpayelectricity_color_toolbar))
        findViewById<CustomToolBar>(R.id.setNewPinToolbar).setTextSize(Utils.getDimensionSize(R.dimen.forgotpin_toolbar_size).toFloat())
        findViewById<CustomToolBar>(R.id.setNewPinToolbar).isTextAlignmentCenter(true)
        findViewById<CustomToolBar>(R.id.setNewPinToolbar).setToolbarIcon(
            Utils.getRTLDrawable(
                resources.getDrawable(
                    R.drawable.billpay_toolbar_backarrow
                )
            )
        )

        findViewById<CustomToolBar>(R.id.setNewPinToolbar).toolbarImageView.setOnClickListener { finish() }
    }
}
