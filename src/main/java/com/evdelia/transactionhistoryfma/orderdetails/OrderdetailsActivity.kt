/*
 * Hosts the order details screen. The activity supplies no view model and returns its single
 * OrderdetailsFragment from getFragment. onCreate places that same instance into the layout's
 * fragment container and then styles the navigation bar. The toolbar back icon calls
 * onBackPressed, so tapping it acts the same as the system back key.
 */
package com.evdelia.transactionhistoryfma.orderdetails

import android.os.Bundle
import android.view.View
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.base.BaseCompactActivity
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.transactionhistoryfma.R
import com.evdelia.uisdk.Utils
import kotlinx.android.synthetic.main.orderdetails_activity.*

open class OrderdetailsActivity: BaseCompactActivity<BaseViewModel>() {

  // Created together with the activity and shared by getFragment and onCreate, so both refer to
  // one fragment instance.
  private val fragment = OrderdetailsFragment()

  override fun getViewModel(): BaseViewModel? {
    return null
  }

  override fun getLayoutId(): Int {
    return R.layout.orderdetails_activity
  }

  override fun getFragment(): BaseFragment<*> {
    return fragment
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The fragment is added on every onCreate call, without checking savedInstanceState.
    ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.framelayout_orderdetails_fragmentContainer)
    setupToolbar()
  }

  private fun setupToolbar() {
    // The title string is read through the CoreSDK context's resources, while the colors and icon
    // below come from this activity's own resources.
    orderdetailsNavigationbar.setTitleText(CoreSDK.getInstance().context.resources.getString(R.string.transactionhistory_transactiondetails_title))
    orderdetailsNavigationbar.setTextSize(Utils.getDimensionSize(R.dimen.cashinregistered_title_size).toFloat())
    orderdetailsNavigationbar.setTitleTextColor(resources.getColor(R.color.transactionhistory_screen_titlecolor))
    orderdetailsNavigationbar.isTextAlignmentCenter(true)
    orderdetailsNavigationbar.setToolbarIcon(resources.getDrawable(R.drawable.transactionhistory_back_arrow))
    orderdetailsNavigationbar.setToobarColor(resources.getColor(R.color.transactionhistory_toolbar_background))
    orderdetailsNavigationbar.toolbarImageView.setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View?) {
        onBackPressed()
      }

    })
  }

}
