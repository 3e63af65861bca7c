/*
 * Hosts the update-security screen in the same way as the set-security host. It registers itself
 * with SecurityquestionRouter as the finish callback, styles a white, light status bar and adds an
 * UpdatesecurityFragment only on a fresh start, reusing the restored one otherwise. It then fills
 * the navigation bar, choosing the title from the router's isCallFromHome and isUserQuestionSet
 * flags, and wires the bar's icon to back navigation.
 */
package com.evdelia.mobiquitysecurityquestioncore.updatesecurity

import android.os.Bundle
import android.view.View
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.mobiquitysecurityquestioncore.R
import com.evdelia.mobiquitysecurityquestioncore.SecurityquestionRouter
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import kotlinx.android.synthetic.main.updatesecurity_activity.*

open class UpdatesecurityActivity : MobiquityBaseActivity<MobiquityBaseViewModel>(), UpdatesecurityFinishFlowCallBack {
    override fun getViewModel(): MobiquityBaseViewModel?
        = null

    override fun getLayoutId(): Int
        = R.layout.updatesecurity_activity
    // Replaced by the restored fragment in onCreate, so getFragment returns the instance actually
    // shown in the container.
    private var updatesecurityFragment: UpdatesecurityFragment = UpdatesecurityFragment()

    override fun getFragment(): MobiquityBaseFragment<*>
        = updatesecurityFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SecurityquestionRouter.updatesecurityFinishFlowCallBack = this
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                updatesecurityFragment,
                R.id.framelayout_updatesecurity_fragmentContainer
            )
        } else {
            (supportFragmentManager.findFragmentById(R.id.framelayout_updatesecurity_fragmentContainer) as? UpdatesecurityFragment)
                ?.let { updatesecurityFragment = it }
        }
        // Reads the router flags once, so the title reflects their values when the activity is
        // created and does not change if the flags change later.
        setToolbar()
    }

    override fun finishActivity() {
        finish()
    }

    private fun setToolbar() {
        // A home entry wins regardless of isUserQuestionSet; otherwise false picks the set title
        // and true the edit title. For example, isCallFromHome false with isUserQuestionSet true
        // gives setsecurity_edit_title_text.
        if (SecurityquestionRouter.isCallFromHome) {
            updateSecurityNavigationbar!!.setTitleText(resources.getString(R.string.setsecurity_title_text_home))

        } else if (!SecurityquestionRouter.isUserQuestionSet) {
            updateSecurityNavigationbar!!.setTitleText(resources.getString(R.string.setsecurity_title_text))

        } else {
            updateSecurityNavigationbar!!.setTitleText(resources.getString(R.string.setsecurity_edit_title_text))
        }
        updateSecurityNavigationbar!!.setTextSize(Utils.getDimensionSize(R.dimen.setsecurity_title_size).toFloat())
        updateSecurityNavigationbar!!.setTitleTextColor(resources.getColor(R.color.setsecurity_screen_titlecolor))
        updateSecurityNavigationbar!!.isTextAlignmentCenter(true)
        updateSecurityNavigationbar!!.setToolbarIcon(resources.getDrawable(R.drawable.setsecurity_back_arrow))
        updateSecurityNavigationbar!!.setToobarColor(resources.getColor(R.color.setsecurity_toolbar_background))
        // The icon goes through onBackPressed, so the toolbar arrow behaves the same as the system
        // back button.
        updateSecurityNavigationbar!!.getToolbarImageView().setOnClickListener { view -> onBackPressed() }
    }

}
