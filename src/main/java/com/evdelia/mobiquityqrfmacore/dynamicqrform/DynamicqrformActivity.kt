/*
 * Hosts the dynamic QR amount screen by holding one DynamicqrformFragment and returning it from
 * getFragment. On creation it places that same instance in the fragment container and then styles
 * the toolbar. The activity supplies no view model, so the base class receives null.
 */
package com.evdelia.mobiquityqrfmacore.dynamicqrform

import android.os.Bundle
import android.view.View

import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.mobiquityqrfmacore.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar

class DynamicqrformActivity : MobiquityBaseActivity<BaseViewModel>() {

    /**
     * Created once with the activity, so the fragment returned to the base class is the same
     * object that onCreate adds to the container.
     */
    private val fragment: DynamicqrformFragment = DynamicqrformFragment()
    override fun getLayoutId(): Int {
        return R.layout.dynamicqrform_activity
    }

    override fun getFragment(): BaseFragment<*> {return fragment}

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        //Dark Status bar icons
        val decorView = window.decorView
        // This is an assignment rather than an added flag, so it clears any other UI visibility
        // flags set earlier. The dark icons stay readable on the white status bar set just above.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // The container id and the toolbar lookups in setupToolbar need the layout from
        // getLayoutId to be in place, so both calls must stay after super.onCreate.
        ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.framelayout_dynamicqrform_fragmentContainer)
        setupToolbar()
    }

    /**
     * Each call looks up the toolbar again by id and changes one property, so the order of these
     * calls does not matter.
     */
    private fun setupToolbar() {
        findViewById<CustomToolBar>(R.id.dynamicqrformNavigationbar)
            .setTitleText(this.resources.getString(com.evdelia.mobiquityqrfmacore.R.string.qrfmacore_toolbar_text))
        findViewById<CustomToolBar>(R.id.dynamicqrformNavigationbar)
            .setTextSize(Utils.getDimensionSize(com.evdelia.mobiquityqrfmacore.R.dimen.dynamicqr_toolbar_text_size).toFloat())
        findViewById<CustomToolBar>(R.id.dynamicqrformNavigationbar)
                .setTitleTextColor(resources.getColor(com.evdelia.mobiquityqrfmacore.R.color.dynamicqr_screen_titlecolor))
        findViewById<CustomToolBar>(R.id.dynamicqrformNavigationbar)
                .isTextAlignmentCenter(true)
        findViewById<CustomToolBar>(R.id.dynamicqrformNavigationbar)
                .setToobarColor(resources.getColor(com.evdelia.mobiquityqrfmacore.R.color.dynamicqr_toolbar_background))
        findViewById<CustomToolBar>(R.id.dynamicqrformNavigationbar)
            .setToolbarIcon(resources.getDrawable(com.evdelia.mobiquityqrfmacore.R.drawable.dynamicqr_back_icon))

        // The toolbar's image view serves as the back control and routes taps to onBackPressed.
        findViewById<CustomToolBar>(R.id.dynamicqrformNavigationbar).getToolbarImageView()
                .setOnClickListener { onBackPressed() }
    }
}
