/*
 * Hosts the electricity biller screen by placing a GetelectricitybillersFragment in the layout's
 * container frame. It supplies no view model of its own, because the fragment builds one.
 */
package com.evdelia.mobiquity.getbillersrma.getelectricitybillers

import android.os.Bundle
import android.widget.FrameLayout

import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquity.getbillersrma.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

/**
 * <h1>[GetelectricitybillersActivity]</h1>
 *
 * This class extends [MobiquityBaseActivity] with a Mobiquity base view model.
 *
 * Provides Fragment via [getFragment]
 *
 * Adds the fragment to under [R.id.framelayout_getelectricitybillers_fragmentContainer]
 */
class GetelectricitybillersActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    private var fragment = GetelectricitybillersFragment()

    override fun getLayoutId(): Int {
        return R.layout.getelectricitybillers_activity
    }

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val fragmentContainer: FrameLayout = findViewById(R.id.framelayout_getelectricitybillers_fragmentContainer)

        // On first creation the fragment is added to the container. After recreation the framework
        // has already restored the fragment, so the restored instance is looked up instead, and
        // getFragment returns the shown fragment rather than the unattached one created with the
        // activity.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment,
                R.id.framelayout_getelectricitybillers_fragmentContainer)
        } else {
            // If the container holds no fragment of this type, the field keeps its freshly created
            // instance.
            fragment = supportFragmentManager.findFragmentById(R.id.framelayout_getelectricitybillers_fragmentContainer) as? GetelectricitybillersFragment ?: fragment
        }
    }

    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }
}
