/*
 * Shows the card payment screen: a white status bar with dark icons, a centred toolbar, and a
 * CardPaymentFragment in banking_fragmentContainer. getViewModel returns null, so the screen's
 * logic lives in the fragment rather than in a view model held by the activity. In onCreate the
 * fragment is either taken back from the FragmentManager or added as new.
 */
package com.evdelia.banktowalletcore.cardPayment

import android.os.Bundle
import android.view.View
import com.evdelia.banktowalletcore.R
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import kotlinx.android.synthetic.main.cardpayment_activity.*

class CardPaymentActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    // The same instance is returned by getFragment and added to (or restored in) the container in
    // onCreate, so both refer to one fragment.
    private var fragment = CardPaymentFragment()

    override fun getLayoutId(): Int {
        return R.layout.cardpayment_activity
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setAddmoneyToolbar()
        // After a recreation the FragmentManager has already put the old fragment back in the
        // container. Adding the new instance as well would stack a second fragment, so the
        // restored one replaces the field and getFragment returns it.
        val restored = supportFragmentManager.findFragmentById(R.id.banking_fragmentContainer) as? CardPaymentFragment
        if (restored != null) {
            fragment = restored
        } else {
            ActivityUtils.addFragmentToActivity(supportFragmentManager,
                fragment, R.id.banking_fragmentContainer)
        }
    }

    // Sets up the toolbar's colours, title and text size, and the back arrow. Tapping the arrow
    // acts like the system back button.
    fun setAddmoneyToolbar() {
        paymentMethodsToolbar.setToobarColor(resources.getColor(R.color.white))
        paymentMethodsToolbar.setTitleText(resources.getString(R.string.card_page_tile))
        paymentMethodsToolbar.setTitleTextColor(resources.getColor(R.color.selectbank_toolbar_color))
        paymentMethodsToolbar.setTextSize(Utils.getDimensionSize(R.dimen.addmoney_toolbar_size).toFloat())
        paymentMethodsToolbar.isTextAlignmentCenter(true)
        paymentMethodsToolbar.setToolbarIcon(Utils.getRTLDrawable(resources.getDrawable(R.drawable.addbank_toolbar_backarrow)))
        paymentMethodsToolbar.getToolbarImageView().setOnClickListener {
            onBackPressed()
        }
    }
}
