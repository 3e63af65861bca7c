/*
 * Hosts the delete KYC screen as a base-activity subclass that supplies its layout and a
 * DeletekycFragment but no view model of its own. The fragment is added once and picked up again
 * after the activity is recreated.
 */
package com.evdelia.mobiquityuploadkycsdk.deletekyc

import android.os.Bundle
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquityuploadkycsdk.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

open class DeletekycActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    private  var fragment = DeletekycFragment()
    override fun getLayoutId(): Int {
        return R.layout.deletekyc_activity
    }

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds the fragment only on a fresh start. After recreation the fragment manager has
        // already restored it, so the field is pointed at the restored instance and no duplicate
        // is added.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(supportFragmentManager,
            fragment, R.id.framelayout_deletekyc_fragmentContainer)
        } else {
            (supportFragmentManager.findFragmentById(R.id.framelayout_deletekyc_fragmentContainer) as? DeletekycFragment)?.let { fragment = it }
        }
    }
}
