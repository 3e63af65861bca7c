/*
 * Shows the pending-transaction screen by hosting one PendingtransactionFragment in its container
 * layout, with a white light status bar and a styled CustomToolBar. The fragment is created with
 * the activity and handed to the base class through getFragment. Both the toolbar icon and the
 * system back button lead to openPreviousScreen, which starts the router's showClass in a new task
 * in place of this one.
 */
package com.evdelia.pendingtransactionfma.pendingtransaction

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.pendingtransactionfma.PendingtransactionRouter
import com.evdelia.pendingtransactionfma.R
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar

class PendingtransactionActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }


    /**
     * Created once per activity instance, so getFragment, onCreate and onResumeFragments all act
     * on the same fragment.
     */
    private val fragment = PendingtransactionFragment()

    override fun getLayoutId(): Int = R.layout.pendingtransaction_activity

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        val decor = window.decorView
        // Assigning replaces any other system UI flags; the light-status-bar flag draws dark icons
        // on the white bar set above.
        decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.framelayout_pendingTransaction_fragmentContainer)
        setupToolbar()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Set after the base call, each time fragments resume.
        fragment.userVisibleHint = true
    }

    private fun setupToolbar() {
        // Each line looks the toolbar up again by id; the title string is read through the CoreSDK
        // context, not this activity's resources.
        findViewById<CustomToolBar>(R.id.pendingTransactionNavigationbar).setTitleText(CoreSDK.getInstance().getContext().getResources().getString(R.string.transactionhistorypending_title_text))
        findViewById<CustomToolBar>(R.id.pendingTransactionNavigationbar).setTextSize(Utils.getDimensionSize(R.dimen.cashinregistered_title_size).toFloat())
        findViewById<CustomToolBar>(R.id.pendingTransactionNavigationbar).setTitleTextColor(resources.getColor(R.color.transactionpending_screentitle_color))
        findViewById<CustomToolBar>(R.id.pendingTransactionNavigationbar).isTextAlignmentCenter(true)
        findViewById<CustomToolBar>(R.id.pendingTransactionNavigationbar).setToolbarIcon(resources.getDrawable(R.drawable.transactionpending_back_arrow))
        findViewById<CustomToolBar>(R.id.pendingTransactionNavigationbar).setToobarColor(resources.getColor(R.color.transactionpending_toolbar_background_color))
        findViewById<CustomToolBar>(R.id.pendingTransactionNavigationbar).toolbarImageView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                onBackPressed()
            }
        })

    }

    private fun openPreviousScreen() {
        val intent = Intent(this, PendingtransactionRouter.pendingtransactionDependency.showClass)
        // CLEAR_TASK with NEW_TASK finishes every activity in the current task, this one included,
        // so back from showClass cannot return here.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    /**
     * Skips super, so the default finish is replaced by relaunching showClass.
     */
    override fun onBackPressed() {
        openPreviousScreen()
    }
}
