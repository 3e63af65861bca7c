/*
 * Hosts LogoutUserFragment in one container; the activity has no view model of its own, so all
 * logout logic lives in the fragment.
 */
package com.evdelia.logoutsdk.logoutuser

import android.os.Bundle
import com.evdelia.coresdk.base.BaseCompactActivity
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.logoutsdk.R

internal class LogoutUserActivity : BaseCompactActivity<BaseViewModel>() {
    /**
     * Created with the activity, so getFragment returns the same instance that onCreate adds.
     */
    private val fragment = LogoutUserFragment()

    override fun getLayoutId(): Int = R.layout.logout_user_activity

    override fun getFragment(): BaseFragment<*> = fragment

    override fun getViewModel(): BaseViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the earlier fragment, so adding it only when
        // there is no saved state avoids a duplicate.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                    supportFragmentManager,
                    fragment,
                    R.id.framelayout_logout_sdk_fragmentContainer)
        }
    }
}
