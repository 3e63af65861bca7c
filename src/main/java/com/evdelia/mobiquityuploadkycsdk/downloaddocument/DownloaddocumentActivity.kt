/*
 * Hosts a single DownloaddocumentFragment and has no view model of its own. On first creation it
 * adds the fragment to the container. After recreation it adopts the fragment the manager
 * restored, so getFragment returns the instance actually on screen.
 */
package com.evdelia.mobiquityuploadkycsdk.downloaddocument

import android.os.Bundle
import com.evdelia.coresdk.base.BaseCompactActivity
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquityuploadkycsdk.R

open class DownloaddocumentActivity: BaseCompactActivity<BaseViewModel>() {

    /**
     * The same instance is returned by getFragment and attached in onCreate, or replaced there by
     * the fragment restored into the container.
     */
    private var fragment: DownloaddocumentFragment = DownloaddocumentFragment()

    override fun getLayoutId(): Int {
        return R.layout.downloaddocument_activity
    }

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    /**
     * There is no activity-level view model; the fragment supplies DownloaddocumentViewModel.
     */
    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val restored = supportFragmentManager.findFragmentById(
            R.id.framelayout_downloaddocument_fragmentContainer)
        // Without this check, a recreated activity would add a second fragment over the restored
        // one.
        if (restored is DownloaddocumentFragment) {
            fragment = restored
        } else {
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment,
                R.id.framelayout_downloaddocument_fragmentContainer)
        }
    }
}
