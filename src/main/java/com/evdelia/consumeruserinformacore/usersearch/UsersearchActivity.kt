/*
 * Hosts the user search screen by placing a UsersearchFragment in the activity's container. On a
 * fresh start it attaches its own instance. After recreation it adopts the fragment the manager
 * restored, so getFragment returns the instance actually on screen. No activity-level view model
 * is supplied.
 */
package com.evdelia.consumeruserinformacore.usersearch

import android.os.Bundle
import com.evdelia.consumeruserinformacore.R
import com.evdelia.coresdk.base.BaseCompactActivity
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils

open class UsersearchActivity : BaseCompactActivity<BaseViewModel>(){

    private var mFragment = UsersearchFragment()
    override fun getLayoutId(): Int = R.layout.usersearch_activity
    override fun getFragment(): BaseFragment<*> = mFragment
    override fun getViewModel(): BaseViewModel? = null
    override fun onCreate(savedInstanceState: Bundle?) { 
        super.onCreate(savedInstanceState)
        // A null bundle means a fresh start. Adding the fragment again after recreation would
        // stack a duplicate in the container.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(supportFragmentManager, mFragment, R.id.framelayout_usersearch_fragmentContainer)
        } else {
            (supportFragmentManager.findFragmentById(R.id.framelayout_usersearch_fragmentContainer) as? UsersearchFragment)?.let { mFragment = it }
        }
    }
}
