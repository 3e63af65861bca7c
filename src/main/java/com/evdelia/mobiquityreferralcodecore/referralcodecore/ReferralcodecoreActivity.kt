/*
 * Hosts a single ReferralcodecoreFragment inside a MobiquityBaseActivity, supplying the layout and
 * no view model. A fragment is built when the activity is constructed. onCreate first colours the
 * status bar, then either adopts a fragment the FragmentManager already restored into the
 * container or adds the new one. Only after that does it style the custom toolbar, whose icon acts
 * as back navigation.
 */
package com.evdelia.mobiquityreferralcodecore.referralcodecore

import android.os.Bundle
import android.view.View
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.mobiquityreferralcodecore.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar

open class ReferralcodecoreActivity  : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    /**
     * Nullable, but the init block assigns it before any method can run, which is what keeps the
     * non-null assertions below from throwing.
     */
    private var fragment : ReferralcodecoreFragment? = null

    /**
     * initialising fragment
     */
    init {
        fragment = ReferralcodecoreFragment()
    }

    override fun getLayoutId(): Int {
        return R.layout.referralcodecore_activity
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        // Returns whichever instance onCreate settled on; before onCreate it is the one built in
        // init.
        return this.fragment!!
    }

    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ColorUtils.setStatusBarColor(this,resources.getColor(R.color.referralcode_toolbar_background))
        // Assigning, not or-ing, clears any other system UI flags and leaves only light status bar
        // mode, which draws dark icons on the light toolbar colour.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // After recreation the framework re-attaches the old fragment to this container; reusing
        // it avoids stacking a second copy on top.
        val restored = supportFragmentManager.findFragmentById(R.id.framelayout_referralcodecore_fragmentContainer) as? ReferralcodecoreFragment
        if (restored != null) {
            fragment = restored
        } else {
            ActivityUtils.addFragmentToActivity(supportFragmentManager,fragment!!,R.id.framelayout_referralcodecore_fragmentContainer)
        }
        setToolbar()
    }

    private fun setToolbar() {
        findViewById<CustomToolBar>(R.id.referralCodeNavigationBar).setTitleText(resources.getString(R.string.referralcode_terms_text))
        findViewById<CustomToolBar>(R.id.referralCodeNavigationBar).setTextSize(Utils.getDimensionSize(R.dimen.referralcode_title_size).toFloat())
        findViewById<CustomToolBar>(R.id.referralCodeNavigationBar).setTitleTextColor(resources.getColor(R.color.setsecurity_screen_titlecolor))
        findViewById<CustomToolBar>(R.id.referralCodeNavigationBar).isTextAlignmentCenter(true)
        findViewById<CustomToolBar>(R.id.referralCodeNavigationBar).setToolbarIcon(resources.getDrawable(R.drawable.referralcode_back_arrow))
        findViewById<CustomToolBar>(R.id.referralCodeNavigationBar).setToobarColor(resources.getColor(R.color.referralcode_toolbar_background))
        // Tapping the toolbar icon goes through onBackPressed, so it behaves the same as the
        // system back button.
        findViewById<CustomToolBar>(R.id.referralCodeNavigationBar).toolbarImageView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                onBackPressed()
            }

        })

    }

}
