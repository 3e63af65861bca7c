/*
 * Hosts UpdatelangugeFragment in an activity: the layout id and fragment go to the base class, and
 * onCreate places that same fragment in the container view. No view model is supplied, so
 * getViewModel returns null.
 */
package com.evdelia.updatelanguagerma.updatelanguge

import android.os.Bundle

import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.updatelanguagerma.R

open class Updatelangugeactivity : MobiquityBaseActivity<MobiquityBaseViewModel>(){
    /**
     * Created with the activity, so getFragment and the transaction in onCreate use the same
     * instance.
     */
    private var fragment: UpdatelangugeFragment =
        UpdatelangugeFragment()

    override fun getLayoutId(): Int {
        return R.layout.updatelanguage_activity
    }

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }
    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.addFragmentToActivity(
            supportFragmentManager,
            fragment,
            R.id.framelayout_login_fragmentContainer
        )
    }
}
