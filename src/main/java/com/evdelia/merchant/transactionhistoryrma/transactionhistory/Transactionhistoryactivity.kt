/*
 * Hosts a single TransactionhistoryFragment in a container. It keeps exactly one fragment across
 * recreation by reusing the one the fragment manager restored, and adds a new one only on a fresh
 * start.
 */
package com.evdelia.merchant.transactionhistoryrma.transactionhistory

import android.os.Bundle
import com.evdelia.coresdk.base.BaseCompactActivity
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.merchant.transactionhistoryrma.R

class Transactionhistoryactivity : BaseCompactActivity<BaseViewModel>() {

    /**
     * Created eagerly; it is replaced by the restored instance when the activity is recreated.
     */
    private var fragment = TransactionhistoryFragment()

    override fun getLayoutId() = R.layout.transactionhistory_activity

    override fun getFragment(): BaseFragment<*> = fragment

    /**
     * The activity has no view model of its own; the fragment owns the screen logic.
     */
    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only when there is saved state, look up the fragment the system already re-attached to
        // the container.
        val restored = savedInstanceState?.let {
            supportFragmentManager.findFragmentById(R.id.framelayout_transactionhistory_fragmentContainer)
                    as? TransactionhistoryFragment
        }
        // Reusing the restored fragment avoids stacking a second copy in the same container.
        if (restored != null) {
            fragment = restored
        } else {
            ActivityUtils.addFragmentToActivity(
               supportFragmentManager,
               fragment, R.id.framelayout_transactionhistory_fragmentContainer)
        }
    }
}
