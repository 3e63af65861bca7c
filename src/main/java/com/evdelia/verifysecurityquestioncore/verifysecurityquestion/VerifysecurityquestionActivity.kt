/*
 * Hosts the verify-security-question screen. The activity has no view model of its own, since
 * getViewModel returns null. On creation it adds its VerifysecurityquestionFragment to the
 * container in the verifysecurityquestion_activity layout.
 */
package com.evdelia.verifysecurityquestioncore.verifysecurityquestion

import android.os.Bundle


import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.verifysecurityquestioncore.R

open class VerifysecurityquestionActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
    /**
     * Created once per activity instance. getFragment returns this same object and onCreate adds
     * it, so both refer to one fragment.
     */
    private var verifysecurityquestionFragment = VerifysecurityquestionFragment()
        override fun getLayoutId(): Int
            = R.layout.verifysecurityquestion_activity

        override fun getViewModel(): BaseViewModel? {
            return null
           }

        override fun getFragment(): MobiquityBaseFragment<*>
            = verifysecurityquestionFragment

        override fun onCreate(savedInstanceState: Bundle?) {
            // The base activity's onCreate runs before the fragment is added.
            super.onCreate(savedInstanceState)
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                verifysecurityquestionFragment,
                R.id.verifysecurityquestion_fragmentContainer
            )

        }

    }
