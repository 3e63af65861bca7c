/*
 * Hosts FetchallsecurityquestionsFragment in a container layout and returns that fragment to the
 * base activity, keeping the live instance when the activity is recreated.
 */
package com.evdelia.verifysecurityquestioncore.fetchallsecurityquestions

import android.os.Bundle
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.verifysecurityquestioncore.R

open class FetchallsecurityquestionsActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

  /**
   * Replaced in onCreate by the fragment the manager restored, so getFragment returns the instance
   * on screen after a recreation.
   */
  private var fragment: FetchallsecurityquestionsFragment = FetchallsecurityquestionsFragment()

  override fun getLayoutId(): Int {
    return R.layout.fetchallsecurityquestions_activity
  }

  override fun getFragment(): MobiquityBaseFragment<*> {
    return fragment
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // On first launch the fragment is added. After recreation the FragmentManager has already
    // restored it, and adding it again would stack a second copy.
    if (savedInstanceState == null) {
      ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment,
          R.id.framelayout_fetchallsecurityquestions_fragmentContainer)
    } else {
      (supportFragmentManager.findFragmentById(R.id.framelayout_fetchallsecurityquestions_fragmentContainer)
          as? FetchallsecurityquestionsFragment)?.let { fragment = it }
    }
  }

  /**
   * The activity has no view model of its own. The fragment builds one in its getViewModel.
   */
  override fun getViewModel(): BaseViewModel? {
    return null
  }


}
