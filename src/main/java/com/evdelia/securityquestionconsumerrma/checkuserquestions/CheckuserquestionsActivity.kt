/*
 * Hosts a CheckuserquestionsFragment in checkuserquestions_fragmentContainer and has no view model
 * of its own. On first creation it adds the fragment it holds. After recreation it takes over the
 * fragment that the FragmentManager restored, so getFragment returns the fragment that is actually
 * shown.
 */
package com.evdelia.securityquestionconsumerrma.checkuserquestions

import android.os.Bundle

import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.securityquestionconsumerrma.R

open class CheckuserquestionsActivity  : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    /**
     * A single instance is created with the activity, or the restored one is taken after
     * recreation. getFragment and onCreate both use this same fragment.
     */
    private var fragment = CheckuserquestionsFragment()

    /**
     * The activity returns null here because the hosted fragment supplies the view model.
     */
    override fun getViewModel(): MobiquityBaseViewModel? = null
    override fun getFragment(): BaseFragment<*> = fragment
    override fun getLayoutId(): Int {
        return R.layout.checkuserquestions_activity
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val restored = supportFragmentManager.findFragmentById(R.id.checkuserquestions_fragmentContainer)
                as? CheckuserquestionsFragment
        // The fragment is added only when none was restored, so the container keeps a single
        // fragment across recreation.
        if (restored != null) {
            fragment = restored
        } else {
            ActivityUtils.addFragmentToActivity(
                    supportFragmentManager, fragment, R.id.checkuserquestions_fragmentContainer
            )
        }
    }
}
