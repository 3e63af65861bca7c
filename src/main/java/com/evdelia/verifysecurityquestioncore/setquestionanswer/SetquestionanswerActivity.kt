package com.evdelia.verifysecurityquestioncore.setquestionanswer

import android.os.Bundle

import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.verifysecurityquestioncore.R

open class SetquestionanswerActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    /**
     * One fragment instance per activity; the same object is returned by getFragment and attached
     * in onCreate when there is no saved state; after a recreate it is the restored fragment.
     */
    private var fragment: SetquestionanswerFragment = SetquestionanswerFragment()

    override fun getLayoutId(): Int {
        return R.layout.setquestionanswer_activity
    }

    /**
     * No activity-level view model; the fragment provides its own.
     */
    override fun getViewModel(): MobiquityBaseViewModel? {
       return null
    }


    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment,
                    R.id.framelayout_setquestionanswer_fragmentContainer)
        } else {
            (supportFragmentManager.findFragmentById(R.id.framelayout_setquestionanswer_fragmentContainer)
                    as? SetquestionanswerFragment)?.let { fragment = it }
        }
    }


}
