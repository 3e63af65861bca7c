/*
 * Hosts the electricity bill input screen. It passes the launching intent's "data" Bundle to a
 * BillPayElectricityFragment and places that fragment in the container, or reuses the one restored
 * after recreation. It also styles the white status bar and the toolbar, and registers itself with
 * BillPayRouter so the flow can later close it through finishInputElectricityActivity.
 */
package com.evdelia.billpayfmacore.billPayElectricityInput

import android.os.Bundle
import android.view.View
import com.evdelia.billpayfmacore.BillPayRouter
import com.evdelia.billpayfmacore.R
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar

class BillPayElectricityActivity : MobiquityBaseActivity<MobiquityBaseViewModel>(),
        BillPayElectricityFlowCallBack {

    /**
     * Created eagerly so getArguments in onCreate has an instance to attach the Bundle to; it is
     * swapped for the restored fragment after recreation.
     */
    private var fragment: BillPayElectricityFragment

    init{
        fragment=BillPayElectricityFragment()
    }
    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.billpayelectricityinput_activity
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BillPayRouter.setInputElectricFinishCallBack(this)
        // Arguments are set before the fragment is added, because a Fragment's arguments cannot be
        // changed once its state has been saved.
        getArguments()
        ColorUtils.setStatusBarColor(this, this.resources.getColor(R.color.white))
        val decorView = window.decorView
        // Without this, the light icons would vanish against the white bar set just above.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR//set status text dark

        // After a configuration change, the fragment manager has already re-added the old
        // fragment, so it is reused instead of adding a second copy to the same container.
        val restoredFragment = supportFragmentManager.findFragmentById(
                R.id.framelayout_addressdetails_fragmentContainer
        ) as? BillPayElectricityFragment
        if (restoredFragment != null) {
            fragment = restoredFragment
        } else {
            ActivityUtils.addFragmentToActivity(
                    supportFragmentManager,
                    fragment, R.id
                    .framelayout_addressdetails_fragmentContainer
            )
        }

        setupToolbar()
    }



    private fun getArguments() {
        val intent = intent
        // Requires the intent to carry a Bundle under "data"; if the extra is missing, the cast
        // throws.
        val bundle = intent.extras?.get("data") as Bundle
        fragment.arguments = bundle
    }

    private fun setupToolbar() {
        findViewById<CustomToolBar>(R.id.addressDetailsToolbar).setTitleText(resources.getString(R.string.billpayelectricity_title_text))
        findViewById<CustomToolBar>(R.id.addressDetailsToolbar).setTextSize(
                (Utils.getDimensionSize(R.dimen.billpayelectricity_title_size)).toFloat()
        )
        findViewById<CustomToolBar>(R.id.addressDetailsToolbar).setTitleTextColor(
                resources.getColor(
                        R.color.billpayelectricity_screen_titlecolor
                )
        )
        findViewById<CustomToolBar>(R.id.addressDetailsToolbar).isTextAlignmentCenter(true)
        findViewById<CustomToolBar>(R.id.addressDetailsToolbar)
                .setToolbarIcon(resources.getDrawable(R.drawable.addressdetails_back_icon))
        findViewById<CustomToolBar>(R.id.addressDetailsToolbar)
                .setToobarColor(
                        resources.getColor(R.color.billpayelectricity_toolbar_background)
                )
        // The toolbar icon acts as back navigation.
        findViewById<CustomToolBar>(R.id.addressDetailsToolbar)
                .toolbarImageView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        onBackPressed()
                    }
                })
    }

    override fun finishInputElectricityActivity() {
        finish()
    }
}
