/*
 * Shows a single VerifyPinFragment inside the container frame layout, with a white status bar,
 * dark status bar icons and a styled custom toolbar. getViewModel returns null, so this screen
 * supplies no view model of its own to the base activity. onCreate first checks whether the
 * fragment manager already re-attached a VerifyPinFragment after recreation. It adds the eagerly
 * created fragment only when none was restored. getFragment returns whichever instance ends up in
 * the field.
 */
package com.evdelia.mobiquityaddbankaccount.validateUser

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

class VerifyPinActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    /**
     * Created eagerly so getFragment always has a value, but onCreate replaces it with the
     * restored fragment when one exists.
     */
    private var fragment: VerifyPinFragment = VerifyPinFragment()

    override fun getLayoutId(): Int = R.layout.payment_method_activity

    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        // light status bar icons
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // The lookup uses the container id, and the safe cast gives null when the container is
        // empty or holds another fragment type.
        val restored = supportFragmentManager.findFragmentById(R.id.framelayout_payment_method_container) as? VerifyPinFragment
        if (restored != null) {
            fragment = restored
        } else {
            // The fragment is added only when nothing was restored, because adding it every time
            // would stack a second fragment on recreation.
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.framelayout_payment_method_container)
        }
        // Runs after super.onCreate because the toolbar lookups need the content view that holds
        // the navigation bar.
        setupToolbar()
    }

    private fun setupToolbar() {
        // Every line looks up the same toolbar by id and changes one aspect of it: title, size,
        // colour, centring, icon and background.
        findViewById<CustomToolBar>(R.id.payment_method_navigationbar).setTitleText(resources.getString(R.string.linkbank_account_title_text))
        findViewById<CustomToolBar>(R.id.payment_method_navigationbar).setTextSize(Utils.getDimensionSize(R.dimen.addbank_title_size).toFloat())
        findViewById<CustomToolBar>(R.id.payment_method_navigationbar).setTitleTextColor(resources.getColor(R.color.addbank_screen_title_color))
        findViewById<CustomToolBar>(R.id.payment_method_navigationbar).isTextAlignmentCenter(true)
        findViewById<CustomToolBar>(R.id.payment_method_navigationbar).setToolbarIcon(resources.getDrawable(R.drawable.addbank_back_icon))
        findViewById<CustomToolBar>(R.id.payment_method_navigationbar).setToobarColor(resources.getColor(R.color.addbank_toolbar_background))
        // Tapping the toolbar image goes through onBackPressed, so it leaves the screen the same
        // way the system back button does.
        findViewById<CustomToolBar>(R.id.payment_method_navigationbar).toolbarImageView.setOnClickListener { onBackPressed() }
    }
}
