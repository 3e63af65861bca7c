/*
 * Hosts the transaction confirmation screen. It puts one TransactionconfirmationFragment into the
 * container and styles the custom toolbar with the page title from the model held by
 * TransactionconfirmationModule. No view model is supplied. On stop it clears the coupon and
 * benefit data kept statically on TransactionconfirmationcoreSDK.
 */
package com.evdelia.transactionconfirmationcore.transactionconfirmation

import android.os.Bundle
import android.view.View
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.transactionconfirmationcore.R
import com.evdelia.transactionconfirmationcore.TransactionconfirmationcoreSDK
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar

open class TransactionconfirmationActivity: MobiquityBaseActivity<MobiquityBaseViewModel>() {


    override fun getLayoutId(): Int
        = R.layout.transactionconfirmation_activity

    override fun getViewModel(): MobiquityBaseViewModel?
        = null

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }
    /**
     * The instance is created when the activity is constructed, and getFragment returns the same
     * instance that onCreate adds to the container.
     */
    private  var fragment: TransactionconfirmationFragment = TransactionconfirmationFragment()

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        ColorUtils.setStatusBarColor(this,resources.getColor(R.color.white))
        val windows = window
        val decorView = windows.decorView
        // LIGHT_STATUS_BAR draws dark status-bar icons so they stay visible on the white bar set
        // above. This call replaces any other system UI flags already on the decor view.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)

        ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.framelayout_transactionconfirmation_container)
        // The page title comes from this shared dependency model, so the module must hold it
        // before this screen opens.
        val model=(TransactionconfirmationModule.transactionconfirmationcoreSDK.confirmationcoreDependency.transactionconfirmationModel)

        findViewById<CustomToolBar>(R.id.transactionconfirmation_navigationbar).setTitleText(model.transactionConfirmationPageTitle)
        findViewById<CustomToolBar>(R.id.transactionconfirmation_navigationbar).setTextSize(Utils.getDimensionSize(R.dimen.transactionconfirmation_screen_title).toFloat())
        findViewById<CustomToolBar>(R.id.transactionconfirmation_navigationbar).setTitleTextColor(resources.getColor(R.color.transactionconfirmation_screen_titlecolor))
        findViewById<CustomToolBar>(R.id.transactionconfirmation_navigationbar).isTextAlignmentCenter(true)
        findViewById<CustomToolBar>(R.id.transactionconfirmation_navigationbar).setToolbarIcon(resources.getDrawable(R.drawable.transactionconfirmation_back_arrow))
        findViewById<CustomToolBar>(R.id.transactionconfirmation_navigationbar).setToobarColor(resources.getColor(R.color.transactionconfirmation_toolbar_background))
        // Tapping the toolbar's back icon goes through onBackPressed, the same path as the system
        // back button.
        findViewById<CustomToolBar>(R.id.transactionconfirmation_navigationbar).getToolbarImageView().setOnClickListener(View.OnClickListener { onBackPressed() })

    }

    override fun onStop() {
        super.onStop()
        // Leaving the foreground drops any coupon and benefit data held on the SDK, so a later
        // return starts without it.
        TransactionconfirmationcoreSDK.couponBenifits = null
        TransactionconfirmationcoreSDK.benefitDetailList = null

    }



}
