/*
 * Shows the account details screen inside one fragment container, starting with an
 * AccountdetailsFragment. In onCreate it registers itself with AccountdetailsRouter as the finish
 * callback, so code holding the router can close it through finishAccountDetailsActivity.
 * addFragment stacks a second fragment on the back stack and switches the toolbar to the KYC
 * details title and colour, which shows the upload menu item. removeFragment and the back-press
 * handling restore the default toolbar. The `fragment` field follows whichever fragment is current
 * and is what getFragment returns. onDestroy clears the router's KYCStatus.
 */
package com.evdelia.accountdetails.accountdetails

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.evdelia.accountdetails.AccountdetailsRouter
import com.evdelia.accountdetails.R
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.mobiquityuploadkyccore.uploaddocument.UploaddocumentFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.ToolbarEventListener

import kotlinx.android.synthetic.main.accountdetails_activity.*

class AccountdetailsActivity : MobiquityBaseActivity<MobiquityBaseViewModel>(),
    AccountdetailsFinishCallback {

    private lateinit var fragmentManager: FragmentManager
    private lateinit var fragmentTransaction: FragmentTransaction
    // Starts as a new AccountdetailsFragment. On restore it is replaced by the fragment the
    // manager recreated, and it is reassigned in addFragment and onBackPressed.
    private var fragment: MobiquityBaseFragment<*> = AccountdetailsFragment()

    override fun getLayoutId(): Int {
        return R.layout.accountdetails_activity
    }

    // The activity has no view model of its own, so it returns null.
    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before any fragment work, so finish requests sent through the router reach
        // this instance.
        AccountdetailsRouter.setAccountdetailsfinishCallback(this)
        fragmentManager = supportFragmentManager
        // The first fragment is added only on a fresh start. After recreation the fragment manager
        // has already restored the container, so adding again would stack a duplicate. Instead,
        // the restored fragment is adopted if it is a MobiquityBaseFragment.
        if (savedInstanceState == null) {
            fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.add(R.id.framelayout_accountdetails_fragmentContainer, fragment)
            fragmentTransaction.commit()
        } else {
            (fragmentManager.findFragmentById(R.id.framelayout_accountdetails_fragmentContainer) as? MobiquityBaseFragment<*>)?.let { fragment = it }
        }


        val title = this.resources.getString(R.string.accountdetails_toolbar_text)
        val toolBarColor = this.resources.getColor(R.color.accountdetails_toolbar_background)
        setupToolbar(title,toolBarColor)
        accountdetailsNavigationbar.setMenus(R.menu.accountdetails_kycmenu_view)
        accountdetailsNavigationbar.setEventListener(object : ToolbarEventListener {
            override fun onMenuClicked(itemId: Int) {
                if (itemId == R.id.uploadkycinfo) {

                    // The safe call means a click does nothing when no flow callback is set on the
                    // router.
                    AccountdetailsRouter.accountdetailsFlowcallback?.onClickOfViewBenifits(this@AccountdetailsActivity)



                }
            }

        })
        // setupToolbar ran before setMenus, so this call hides the upload item once the menu
        // exists.
        menuVisibility(false)
    }

    private fun setupToolbar(title: String,toolBarColor:Int) {
        ColorUtils.setStatusBarColor(this, toolBarColor)
        // Assigning the flag replaces any other systemUiVisibility flags and asks for dark
        // status-bar icons.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        accountdetailsNavigationbar.setTitleText(title)
        accountdetailsNavigationbar.setTextSize(Utils.getDimensionSize(R.dimen.accountdetails_title_size).toFloat())
        accountdetailsNavigationbar.setTitleTextColor(this.resources.getColor(R.color.accountdetails_screen_titlecolor))
        accountdetailsNavigationbar.isTextAlignmentCenter(true)
        accountdetailsNavigationbar.setToolbarIcon(this.resources.getDrawable(R.drawable.accountdetails_back_icon))
        accountdetailsNavigationbar.setToobarColor(toolBarColor)
        // The toolbar icon goes through onBackPressed, so the same back-stack handling applies as
        // for the system Back key.
        accountdetailsNavigationbar.toolbarImageView.setOnClickListener {
            onBackPressed()
        }
        // The upload item is visible only while the title is the KYC details title, which is the
        // title addFragment sets.
        if(title.equals(resources.getString(R.string.accountdetails_kyc_details_title))) menuVisibility(true)
        else menuVisibility(false)

    }

    override fun finishAccountDetailsActivity() {
        finish()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Resets shared router state when this screen is destroyed.
        AccountdetailsRouter.KYCStatus = ""
    }

     // Restores the default title and colour, removes the given fragment, then calls popBackStack,
     // which runs asynchronously.
     fun removeFragment(fragment: Fragment) {
        val title = this.resources.getString(R.string.accountdetails_toolbar_text)
        val toolBarColor = this.resources.getColor(R.color.accountdetails_toolbar_background)
        setupToolbar(title,toolBarColor)
        fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.remove(fragment)
        fragmentTransaction.commit()
        fragmentManager.popBackStack()

    }

     // A cast below throws ClassCastException unless the argument is a MobiquityBaseFragment. The
     // fragment is added over the current one rather than replacing it, and its back-stack entry
     // lets Back return to the earlier screen.
     fun addFragment(fragment: Fragment) {
        val title = this.resources.getString(R.string.accountdetails_kyc_details_title)
        val toolBarColor = this.resources.getColor(R.color.accountdetails_initials_text)
         setupToolbar(title,toolBarColor)
         fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.addToBackStack("tag of fragment")
        this.fragment = fragment as MobiquityBaseFragment<*>
        fragmentTransaction.add(R.id.framelayout_accountdetails_fragmentContainer, fragment)
        fragmentTransaction.commit()


    }

    // With back-stack entries and an UploaddocumentFragment on top, the activity finishes if
    // isStartUpdateKyc is set, and otherwise removes and pops. With entries and any other fragment
    // on top, nothing is popped. With no entries, the default behaviour runs.
    override fun onBackPressed() {
        val fragment = fragmentManager.findFragmentById(R.id.framelayout_accountdetails_fragmentContainer)
        if (fragmentManager.backStackEntryCount > 0) {
            if (fragment is UploaddocumentFragment) {
                if (AccountdetailsRouter.accountdetailsDependency.isStartUpdateKyc) {
                    finish()
                }else{
                    removeFragment(UploaddocumentFragment())
                    fragmentManager.popBackStackImmediate()
                }

            }


        } else
            super.onBackPressed()
        // The current fragment is re-read from the manager's list at the index equal to the
        // back-stack count. For example, a count of 0 selects the first fragment in the list.
        this.fragment = fragmentManager.fragments[fragmentManager.backStackEntryCount] as MobiquityBaseFragment<*>


    }

    /** This function for visible and invisible of menu */
    private fun menuVisibility(visbility:Boolean){
        // The menu may be null, and the item may be missing; in either case nothing changes.
        accountdetailsNavigationbar.toolbar.menu?.let{
            val menuItem = it.findItem(R.id.uploadkycinfo)
            menuItem?.isVisible = visbility
        }
    }

}
