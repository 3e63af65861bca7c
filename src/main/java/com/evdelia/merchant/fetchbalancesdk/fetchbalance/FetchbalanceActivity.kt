/*
 * Hosts the balance fragment in one container and hands it to the base activity. The activity
 * supplies no view model of its own.
 */
package com.evdelia.merchant.fetchbalancesdk.fetchbalance

import android.os.Bundle
import com.evdelia.coresdk.base.BaseCompactActivity
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.merchant.fetchbalancesdk.R

class FetchbalanceActivity : BaseCompactActivity<BaseViewModel>() {

    /**
     * Starts as a new instance. After recreation it is replaced by the restored one, so
     * getFragment returns the fragment actually on screen.
     */
    private var fragment = FetchbalanceFragment()

    override fun getLayoutId(): Int {
        return R.layout.fetchbalance_activity
    }

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a fresh start adds the fragment. After recreation the manager has already restored
        // it, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                fragment,
                R.id.framelayout_fetchbalance_fragmentContainer
            );
        } else {
            // Keeps the new instance if the container holds no fragment of this type.
            fragment = supportFragmentManager.findFragmentById(R.id.framelayout_fetchbalance_fragmentContainer) as? FetchbalanceFragment ?: fragment
        }
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }
}
