/*
 * Hosts ChangeDeviceFragment in its container and supplies it to the base class through
 * getFragment, with no view model of its own. On a fresh start it adds the fragment it created.
 * After recreation it instead takes the fragment the fragment manager restored, so the field
 * refers to the instance actually shown.
 */
package com.evdelia.merchant.changedevicesdk.changedevice

import android.os.Bundle

import com.evdelia.coresdk.base.BaseCompactActivity
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.merchant.changedevicesdk.R

class ChangeDeviceActivity : BaseCompactActivity<BaseViewModel>(){

    /**
     * The same instance is returned by getFragment and added or restored in onCreate.
     */
    private var fragment: ChangeDeviceFragment = ChangeDeviceFragment()

    override fun getLayoutId(): Int = R.layout.validate_otp_activity

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is null only on first creation. After a restore the manager has
        // already re-added the fragment, so adding again would put a second one in the container.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                fragment,
                R.id.framelayout_validate_ot_fragmentContainer
            )
        } else {
            (supportFragmentManager.findFragmentById(R.id.framelayout_validate_ot_fragmentContainer) as? ChangeDeviceFragment)?.let { fragment = it }
        }
    }
}
