/*
 * Hosts ShowErrorFragment in a layout container and forwards back presses to it, so the cancel
 * callback fires.
 */
package com.evdelia.dbxperrorstatesdk.showerror

import android.os.Bundle

import com.evdelia.coresdk.base.BaseCompactActivity
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.dbxperrorstatesdk.R

class ShowErrorActivity : BaseCompactActivity<BaseViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.show_error_activity
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    /**
     * Created with each activity instance and added to the container in onCreate, so a recreated
     * activity gets a new fragment.
     */
    private val fragment = ShowErrorFragment()

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.addFragmentToActivity(
            supportFragmentManager, fragment,
            R.id.framelayout_show_error_fragmentContainer
        )
    }


    /**
     * super runs first, then the fragment reports onCancel and finishes the activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (fragment is ShowErrorFragment) {
            fragment.onBackPressed()
        }
    }
}
