/*
 * Hosts the LoginFragment in a container themed with the SDK's primary color, and resets router
 * and data-manager flags each time it is created. The base activity gets the layout, fragment and
 * view model from the overrides, and no view model is supplied here. The options menu shows only
 * while no money user ID is stored. Its items either start the verify-user flow for another
 * account or hand off to the registration callback. Back presses go through a double-press exit
 * helper.
 */
package com.evdelia.loginfmacore.login

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout

import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.loginfmacore.LoginfmacoreRouter
import com.evdelia.loginfmacore.R
import com.evdelia.loginfmacore.loginfmacoredata.LoginfmacoredataManager
import com.evdelia.loginfmacore.util.Utility
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.platformsdk.data.PlatformDataManager

open class LoginActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
    /**
     * Created once per activity instance and returned by getFragment, so the base class and
     * onCreate work with the same object.
     */
    private val fragment = LoginFragment()

    override fun getLayoutId(): Int {
        return R.layout.login_activity
    }

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LoginfmacoreRouter.isAnotheruserFlowClicked = false
        LoginfmacoredataManager.isLanguageChanged = false
        ColorUtils.setStatusBarColor(
                this, Color.parseColor(ColorUtils.getColorDataModel().primaryColor))
        // Removes any fragment already in the container, such as one restored after recreation,
        // before adding the new one, so the container holds only this instance.
        supportFragmentManager.findFragmentById(R.id.framelayout_login_fragmentContainer)?.let {
            supportFragmentManager.beginTransaction().remove(it).commitNow()
        }
        ActivityUtils.addFragmentToActivity(
                supportFragmentManager, fragment,
                R.id.framelayout_login_fragmentContainer)
        supportActionBar!!.title = ""
        val colorDrawable = ColorDrawable(
                Color.parseColor(ColorUtils.getColorDataModel().primaryColor))

        supportActionBar!!.setBackgroundDrawable(colorDrawable)
        supportActionBar!!.elevation = 0f
        findViewById<FrameLayout>(R.id.framelayout_login_fragmentContainer).
                setBackgroundColor(Color.parseColor(ColorUtils.getColorDataModel().primaryColor))
    }

    /**
     * Returning false hides the menu once a user ID exists.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        return PlatformDataManager.getMoneyUserInfo().userID.isNullOrEmpty()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.login_menus, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)
        // Any item other than the another-account entry counts as registration, and a null
        // callback makes it a no-op.
        if (item.itemId == R.id.login_another_account) {
            LoginfmacoreRouter.startVerifyUser(this, true)
        } else {
            LoginfmacoreRouter.loginfmacoreRegisterFlowCallback?.onRegistrationClick()
        }
        return true
    }

    override fun onBackPressed() {
        Utility.exitOnDoublePressBack(this)
    }
}
