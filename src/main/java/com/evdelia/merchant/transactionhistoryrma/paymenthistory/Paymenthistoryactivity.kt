/*
 * Hosts a single PaymenthistoryFragment in a frame container and has no view model of its own. On
 * first creation it adds a new fragment. After recreation it takes the fragment the manager
 * restored, so getFragment returns the attached instance.
 */
package com.evdelia.merchant.transactionhistoryrma.paymenthistory

import android.os.Bundle
import com.evdelia.coresdk.base.BaseCompactActivity
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.merchant.transactionhistoryrma.R

open class Paymenthistoryactivity: BaseCompactActivity<BaseViewModel>() {
    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun getLayoutId(): Int {
        return R.layout.paymenthistory_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on a fresh start, because after a restore the manager has
        // already re-attached it.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager, fragment,
                R.id.framelayout_paymenthistory_fragmentContainer
            )
        } else {
            // If no PaymenthistoryFragment is found, the new instance made at construction is
            // kept.
            fragment = supportFragmentManager.findFragmentById(R.id.framelayout_paymenthistory_fragmentContainer) as? PaymenthistoryFragment ?: fragment
        }
    }

    /**
     * Set when the activity is constructed, before onCreate, so getFragment never sees it unset.
     */
    private var fragment = PaymenthistoryFragment()

}
