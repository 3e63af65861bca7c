/*
 * Hosts the screen where a mobile number is entered for a cash-out. On creation it registers
 * itself with CashoutagentcoreRouter as the finish callback, sets a white status bar with dark
 * icons, adds its single fragment into the container and styles the toolbar. The router can later
 * close the screen through finishCashoutAgentInputMobileActivity. Leaving by the system back key
 * or the toolbar icon clears the router's mobile-number-flow flag.
 */
package com.evdelia.cashoutagentcore.cashoutagentinputmobile

import android.os.Bundle
import android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

import com.evdelia.cashoutagentcore.CashoutagentcoreRouter
import com.evdelia.cashoutagentcore.R
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar
import kotlinx.android.synthetic.main.cashoutagentinputmobile_activity.*

class CashoutagentinputmobileActivity : MobiquityBaseActivity<MobiquityBaseViewModel>(),

    CashoutagentinputmobileFinishActivityCallback {

    // The same instance is added to the container in onCreate and returned by getFragment, so both
    // refer to one fragment.
    private val fragment = CashoutagentinputmobileFragment()
    override fun finishCashoutAgentInputMobileActivity() {
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.cashoutagentinputmobile_activity
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The router keeps this activity as its finish callback, so code that holds only the
        // router can close this screen.
        CashoutagentcoreRouter.setCashoutAgentInputMobileFinishActivity(this);

        ColorUtils.setStatusBarColor(
            this,
            resources.getColor(R.color.white)
        )

        val decorView = window.decorView
        // Show Status Bar Icon.
        val uiOptions = SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // The light-status-bar flag draws the icons dark so they stay visible on the white bar set
        // above. Assigning the value replaces any other visibility flags the decor view had.
        decorView.systemUiVisibility = uiOptions

        ActivityUtils.addFragmentToActivity(
            supportFragmentManager,
            fragment,
            R.id.framelayout_cashoutagentinput_fragmentContainer
        )

        showToolBar()

    }

    private fun showToolBar() {
        this.cashoutagentInputNavigationbar.setTitleText(resources.getString(R.string.cashoutagent_withdraw_cash))
        this.cashoutagentInputNavigationbar.setTextSize(Utils.getDimensionSize(R.dimen.cashoutagent_title_size).toFloat())
        this.cashoutagentInputNavigationbar.setTitleTextColor(resources.getColor(R.color.cashoutagent_screen_titlecolor))
        this.cashoutagentInputNavigationbar.isTextAlignmentCenter(true)
        this.cashoutagentInputNavigationbar.setToolbarIcon(resources.getDrawable(R.drawable.cashoutagent_back_icon))
        this.cashoutagentInputNavigationbar.setToobarColor(resources.getColor(R.color.cashoutagent_toolbar_background))

        // The icon goes through onBackPressed so that the router flag is reset the same way as on
        // a system back press.
        this.cashoutagentInputNavigationbar.getToolbarImageView().setOnClickListener {
            onBackPressed()
        }
    }

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The flag is cleared after the superclass has handled the back press.
        CashoutagentcoreRouter.isMobileNumberFlow = false
    }


}
