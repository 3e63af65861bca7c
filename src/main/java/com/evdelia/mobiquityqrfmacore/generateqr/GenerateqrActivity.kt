/*
 * Hosts the QR generation screen by attaching one GenerateqrFragment and styling the toolbar above
 * it. onCreate copies the launching intent's dynamic-flow flag onto the fragment before adding it,
 * and setupToolbar then reads that same flag to pick the title. No view model is supplied. Leaving
 * with back clears the shared amount held in QrfmaRouter's dependency, and destroying the screen
 * clears the EmvQRSDK instance.
 */
package com.evdelia.mobiquityqrfmacore.generateqr

import android.os.Bundle
import android.view.View
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.emvqr.EmvQRSDK
import com.evdelia.mobiquityqrfmacore.QrfmaRouter
import com.evdelia.mobiquityqrfmacore.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar

class GenerateqrActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    /**
     * Created once per activity instance and reused by getFragment, onCreate and setupToolbar, so
     * they all refer to the same fragment object.
     */
    private var fragment = GenerateqrFragment()

    override fun getLayoutId() = R.layout.generateqr_activity

    override fun getFragment(): MobiquityBaseFragment<*> = fragment
    /**
     * This screen supplies no view model of its own.
     */
    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the EmvQRSDK singleton's instance whenever this screen is destroyed.
        EmvQRSDK.getInstance().clearInstance();
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra counts as the dynamic flow (true). The flag is set before the fragment
        // is added and before setupToolbar reads it.
        fragment.showDynamicQRButton = intent.getBooleanExtra("IS_DYNAMIC_FLOW", true)
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        // The light-status-bar flag draws dark status icons so they stay visible on the white bar
        // set just above.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.framelayout_generateqr_fragmentContainer)
        setupToolbar()
    }

    private fun setupToolbar() {
        // true, which is also the default, shows the "my QR" title; false shows the "QR code"
        // title.
        if (fragment.showDynamicQRButton) {
            findViewById<CustomToolBar>(R.id.generateqrformNavigationbar).setTitleText(getString(R.string.qrfmacore_myqr_text))
        }else{
            findViewById<CustomToolBar>(R.id.generateqrformNavigationbar).setTitleText(getString(R.string.qrfmacore_qrcode_text))
        }
        findViewById<CustomToolBar>(R.id.generateqrformNavigationbar).setTextSize(Utils.getDimensionSize(R.dimen.dynamicqr_toolbar_text_size).toFloat())
        findViewById<CustomToolBar>(R.id.generateqrformNavigationbar).setTitleTextColor(resources.getColor(R.color.dynamicqr_screen_titlecolor))
        findViewById<CustomToolBar>(R.id.generateqrformNavigationbar).isTextAlignmentCenter(true)
        findViewById<CustomToolBar>(R.id.generateqrformNavigationbar).setToolbarIcon(resources.getDrawable(R.drawable.generateqr_back_icon))
        findViewById<CustomToolBar>(R.id.generateqrformNavigationbar).setToobarColor(resources.getColor(R.color.dynamicqr_toolbar_background))
        // The toolbar's icon goes through onBackPressed, so the amount reset below runs for both
        // the system back key and this icon.
        findViewById<CustomToolBar>(R.id.generateqrformNavigationbar).toolbarImageView.setOnClickListener(View.OnClickListener { onBackPressed() })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the base back handling and empties the amount in the shared dependency.
        QrfmaRouter.qrfmaDependency.amount = ""
    }
}
