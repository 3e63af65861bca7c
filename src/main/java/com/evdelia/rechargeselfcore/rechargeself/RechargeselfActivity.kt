/*
 * Hosts the recharge fragment in a container below a styled toolbar and sets a white status bar.
 * The fragment is added only when the container is empty, so after recreation the manager's
 * restored fragment is kept and getFragment() picks it up. Both the toolbar back arrow and the
 * system back button lead to the launch screen through RechargeselfRouter.
 */
package com.evdelia.rechargeselfcore.rechargeself

import android.os.Bundle
import android.view.View
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.rechargeselfcore.R
import com.evdelia.rechargeselfcore.RechargeselfRouter
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar

open class RechargeselfActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
   /**
    * getFragment() and onCreate use this one instance, so the base class and the container hold
    * the same fragment. After a restore it is swapped for the fragment the manager brought back.
    */
   private var fragment = RechargeselfFragment()

    override fun getLayoutId(): Int = R.layout.rechargeself_activity

    /**
     * This screen has no view model of its own and returns null to the base class.
     */
    override fun getViewModel(): MobiquityBaseViewModel? = null

    override fun getFragment(): BaseFragment<*> {
       val restored = supportFragmentManager.findFragmentById(R.id.rechargeself_fragmentContainer) as? RechargeselfFragment
       if (restored != null) fragment = restored
       return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        // Assigning this one flag replaces any other system UI flags. It gives dark status bar
        // icons so they stay visible on the white bar.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // After recreation the FragmentManager has already restored the earlier fragment, so
        // adding it again would stack a second copy in the container.
        if (supportFragmentManager.findFragmentById(R.id.rechargeself_fragmentContainer) == null) {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager, fragment,
                R.id.rechargeself_fragmentContainer
            )
        }
        setToolbar()

    }

    fun setToolbar() {
        // Each toolbar setting looks up the view by id again; all of them target the same
        // CustomToolBar.
        findViewById<CustomToolBar>(R.id.rechargeSelfToolbar).setToobarColor(resources.getColor(R.color.rechargeSelf_color_button))
        findViewById<CustomToolBar>(R.id.rechargeSelfToolbar).setTitleText(resources.getString(R.string.recharge_label_text))
        findViewById<CustomToolBar>(R.id.rechargeSelfToolbar).setTitleTextColor(resources.getColor(R.color.rechargeSelf_color_toolbar))
        findViewById<CustomToolBar>(R.id.rechargeSelfToolbar).setTextSize(
            Utils.getDimensionSize(R.dimen.forgotpin_toolbar_size).toFloat())
        findViewById<CustomToolBar>(R.id.rechargeSelfToolbar).isTextAlignmentCenter(true)
        findViewById<CustomToolBar>(R.id.rechargeSelfToolbar).setToolbarIcon(
            Utils.getRTLDrawable(
                resources.getDrawable(
                    R.drawable.billpay_toolbar_backarrow)))
        // The arrow finishes this activity first and then opens the launch screen, the same end
        // state as onBackPressed.
        findViewById<CustomToolBar>(R.id.rechargeSelfToolbar).toolbarImageView.setOnClickListener {
            this.finish()
            RechargeselfRouter.showLaunchScreen(this)
        }
    }

    override fun onBackPressed() {
        // The base back handling runs first, then the launch screen is opened whatever that
        // handling did.
        super.onBackPressed()
        RechargeselfRouter.showLaunchScreen(this)
    }
}
