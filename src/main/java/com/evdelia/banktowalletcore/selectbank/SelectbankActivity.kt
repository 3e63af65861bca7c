/*
 * Hosts SelectbankFragment under a white toolbar and a white status bar, and lets the router close
 * this screen. onCreate registers the activity with BanktowalletRouter as its finish callback and
 * sets up the toolbar. It then adopts a fragment that the fragment manager restored into the
 * container, or adds the new one. getFragment returns the field, so it points to the restored
 * instance only after onCreate has run.
 */
package com.evdelia.banktowalletcore.selectbank

import android.os.Bundle
import android.view.View

import com.evdelia.banktowalletcore.BanktowalletRouter
import com.evdelia.banktowalletcore.R
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar

class SelectbankActivity : MobiquityBaseActivity<MobiquityBaseViewModel>(), SelectbankFinishActivityCallback{
    /**
     * Replaced by the restored fragment when the activity is recreated.
     */
    private var fragment: SelectbankFragment = SelectbankFragment()

    override fun getLayoutId() = R.layout.selectbank_activity

    /**
     * No view model is supplied for this screen.
     */
    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        // A light status bar pairs with the white background set above.
        this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Lets other code close this screen through finishSelectBankActivity.
        BanktowalletRouter.setFinishSelectbankCallBack(this)
        setAddmoneyToolbar()
        // After recreation the fragment manager has already restored the fragment, so adding
        // another would stack a second copy in the same container.
        val restored = supportFragmentManager.findFragmentById(R.id.selectbank_fragmentContainer) as? SelectbankFragment
        if (restored != null) {
            fragment = restored
        } else {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                fragment,
                R.id.selectbank_fragmentContainer
            )
        }
    }

    /**
     * Styles the toolbar with a white background, a centred title in its own colour and size, and
     * a back arrow passed through Utils.getRTLDrawable.
     */
    fun setAddmoneyToolbar(){
        findViewById<CustomToolBar>(R.id.selectBankToolbar).setToobarColor(resources.getColor(R.color.white))
        findViewById<CustomToolBar>(R.id.selectBankToolbar).setTitleText(resources.getString(R.string.addmoney_page_tile))
        findViewById<CustomToolBar>(R.id.selectBankToolbar).setTitleTextColor(resources.getColor(R.color.selectbank_toolbar_color))
        findViewById<CustomToolBar>(R.id.selectBankToolbar).setTextSize(Utils.getDimensionSize(R.dimen.addmoney_toolbar_size).toFloat())
        findViewById<CustomToolBar>(R.id.selectBankToolbar).isTextAlignmentCenter(true)
        findViewById<CustomToolBar>(R.id.selectBankToolbar).setToolbarIcon(Utils.getRTLDrawable(resources.getDrawable(R.drawable.addbank_toolbar_backarrow)))
        // Tapping the toolbar icon closes the screen.
        findViewById<CustomToolBar>(R.id.selectBankToolbar).toolbarImageView.setOnClickListener {
            finish()
        }
    }

    /**
     * Called through the router to close this screen.
     */
    override fun finishSelectBankActivity() {
        finish()
    }
}
