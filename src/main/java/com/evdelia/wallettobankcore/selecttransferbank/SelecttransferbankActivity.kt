/*
 * Hosts the bank selection screen. On creation it paints a white status bar with dark icons,
 * registers itself with the router as the finish callback, styles the toolbar and places the one
 * fragment it holds into the container. Other code can close it through finishSelectBankActivity,
 * and the toolbar's back icon closes it directly. It supplies no view model of its own.
 */
package com.evdelia.wallettobankcore.selecttransferbank

import android.os.Bundle
import android.view.View
import android.view.Window
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.wallettobankcore.R
import com.evdelia.wallettobankcore.WallettobankRouter
import kotlinx.android.synthetic.main.selecttransferbank_activity.*

open class SelecttransferbankActivity : MobiquityBaseActivity<MobiquityBaseViewModel>(), SelecttransferbankFinishActivityCallback {
    // Created along with the activity, so getFragment and onCreate both hand out this same
    // instance.
    private var fragment = SelecttransferbankFragment()

    override fun finishSelectBankActivity() {
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.selecttransferbank_activity
    }

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ColorUtils.setStatusBarColor(this, this.resources.getColor(R.color.white))
        val window: Window = window
        val decorView: View = window.getDecorView()
        // The light-status-bar flag turns the status bar icons dark so they stay visible on the
        // white color set just above.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        // Registering here lets the router call finishSelectBankActivity to close this screen from
        // elsewhere in the flow.
        WallettobankRouter.setFinishSelecttransferbankCallBack(this)
        setBankToolbar()
        ActivityUtils.addFragmentToActivity(
                supportFragmentManager, fragment, R.id.selecttransferbank_fragmentContainer)
    }

    fun setBankToolbar() {
        selectTransferBankToolbar.setToobarColor(this.resources.getColor(R.color.white));
        selectTransferBankToolbar.setTitleText(this.resources.getString(R.string.transfermoney_page_tile));
        selectTransferBankToolbar.setTitleTextColor(this.resources.getColor(R.color.selectbank_toolbar_color));
        selectTransferBankToolbar.setTextSize(Utils.getDimensionSize(R.dimen.transfermoney_toolbar_size).toFloat());
        selectTransferBankToolbar.isTextAlignmentCenter(true)
        selectTransferBankToolbar.setToolbarIcon(Utils.getRTLDrawable(this.resources.getDrawable(R.drawable.addbank_toolbar_backarrow)));
        selectTransferBankToolbar.getToolbarImageView().setOnClickListener{ finish() }
    }
}
