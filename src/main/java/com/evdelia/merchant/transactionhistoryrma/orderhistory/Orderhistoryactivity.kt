/*
 * Hosts an OrderhistoryFragment in the layout's container and supplies no view model of its own.
 * On first creation, the fragment held in the field is added. After recreation, the fragment
 * restored by the fragment manager replaces the field's fresh instance, so getFragment returns the
 * one actually attached.
 */
package com.evdelia.merchant.transactionhistoryrma.orderhistory

import android.os.Bundle
import com.evdelia.coresdk.base.BaseCompactActivity
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.merchant.transactionhistoryrma.R

class Orderhistoryactivity : BaseCompactActivity<BaseViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.orderhistory_activity
    }

    /**
     * This default instance is used only on first creation; onCreate swaps it for the restored
     * fragment when one exists.
     */
    private var fragment: OrderhistoryFragment = OrderhistoryFragment()
    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adding on restore would put a second fragment in the container, because the fragment
        // manager has already re-attached the saved one.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager, fragment, R.id.framelayout_orderhistory_fragmentContainer
            )
        } else {
            (supportFragmentManager.findFragmentById(R.id.framelayout_orderhistory_fragmentContainer)
                as? OrderhistoryFragment)?.let { fragment = it }
        }
    }
}
