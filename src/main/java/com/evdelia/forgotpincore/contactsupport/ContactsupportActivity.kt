/*
 * Shows the contact support screen with a white status bar and dark status bar icons, hosting one
 * ContactsupportFragment in its container view. It supplies no view model of its own. When the
 * activity is recreated, it reuses the fragment the FragmentManager restored instead of adding a
 * second copy. A back press runs the default handling and then the router's optional back
 * callback.
 */
package com.evdelia.forgotpincore.contactsupport

import android.os.Bundle
import android.view.View
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.forgotpincore.ForgotpincoreRouter
import com.evdelia.forgotpincore.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

/**
 * Activity hosting the contact support screen.
 *
 */
class ContactsupportActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    override fun getLayoutId() = R.layout.contactsupport_activity
    override fun getViewModel(): MobiquityBaseViewModel? = null

    /**
     * The fragment built here is swapped in onCreate for a restored instance if one exists, so
     * getFragment returns the fragment actually attached.
     */
    private var fragment = ContactsupportFragment()
    override fun getFragment(): MobiquityBaseFragment<*> = fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Checking the container first stops a duplicate fragment being added after a
        // configuration change, when the manager has already re-attached the old one.
        val restored = supportFragmentManager
            .findFragmentById(R.id.contactsupport_fragmentContainer) as? ContactsupportFragment
        if (restored != null) {
            fragment = restored
        } else {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager, fragment,
                R.id.contactsupport_fragmentContainer
            )
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The router's back action is nullable, and when it is null nothing runs after the default
        // back handling.
        with(ForgotpincoreRouter.forgotpincoreDependency.onBackPressAction) {
            this?.invoke()
        }
    }
}
