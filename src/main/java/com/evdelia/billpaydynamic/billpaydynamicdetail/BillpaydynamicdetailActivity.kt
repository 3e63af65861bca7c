/*
 * Hosts one BillpaydynamicdetailFragment in the billpaydynamicdetail_activity layout, with a white
 * status bar and the light-status-bar flag set. The fragment is added only when there is no saved
 * state. On destroy, the activity calls FormBuilder.clearFormBuilder(), so FormBuilder is reset
 * whenever this screen is torn down.
 */
package com.evdelia.billpaydynamic.billpaydynamicdetail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.evdelia.billpaydynamic.R
import com.evdelia.coresdk.base.BaseCompactActivity
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.formbuildercore.FormBuilder

open class BillpaydynamicdetailActivity : BaseCompactActivity<BaseViewModel?>() {
  override fun getLayoutId() = R.layout.billpaydynamicdetail_activity
  private val fragment = BillpaydynamicdetailFragment()
  override fun getFragment() = fragment
  override fun getViewModel(): BaseViewModel? = null
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    if (savedInstanceState == null) {
      ActivityUtils.addFragmentToActivity(
        supportFragmentManager,
        fragment as Fragment,
        R.id.framelayout_billpayelectricdetail_fragmentContainer
      )
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // onDestroy also runs on configuration changes such as rotation, so FormBuilder is cleared
    // even when the activity is immediately recreated.
    FormBuilder.clearFormBuilder()
  }
}
