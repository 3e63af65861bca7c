/*
 * Hosts the set-PIN screen: it inflates setpin_activity and shows a SetpinFragment in the
 * framelayout_setpin_fragmentContainer view. The base activity gets the layout, fragment and view
 * model from the overrides below. No view model is supplied here. On recreation, the fragment
 * field is pointed at the restored instance, so getFragment keeps matching the fragment on screen.
 */
package com.evdelia.mobiquityselfregistrationcore.setpin

import android.os.Bundle
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquityselfregistrationcore.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

open class SetpinActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    /**
     * Kept as a field so getFragment returns the same instance that is shown in the
     * container.
     */
    private var fragment: SetpinFragment = SetpinFragment()

    override fun getLayoutId(): Int {
        return R.layout.setpin_activity
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

    /**
     * Returning null means this activity gives the base class no view model of its own.
     */
    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation the held fragment is added. After recreation the fragment manager has
        // already restored one, and adding again would stack a duplicate. Instead the field adopts
        // the restored instance. If none is found, or it is not a SetpinFragment, the fresh
        // instance is kept.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager, fragment,
                R.id.framelayout_setpin_fragmentContainer
            )
        } else {
            (supportFragmentManager.findFragmentById(R.id.framelayout_setpin_fragmentContainer)
                    as? SetpinFragment)?.let { fragment = it }
        }
    }

}
