/*
 * Hosts the add-security-questions screen. On a fresh start, onCreate puts its own
 * AddsecurityquestionsFragment into the container. After recreation, it adopts the fragment the
 * manager restored, so getFragment returns the instance on screen.
 */
package com.evdelia.securityquestionconsumerrma.addsecurityquestions

import android.os.Bundle
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.securityquestionconsumerrma.R

open class AddsecurityquestionsActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
 
 /**
  * Swapped in onCreate for the restored fragment, so this field and the displayed fragment stay
  * the same object.
  */
 private var fragment = AddsecurityquestionsFragment()
 
override fun getViewModel(): MobiquityBaseViewModel? {
    return null
}

override fun getLayoutId(): Int {
    return R.layout.addsecurityquestions_activity
}

override fun getFragment(): BaseFragment<*> {
    return fragment
}

 protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null bundle means nothing was restored, so the fragment is added once; a recreated
        // activity already has it back, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                    supportFragmentManager, fragment,
                    R.id.addsecurityquestions_fragmentContainer)
        } else {
            (supportFragmentManager.findFragmentById(R.id.addsecurityquestions_fragmentContainer)
                    as? AddsecurityquestionsFragment)?.let { fragment = it }
        }
    }
}
