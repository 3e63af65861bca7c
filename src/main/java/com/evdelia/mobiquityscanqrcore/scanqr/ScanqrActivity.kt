/*
 * Hosts ScanqrFragment under a custom toolbar and a black status bar, and asks for camera
 * permission on every creation. During onCreate it registers itself as the finish callback of the
 * SDK held in ScanqrModule, so calling finishActvity on that SDK closes this screen. The fragment
 * is added only on first creation. After recreation, the copy restored by the fragment manager is
 * reused, so getFragment returns the instance that is actually attached. The toolbar's back icon
 * behaves like the system back button.
 */
package com.evdelia.mobiquityscanqrcore.scanqr

import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquityscanqrcore.R
import com.evdelia.mobiquityscanqrcore.util.Utility
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar
import com.tbruyelle.rxpermissions2.RxPermissions

open class ScanqrActivity : MobiquityBaseActivity<MobiquityBaseViewModel>(),
    ScanqrFinishActivityCallback {


    /**
     * Reached through ScanqrSDK.finishActvity.
     */
    override fun finishCashpaymentActivity() {
        finish()
    }


    /**
     * A fresh instance for first creation; replaced in onCreate after recreation.
     */
    private var fragment = ScanqrFragment()
    override fun getLayoutId() = R.layout.scanqr_activity

    override fun getFragment(): MobiquityBaseFragment<*> =
        fragment

    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Overwrites any earlier callback, so finishActvity closes the most recently created
        // instance of this screen.
        ScanqrModule.scanqrSDK.setFinishActivityCallback(this)
        val window: Window = window
        // Drawing system bar backgrounds and clearing translucency are both needed for
        // statusBarColor to apply; the light-status-bar flag then turns the status icons dark.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.black)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        val rxPermissions = RxPermissions(this)
        // The prompt texts come from the CoreSDK context rather than this activity.
        Utility.cameraPermission(
            rxPermissions,
            this,
            CoreSDK.getInstance().context.getString(R.string.scanqr_camerapermission_msg),
            CoreSDK.getInstance().context.getString(R.string.scanqr_camerapermission_dialog_title),
            CoreSDK.getInstance().context.getString(R.string.scanqr_camerapermission_button_ok)
        )
        // After a configuration change the framework restores the fragment by itself, so adding it
        // again would put a second copy in the container.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager, fragment,
                R.id.framelayout_scanqr_fragmentContainer
            )
        } else {
            // Falls back to the fresh instance if the container holds no ScanqrFragment.
            fragment = supportFragmentManager.findFragmentById(
                R.id.framelayout_scanqr_fragmentContainer
            ) as? ScanqrFragment ?: fragment
        }
        setupToolbar()
    }

    /**initialise toolbar, toolbar title and its image*/
    private fun setupToolbar() {
        this.findViewById<CustomToolBar>(R.id.scanqrToolBar)
            .setTitleText(resources.getString(R.string.scanqr_title_text))
        this.findViewById<CustomToolBar>(R.id.scanqrToolBar).setTextSize(
            Utils.getDimensionSize(
                R.dimen.scanqr_title_size
            ).toFloat()
        )
        this.findViewById<CustomToolBar>(R.id.scanqrToolBar)
            .setTitleTextColor(resources.getColor(R.color.scanqr_screen_titlecolor))
        //to set the title text to be centre aligned in the toolbar.
        this.findViewById<CustomToolBar>(R.id.scanqrToolBar).isTextAlignmentCenter(true)
        this.findViewById<CustomToolBar>(R.id.scanqrToolBar)
            .setToolbarIcon(resources.getDrawable(R.drawable.scanqr_back_icon))
        this.findViewById<CustomToolBar>(R.id.scanqrToolBar)
            .setToobarColor(resources.getColor(R.color.black))
        // Routes the toolbar icon through onBackPressed, so it follows the same back handling as
        // the system button.
        this@ScanqrActivity.findViewById<CustomToolBar>(R.id.scanqrToolBar).toolbarImageView.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(p0: View?) {
                this@ScanqrActivity.onBackPressed()
            }

        })
    }
}
