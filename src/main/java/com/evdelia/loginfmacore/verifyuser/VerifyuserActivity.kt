/*
 * Hosts one VerifyuserFragment in the activity's fragment container, with a white status bar and
 * dark status-bar icons, and supplies no view model to the base class. The intent extra
 * "ShowAnotherUser" is copied into the fragment's showBackArrow flag during onCreate.
 * onBackPressed reads that flag later to choose between normal back navigation and
 * Utility.exitOnDoublePressBack. refreshActivity starts a fresh instance using the router's flags
 * and current flow state.
 */
package com.evdelia.loginfmacore.verifyuser

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.evdelia.coresdk.base.BaseCompactActivity
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.loginfmacore.LoginfmacoreRouter
import com.evdelia.loginfmacore.R
import com.evdelia.loginfmacore.util.Utility

open class VerifyuserActivity : BaseCompactActivity<BaseViewModel>() {
    /**
     * Created once per activity instance; getFragment, onBackPressed and onCreate all use this
     * same object.
     */
    private val fragment: VerifyuserFragment = VerifyuserFragment()
    override fun getLayoutId(): Int {
        return R.layout.verifyuser_activity
    }

    override fun getFragment(): VerifyuserFragment {
        return fragment
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun onBackPressed() {
        // With the back arrow shown, back pops normally; otherwise handling goes to
        // Utility.exitOnDoublePressBack.
        if (fragment.showBackArrow)
            super.onBackPressed()
        else
            Utility.exitOnDoublePressBack(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ColorUtils.setStatusBarColor(this, this.resources.getColor(R.color.white))
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // The launching intent must carry extras or this line throws; getBoolean gives false when
        // the key is absent.
        fragment.showBackArrow = intent.extras!!.getBoolean("ShowAnotherUser")
        // Any fragment already in the container, for example one restored after recreation, is
        // removed synchronously with commitNow before the new instance is added, so only one
        // fragment occupies it.
        supportFragmentManager.findFragmentById(R.id.framelayout_loginfma_fragmentContainer)?.let {
            supportFragmentManager.beginTransaction().remove(it).commitNow()
        }
        ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.framelayout_loginfma_fragmentContainer)
    }

    /**
     * Starts a new instance of this activity but does not finish this one; the router's flags
     * decide what happens to the back stack.
     */
    fun refreshActivity() {
        val intent = Intent(this, VerifyuserActivity::class.java)
        intent.flags = LoginfmacoreRouter.verifyUserctivityFlags
        intent.putExtra("ShowAnotherUser", LoginfmacoreRouter.isAnotheruserFlowClicked)
        startActivity(intent)
    }
}
