/*
 * Hosts the PIN verification screen. It places a VerifypinFragment in the container, or reuses the
 * one already there, and styles the toolbar with the SDK's title text and primary colour. The
 * toolbar arrow and the system back key both go through onBackPressed, which notifies the SDK's
 * optional back listener before the default handling runs.
 * VerifypinModule.transactionconfirmationcoreSDK must be set before this class is instantiated,
 * because the fragment field is built at construction.
 */
package com.evdelia.transactionconfirmationcore.verifypin

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.transactionconfirmationcore.R
import com.evdelia.uisdk.Utils
import kotlinx.android.synthetic.main.verifypin_activity.*

open class VerifypinActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.verifypin_activity
    }

    // The activity supplies no view model of its own; the fragment's getViewModel returns the
    // VerifypinViewModel.
    override fun getViewModel(): BaseViewModel? {
        return null
    }

    // Building the fragment here also creates its view model, which reads the lateinit SDK, so
    // that SDK must be set first. onCreate may replace this instance with a restored one.
    private var fragment : VerifypinFragment = VerifypinFragment()

    // Returns the instance onCreate settled on, either the restored fragment or the one built at
    // construction.
    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    @SuppressLint("ResourceAsColor")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // parseColor throws IllegalArgumentException if the primary colour string is malformed.
        window.statusBarColor = Color.parseColor(ColorUtils.getColorDataModel().primaryColor)
        // After recreation, for example on rotation, the fragment manager has already restored the
        // fragment into the container. Reusing it avoids stacking a second copy on top.
        val restored = supportFragmentManager.findFragmentById(R.id.framelayout_verifypin_container) as? VerifypinFragment
        if (restored != null) fragment = restored
        else ActivityUtils.addFragmentToActivity(supportFragmentManager,fragment, R.id.framelayout_verifypin_container)

        val text =VerifypinModule.transactionconfirmationcoreSDK.confirmationcoreDependency.verifyPinToolbarText
        verifypin_navigationbar.setTitleText(text)
        verifypin_navigationbar.setTextSize(Utils.getDimensionSize(R.dimen.verifypin_screen_toolbartitle).toFloat())
        verifypin_navigationbar.setTitleTextColor(resources.getColor(R.color.transactionconfirmation_screen_titlecolor))
        verifypin_navigationbar.isTextAlignmentCenter(true)
        verifypin_navigationbar.setElevation(0f)
        verifypin_navigationbar.toolbar.setElevation(0f)
        verifypin_navigationbar.setToolbarIcon(resources.getDrawable(R.drawable.verifypin_back_arrow));
        verifypin_navigationbar.setToobarColor(Color.parseColor(ColorUtils.getColorDataModel().primaryColor))
        // The arrow calls onBackPressed, so it takes the same path as the hardware back key.
        verifypin_navigationbar.toolbarImageView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                onBackPressed()
            }
        })
    }

    override fun onBackPressed() {
        // The listener is optional; when it is null, only the default back behaviour runs.
        VerifypinModule.transactionconfirmationcoreSDK.verifypinOnBackPress?.onBackPressed()
        super.onBackPressed()
    }
}
