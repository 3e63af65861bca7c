/*
 * Hosts AllBanksFragment on a screen with a white, light status bar and has no view model of its
 * own. On creation it reuses a fragment already in the container, as after a configuration change,
 * or else adds its own. Back press closes the screen and reports the end of the flow through the
 * router's callback.
 */
package com.evdelia.mobiquityaddbankaccount.allbank

import android.os.Bundle
import android.view.View
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.mobiquityaddbankaccount.AddBankAccountRouter
import com.evdelia.mobiquityaddbankaccount.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

open class AllBanksActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    private var fragment = AllBanksFragment()
    override fun getViewModel(): MobiquityBaseViewModel? = null

    override fun getLayoutId(): Int = R.layout.allbank_activity

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Reusing the restored fragment avoids adding a second copy and keeps getFragment pointing
        // at the one on screen.
        val restored = supportFragmentManager.findFragmentById(R.id.framelayout_allbank_fragmentContainer) as? AllBanksFragment
        if (restored != null) {
            fragment = restored
        } else {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                fragment, R.id.framelayout_allbank_fragmentContainer
            )
        }

    }

    override fun onBackPressed() {
        this.finish()
        // If no allbankFlowCallback is set, the screen still closes but no one is notified.
        AddBankAccountRouter.addBankAccountDependency.allbankFlowCallback?.onAddBankFinish()
    }

}
