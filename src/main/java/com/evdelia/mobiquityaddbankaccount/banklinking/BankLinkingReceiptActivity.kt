/*
 * Hosts the bank-linking receipt screen with a white status bar and dark icons. It adds a single
 * receipt fragment to its container. After recreation it adopts the fragment the manager restored
 * instead of adding another. No view model is supplied.
 */
package com.evdelia.mobiquityaddbankaccount.banklinking

import android.os.Bundle
import android.view.View
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.mobiquityaddbankaccount.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

open class BankLinkingReceiptActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {


    /**
     * The fragment that getFragment returns is the one in the container: the instance added in
     * onCreate, or after recreation the restored one.
     */
    private var fragment = BankLinkingReceiptFragment()

    override fun getLayoutId(): Int = R.layout.bank_linking_receipt_activity

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so the window exists when the colour is set.
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        val decorView = window.decorView
        // Dark status bar icons on the white status bar.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        val existing = supportFragmentManager
            .findFragmentById(R.id.framelayout_bankLinkingReceipt_Container) as? BankLinkingReceiptFragment
        // A restored fragment is reused so that the container never holds two receipts.
        if (existing != null) {
            fragment = existing
        } else {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                fragment, R.id.framelayout_bankLinkingReceipt_Container
            )
        }
    }

    /**
     * The activity has no view model of its own.
     */
    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }
}
