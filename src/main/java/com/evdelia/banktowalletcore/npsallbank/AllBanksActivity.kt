/*
 * Hosts AllBanksFragment on a white screen with dark status bar icons. The activity supplies no
 * view model and hands the fragment field to the base class. On a fresh start it adds the fragment
 * to the container. After recreation it rebinds the field to the fragment the fragment manager
 * restored, so the base class and the screen use the same instance.
 */
package com.evdelia.banktowalletcore.npsallbank

import android.os.Bundle
import android.view.View
import com.evdelia.banktowalletcore.R
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

open class AllBanksActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    /**
     * Replaced in onCreate with the restored fragment when the activity is recreated.
     */
    private var fragment = AllBanksFragment()

    override fun getLayoutId(): Int = R.layout.npsallbank_activity

    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A white status bar needs the dark icons set on the next line to stay readable.
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR // dark Icon

        // A null bundle means a fresh start. Otherwise the fragment manager has already restored
        // the fragment, and adding it again would stack a second copy. If the lookup finds
        // nothing, the new unattached instance is kept.
        if (savedInstanceState == null) ActivityUtils.addFragmentToActivity(
            supportFragmentManager,
            fragment,
            R.id.framelayout_allbank_fragmentContainer
        ) else (supportFragmentManager.findFragmentById(R.id.framelayout_allbank_fragmentContainer) as? AllBanksFragment)?.let { fragment = it }
    }


    /**
     * super is not called, so the default back handling is skipped and the activity simply closes.
     */
    override fun onBackPressed() {
        finish()
    }
}
