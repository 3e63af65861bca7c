/*
 * Hosts the address details screen. On creation it sets a white status bar with dark icons, adds
 * its one AddressdetailsFragment to the container frame layout, and then styles the custom
 * toolbar. getViewModel returns null, so the activity keeps no view model of its own. The fragment
 * made when the activity is constructed is both the one added here and the one returned by
 * getFragment.
 */
package com.evdelia.mobiquityaddressdetailscore.addressdetails

import android.os.Bundle
import android.view.View
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.mobiquityaddressdetailscore.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar
import kotlinx.android.synthetic.main.addressdetails_activity.*

/**
 * Parent Addressdetails screen
 * Performs below operations
 * Launches fragment inside framelayout
 * Sets up toolbar
 */
class AddressdetailsActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
    /**
     * Instance of addressdetails fragment
     */
    private val fragment = AddressdetailsFragment()

    /**
     * {@inheritDoc}
     */
    override fun getLayoutId(): Int = R.layout.addressdetails_activity

    /**
     * {@inheritDoc}
     */
    override fun getViewModel(): MobiquityBaseViewModel? = null

    /**
     * {@inheritDoc}
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ColorUtils.setStatusBarColor(this, (resources.getColor(R.color.white)))
        val window = this.window
        val decorView = window.decorView
        // The light status bar flag draws the status bar icons dark, so they stay visible on the
        // white bar set above. Assigning the property replaces any visibility flags that were set
        // before.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // This is the same instance that getFragment returns, so both refer to one fragment
        // object.
        ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment,
                R.id.framelayout_addressdetails_fragmentContainer)
        setupToolbar()
    }

    /**
     * Set's the specific settings to custom toolbar.
     */
    private fun setupToolbar() {
        addressDetailsToolbar.setTitleText(resources.getString(R.string.addressdetails_title_text))
        addressDetailsToolbar.setTextSize(Utils.getDimensionSize(R.dimen.addressdetails_title_size)
                .toFloat())
        addressDetailsToolbar.setTitleTextColor(resources.getColor(R.color
                .addressdetails_screen_titlecolor))
        addressDetailsToolbar.isTextAlignmentCenter(true)
        addressDetailsToolbar.setToolbarIcon(resources.getDrawable(R.drawable.addressdetails_back_icon))
        addressDetailsToolbar.setToobarColor(resources.getColor(R.color
                .addressdetails_toolbar_background))

        // Tapping the toolbar icon runs the same back handling as the system back button.
        addressDetailsToolbar.toolbarImageView.setOnClickListener { onBackPressed() }
    }

    /**
     * The fragment in which the transaction has to be added.
     *
     * @return instance of the AddressdetailsFragment class.
     */
    override fun getFragment(): MobiquityBaseFragment<*> = fragment

}
