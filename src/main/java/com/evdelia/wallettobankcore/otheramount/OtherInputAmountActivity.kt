/*
 * Hosts one OtherInputAmountFragment in a container, gives it a white status bar with dark icons,
 * and sets up a centered toolbar whose back icon triggers onBackPressed. It registers itself with
 * WallettobankRouter as an OtherInputAmountFinishActivityCallback, so that a later call to
 * finishSelectBankActivity closes this screen. getLayoutId and getFragment supply the layout and
 * the hosted fragment to MobiquityBaseActivity.
 */
package com.evdelia.wallettobankcore.otheramount

import android.os.Bundle
import android.view.View
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar
import com.evdelia.wallettobankcore.R
import com.evdelia.wallettobankcore.WallettobankRouter
import com.evdelia.wallettobankcore.transfermoney.OtherInputAmountFinishActivityCallback

open class OtherInputAmountActivity :  MobiquityBaseActivity<MobiquityBaseViewModel>(), OtherInputAmountFinishActivityCallback {

    /**
     * One fragment instance per activity, returned by getFragment and added, or restored, in onCreate.
     */
    private var fragment: OtherInputAmountFragment = OtherInputAmountFragment()

    /**
     * Called through the callback registered with WallettobankRouter, and it only closes this
     * activity.
     */
    override fun finishSelectBankActivity() {
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.other_input_amount_activity
    }

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        val decor: View = window.decorView
        // The light status bar flag draws dark status bar icons, so they stay visible on the white
        // color set just above.
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        // After recreation the fragment manager has already restored the fragment into the
        // container, while the field holds a new, unattached instance. The field is replaced so
        // that getFragment returns the attached fragment.
        val restoredFragment = supportFragmentManager.findFragmentById(
            R.id.framelayout_inputamount_fragmentContainer
        ) as? OtherInputAmountFragment
        if (restoredFragment != null) {
            fragment = restoredFragment
        } else {
            // Added only when nothing was restored, which keeps a recreated activity from stacking
            // a second fragment in the same container.
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager, fragment,
                R.id.framelayout_inputamount_fragmentContainer
            )
        }
        // Registered on every onCreate, so the router receives the newest instance of this
        // activity.
        WallettobankRouter.setFinishOtherInputAmountCallBack(this)
        setTransferMoneyToolbar()
    }

    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Runs after the layout is in place, because each step looks up the toolbar by id.
     */
    fun setTransferMoneyToolbar() {
        findViewById<CustomToolBar>(R.id.transferBankToolbar).setToobarColor(
            resources.getColor(
                R.color.white
            )
        )
        findViewById<CustomToolBar>(R.id.transferBankToolbar).setTitleText(
            resources.getString(
                R.string.transfermoney_page_tile
            )
        )
        findViewById<CustomToolBar>(R.id.transferBankToolbar).setTitleTextColor(
            resources.getColor(
                R.color.selectbank_toolbar_color
            )
        )
        findViewById<CustomToolBar>(R.id.transferBankToolbar).setTextSize(
            Utils.getDimensionSize(
                R.dimen.transfermoney_toolbar_size
            ).toFloat()
        )
        findViewById<CustomToolBar>(R.id.transferBankToolbar).isTextAlignmentCenter(true)
        // The back arrow is passed through Utils.getRTLDrawable before it is set as the toolbar
        // icon.
        findViewById<CustomToolBar>(R.id.transferBankToolbar).setToolbarIcon(
            Utils.getRTLDrawable(
                resources.getDrawable(
                    R.drawable.addbank_toolbar_backarrow
                )
            )
        )
        (findViewById<View>(R.id.transferBankToolbar) as CustomToolBar).getToolbarImageView()
            .setOnClickListener { onBackPressed() }
    }
}
