/*
 * Hosts the language screen as a single fragment inside a container, under a white status bar and
 * a custom toolbar. The fragment is added only on first creation; after recreation, the instance
 * the fragment manager restored is reused. Back presses, from the toolbar icon or the system, go
 * to the handler set in the router's dependency. A restart method relaunches the screen on top of
 * a cleared stack.
 */
package com.evdelia.updatelanguagefma.updatelanguage

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar
import com.evdelia.updatelanguagefma.R
import com.evdelia.updatelanguagefma.UpdatelanguageRouter

open class UpdatelanguageActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

override fun getLayoutId(): Int {
    return R.layout.updatelanguage_activity
}

/**
 * This is created eagerly with the activity. On recreation it is replaced by the restored
 * instance, so that getFragment returns the fragment actually attached.
 */
private var fragment = UpdatelanguageFragment()
override fun getFragment(): MobiquityBaseFragment<*> {
    return fragment
}

override fun getViewModel(): MobiquityBaseViewModel? {
   return null
}

override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))
    // The light-status-bar flag makes the status bar icons dark so they stay visible on the white
    // background.
    window!!.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    // Adding the fragment again after recreation would stack a second copy over the one the
    // fragment manager already restored.
    if (savedInstanceState == null) {
        ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment , R.id.framelayout_updatelanguage_fragmentContainer)
    } else {
        (supportFragmentManager.findFragmentById(R.id.framelayout_updatelanguage_fragmentContainer) as? UpdatelanguageFragment)?.let { fragment = it }
    }
    setupToolbar()

}

private fun setupToolbar() {
    findViewById<CustomToolBar>(R.id.updatelanguageNavigationbar).setTitleText(CoreSDK.getInstance().context.resources.getString(R.string.updatelanguage_title_text))
    findViewById<CustomToolBar>(R.id.updatelanguageNavigationbar).setTextSize(Utils.getDimensionSize(R.dimen.cashinregistered_title_size).toFloat())
    findViewById<CustomToolBar>(R.id.updatelanguageNavigationbar).setTitleTextColor(resources.getColor(R.color.cashinregistered_screen_titlecolor))
    findViewById<CustomToolBar>(R.id.updatelanguageNavigationbar).isTextAlignmentCenter(true)
    findViewById<CustomToolBar>(R.id.updatelanguageNavigationbar).setToolbarIcon(resources.getDrawable(R.drawable.updatelanguage_back_arrow))
    findViewById<CustomToolBar>(R.id.updatelanguageNavigationbar).setToobarColor(resources.getColor(R.color.cashinregistered_toolbar_background))
    // The toolbar's back icon goes through the same path as the system back button.
    findViewById<CustomToolBar>(R.id.updatelanguageNavigationbar).getToolbarImageView().setOnClickListener {
        onBackPressed()
    } }

/**
 * The default back behaviour is replaced entirely. With no handler in the dependency, back does
 * nothing here, and the handler decides whether to finish.
 */
override fun onBackPressed() {
   val onbackPressed  = UpdatelanguageRouter.updatelanguageDependency.showOnBackPressed
    if (onbackPressed != null) {
        onbackPressed(this)
    }
}
    /**
     * With both flags, an existing instance of this activity in the task is brought forward and
     * the activities above it are cleared, which reloads the screen.
     */
    fun refreshActivity(){
        val intent = Intent(this,UpdatelanguageActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

}
