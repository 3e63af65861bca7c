/*
 * Hosts GetLandlineBillersFragment. It gives MobiquityBaseActivity the layout and the fragment,
 * and on create adds that same fragment instance into the layout's container.
 */
package com.evdelia.mobiquity.getbillersrma.getlandlinebiller

import android.os.Bundle
import android.widget.FrameLayout
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquity.getbillersrma.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class GetLandlineBillersActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    /**
     * Created once per activity instance and returned by getFragment, so the base class and
     * onCreate work on the same fragment object.
     */
    private var fragment = GetLandlineBillersFragment()

    override fun getLayoutId(): Int {
        return R.layout.get_water_billers_activity
    }

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var container: FrameLayout? = findViewById(R.id.framelayout_get_water_billers_fragmentContainer)
        ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.framelayout_get_water_billers_fragmentContainer)
    }

    /**
     * Returns null, and the fragment builds its own view model.
     */
    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }
}
