/*
 * Hosts the water billers screen and has no view model of its own, since getViewModel returns
 * null. getLayoutId supplies the activity layout, and onCreate places the single fragment instance
 * into the container frame. The same instance is returned by getFragment.
 */
package com.evdelia.mobiquity.getbillersrma.getwaterbillers

import android.os.Bundle
import android.widget.FrameLayout
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquity.getbillersrma.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class GetWaterBillersActivity : MobiquityBaseActivity<MobiquityBaseViewModel> () {

    /**
     * Created once per activity instance, so getFragment and onCreate refer to the same object.
     */
    private val fragment = GetWaterBillersFragment()

    override fun getLayoutId(): Int = R.layout.get_water_billers_activity

    override fun getFragment(): BaseFragment<*> = fragment

    override fun getViewModel(): MobiquityBaseViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbar = findViewById<FrameLayout>(R.id.framelayout_get_water_billers_fragmentContainer)

        // This runs after super.onCreate, and the container id must exist in
        // get_water_billers_activity.
        ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.framelayout_get_water_billers_fragmentContainer)
    }
}
