/*
 * Hosts the postpaid bill detail screen. It sets a white status bar with dark icons and places one
 * PostpaidselfdetailFragment into the container on first creation, reusing the restored instance
 * after recreation. It supplies no view model of its own and clears FormBuilder when it is
 * destroyed.
 */
package com.evdelia.postpaidself.postpaidselfdetail

import android.os.Bundle
import android.view.View

import com.evdelia.coresdk.base.BaseCompactActivity
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.formbuildercore.FormBuilder
import com.evdelia.postpaidself.R

open class PostpaidselfdetailActivity : BaseCompactActivity<BaseViewModel>() {

    /**
     * One fragment per activity instance; getFragment hands out this object: the one the
     * transaction below adds, or after a restore the one the manager brought back.
     */
    private var fragment = PostpaidselfdetailFragment()

    override fun getLayoutId(): Int {
        return R.layout.postpaidselfdetail_activity
    }

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // After recreation the fragment manager has already restored the fragment, so adding the
        // new field instance as well would stack a second copy in the same container.
        val restored = supportFragmentManager.findFragmentById(
            R.id.framelayout_billpayelectricdetail_fragmentContainer
        ) as? PostpaidselfdetailFragment
        if (restored != null) {
            fragment = restored
        } else {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                fragment, R.id.framelayout_billpayelectricdetail_fragmentContainer
            )
        }
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The fragment builds its form through the static FormBuilder, so FormBuilder is cleared
        // here once the host is gone.
        FormBuilder.clearFormBuilder()
    }
}
