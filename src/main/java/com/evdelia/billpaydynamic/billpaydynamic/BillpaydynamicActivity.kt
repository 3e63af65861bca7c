/*
 * Hosts a single BillpaydynamicFragment in the billpaydynamic_activity layout, with a white status
 * bar and the light-status-bar flag set for dark icons. The fragment is created once per activity
 * instance and is attached only on a fresh start. onBackPressed runs the default back handling
 * first and then routes to the launch screen.
 */
package com.evdelia.billpaydynamic.billpaydynamic

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.evdelia.billpaydynamic.BillpaydynamiccoreRouter
import com.evdelia.billpaydynamic.R
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

open class BillpaydynamicActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
  override fun getLayoutId() = R.layout.billpaydynamic_activity
  private val fragment = BillpaydynamicFragment()
  override fun getFragment() = fragment
  override fun getViewModel(): MobiquityBaseViewModel? = null
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    // A restored state means the fragment manager has already recreated the fragment, so adding it
    // again would stack a duplicate.
    if (savedInstanceState == null) {
      ActivityUtils.addFragmentToActivity(
        supportFragmentManager,
        fragment as Fragment,
        R.id.framelayout_billpayelectricity_fragmentContainer
      )
    }
  }

  override fun onBackPressed() {
    super.onBackPressed()
    BillpaydynamiccoreRouter.showLaunchScreen(this)
  }
}
