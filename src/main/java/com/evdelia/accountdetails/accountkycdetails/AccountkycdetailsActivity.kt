/*
 * Hosts the KYC details fragment in a single container and styles the status bar and toolbar
 * around it. It supplies no view model of its own. On first creation it adds a new fragment. After
 * recreation it adopts the fragment the fragment manager restored, so getFragment returns the
 * instance actually on screen. The toolbar title comes from the document type in
 * AccountdetailsRouter.detailsModel, mapped to a display name.
 */
package com.evdelia.accountdetails.accountkycdetails

import android.os.Bundle
import android.view.View

import com.evdelia.accountdetails.AccountdetailsRouter
import com.evdelia.accountdetails.R
import com.evdelia.accountdetails.accountdetailsutil.Accountdetailsutility
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import kotlinx.android.synthetic.main.accountkycdetails_activity.*

open class AccountkycdetailsActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    // Created with the activity, then swapped in onCreate for the restored instance when there is
    // saved state.
    private var fragment: AccountkycdetailsFragment = AccountkycdetailsFragment()
    override fun getLayoutId(): Int {
        return R.layout.accountkycdetails_activity
    }

    // The base activity receives null here, as this screen uses no view model.
    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.accountdetails_initials_text))
        // Assigning the flag makes status bar icons dark and overwrites any other
        // systemUiVisibility flags already set.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Adding only on a fresh start avoids stacking a second fragment, because the fragment
        // manager puts the old one back into the container itself. If the container holds another
        // type or nothing, the as? cast leaves the field's new fragment unchanged.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.accountkycdetails_fragmentContainer)
        } else {
            (supportFragmentManager.findFragmentById(R.id.accountkycdetails_fragmentContainer) as? AccountkycdetailsFragment)?.let { fragment = it }
        }
        setupToolbar()
    }

    private fun setupToolbar() {
        // Shows the document type's local name, or the raw code when the platform list has no
        // matching entry.
        accountkycdetailsNavigationbar.setTitleText(Accountdetailsutility.getDocumentIdFromCode(AccountdetailsRouter.detailsModel.documentType))
        accountkycdetailsNavigationbar.setTextSize(Utils.getDimensionSize(R.dimen.accountdetails_title_size).toFloat())
        accountkycdetailsNavigationbar.setTitleTextColor(resources.getColor(R.color.accountdetails_screen_titlecolor))
        accountkycdetailsNavigationbar.isTextAlignmentCenter(true)
        accountkycdetailsNavigationbar.setToolbarIcon(resources.getDrawable(R.drawable.accountdetails_back_icon))
        accountkycdetailsNavigationbar.setToobarColor(resources.getColor(R.color.accountdetails_initials_text))
        // Tapping the toolbar icon calls onBackPressed, so it behaves like the system back button.
        accountkycdetailsNavigationbar.toolbarImageView.setOnClickListener{
            onBackPressed()
        }
    }

}
