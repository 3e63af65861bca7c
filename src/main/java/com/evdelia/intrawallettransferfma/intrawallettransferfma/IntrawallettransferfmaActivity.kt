/*
 * Hosts the intra-wallet transfer flow in one activity that has a white status bar with dark
 * icons, a styled custom toolbar, and a single IntrawallettransferfmaFragment in a frame
 * container. onCreate adds the fragment only on a fresh start. After recreation it points the
 * field at the fragment the FragmentManager restored, so getFragment returns the instance that is
 * on screen. Both back press and the toolbar icon finish the activity, and no view model is
 * supplied to the base class.
 */
package com.evdelia.intrawallettransferfma.intrawallettransferfma

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.intrawallettransferfma.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar
import java.util.HashMap

open class IntrawallettransferfmaActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
    /**
     * On a fresh start this instance is the one added, and after recreation onCreate replaces it
     * with the restored fragment.
     */
    private var intrawallettransferfmaFragment: IntrawallettransferfmaFragment =
        IntrawallettransferfmaFragment()
    var fragMap: HashMap<String, Fragment> = HashMap()

    override fun getLayoutId(): Int {
        return R.layout.intrawallettransferfma_activity
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        return intrawallettransferfmaFragment
    }

    /**
     * Returns null, so this activity gives its base class no view model.
     */
    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        val window = window
        val decorView = window.decorView
        // Makes status bar icons dark so they show on the white bar; assigning the value replaces
        // any system UI flags set earlier.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setToolbar()
        // Adding the fragment again after recreation would stack a second copy over the one the
        // FragmentManager already restored.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                intrawallettransferfmaFragment,
                R.id.framelayout_intrawallettransferfma_fragmentContainer
            )
        } else {
            (supportFragmentManager.findFragmentById(
                R.id.framelayout_intrawallettransferfma_fragmentContainer
            ) as? IntrawallettransferfmaFragment)?.let { intrawallettransferfmaFragment = it }
        }
    }

    /**
     * Finishes the activity outright instead of popping a fragment back stack.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Each call looks up the same toolbar by id, so it must be in the layout from getLayoutId, or
     * the chained calls throw on the null result.
     */
    fun setToolbar() {
        findViewById<CustomToolBar>(R.id.setIntrawallettransferOtherToolbar).setToobarColor(
            resources.getColor(
                R.color.white
            )
        )
        findViewById<CustomToolBar>(R.id.setIntrawallettransferOtherToolbar).setTitleText(
            resources.getString(
                R.string.intrawallet_transfer_label_text
            )
        )
        findViewById<CustomToolBar>(R.id.setIntrawallettransferOtherToolbar).setTitleTextColor(
            resources.getColor(
                R.color.billpayelectricity_color_toolbar
            )
        )
        findViewById<CustomToolBar>(R.id.setIntrawallettransferOtherToolbar)
            .setTextSize(Utils.getDimensionSize(R.dimen.forgotpin_toolbar_size).toFloat())
        findViewById<CustomToolBar>(R.id.setIntrawallettransferOtherToolbar).isTextAlignmentCenter(
            true
        )
        findViewById<CustomToolBar>(R.id.setIntrawallettransferOtherToolbar).setToolbarIcon(
            Utils.getRTLDrawable(
                resources.getDrawable(R.drawable.billpay_toolbar_backarrow)
            )
        )
        // Tapping the toolbar icon finishes the activity, just as the back press does.
        findViewById<CustomToolBar>(R.id.setIntrawallettransferOtherToolbar).toolbarImageView.setOnClickListener(
            View.OnClickListener { finish() }
        )
    }


}
