package com.evdelia.mobiquityselfregistrationsdk.selfregistration

import android.os.Bundle

import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquityselfregistrationsdk.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class SelfregistrationActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

  /**
   * One instance serves both getFragment and the container added in onCreate, or the one
   * restored there after recreation.
   */
  private var fragment = SelfregistrationFragment()

  override fun getLayoutId(): Int {
    return R.layout.selfregistration_activity
  }

  override fun getViewModel(): MobiquityBaseViewModel? {
      // The activity has no view model of its own and returns null.
      return null
  }

  override fun getFragment(): BaseFragment<*> {
    return fragment
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Adds the fragment that getFragment returns to the activity's container on first creation.
    if (savedInstanceState == null) {
      ActivityUtils.addFragmentToActivity(
              supportFragmentManager,
              fragment,
              R.id.framelayout_selfregistration_fragmentContainer
      )
    } else {
      (supportFragmentManager.findFragmentById(R.id.framelayout_selfregistration_fragmentContainer)
          as? SelfregistrationFragment)?.let { fragment = it }
    }
  }
}
