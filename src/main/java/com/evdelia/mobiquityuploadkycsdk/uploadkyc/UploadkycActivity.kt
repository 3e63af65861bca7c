/*
 * Hosts UploadkycFragment in a single container and has no view model of its own, so getViewModel
 * returns null. The fragment added in onCreate is the one getFragment hands to the base activity.
 */
package com.evdelia.mobiquityuploadkycsdk.uploadkyc

import android.os.Bundle

import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquityuploadkycsdk.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

open class UploadkycActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    /**
     * A new instance is built with every activity; after recreation it is replaced in onCreate by
     * the restored fragment and never added.
     */
    private var fragment: UploadkycFragment = UploadkycFragment()

    override fun getLayoutId() = R.layout.uploadkyc_activity

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds the instance held in the field, or keeps the restored one, so getFragment returns
        // the fragment placed in the container.
        val restored = supportFragmentManager
            .findFragmentById(R.id.framelayout_uploadkyc_fragmentContainer) as? UploadkycFragment
        if (restored != null) {
            fragment = restored
        } else {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                fragment,
                R.id.framelayout_uploadkyc_fragmentContainer
            )
        }
    }
}
