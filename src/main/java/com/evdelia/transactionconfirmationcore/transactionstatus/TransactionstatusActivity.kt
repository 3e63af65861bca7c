/*
 * Hosts a TransactionstatusFragment as a full screen whose status bar is tinted from the status
 * background color. The fragment instance is created along with the activity and returned by
 * getFragment. onCreate adds it to the container view after the base class has run.
 */
package com.evdelia.transactionconfirmationcore.transactionstatus

import android.os.Bundle
import android.view.View
import android.view.Window
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.transactionconfirmationcore.R

open class TransactionstatusActivity :MobiquityBaseActivity<MobiquityBaseViewModel>() {

    private var fragment = TransactionstatusFragment()

    override fun getLayoutId(): Int {
        return R.layout.transactionstatus_activity
    }

    override fun getFragment(): BaseFragment<*> {
       return fragment
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.window.statusBarColor = ColorUtils.darken(
            this.resources.getColor(R.color.transactionstatus_background_color),
            0
        )
        val window: Window = this.window
        val decor: View = window.decorView
        // Requests dark status bar icons over the light tint; assigning this value replaces any
        // other system UI flags on the decor view.
        decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        ActivityUtils.addFragmentToActivity(this.supportFragmentManager,fragment, R.id.framelayout_transactionstatus_fragmentContainer)

    }

    override fun getViewModel(): MobiquityBaseViewModel? {
        // No view model backs this screen.
        return null
    }

    // Back navigation is intentionally disabled on this screen
    override fun onBackPressed() {
    }
}
