/*
 * Hosts the recharge details screen. On creation it sets a white, light status bar and registers
 * itself with the router so the flow can close it. It then puts one details fragment in its
 * container. The form builder's shared state is cleared on back press and on destroy.
 */
package com.evdelia.rechargeother.rechargeotherdetails

import android.os.Bundle
import android.view.View

import com.evdelia.coresdk.base.BaseCompactActivity
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.formbuildercore.formbuilder.FormBuilder
import com.evdelia.rechargeother.R
import com.evdelia.rechargeother.RechargeotherRouter
import com.evdelia.rechargeother.rechargeother.RechargeotherFinishCallback

/***
 * This class is used for open "RechargeotherdetailsActivity"
 */
open class RechargeotherdetailsActivity : BaseCompactActivity<BaseViewModel>(),
    RechargeotherFinishCallback {

    /**
     * A single instance per activity. getFragment returns it; onCreate adds it to the container,
     * or after a restore points it at the fragment the manager brought back.
     */
    private var fragment: RechargeotherdetailsFragment = RechargeotherdetailsFragment()

    override fun getLayoutId(): Int = R.layout.rechargeotherdetails_activity

    /**
     * The base class gets null here, so this screen has no view model of its own.
     */
    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    /**
     * Closes this activity when the recharge flow signals completion
     */
    override fun finishRechargeOtherDetailsActivity() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        val decor = window.decorView
        // The light status bar flag draws dark icons, which keeps them visible on the white bar
        // set above.
        decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        RechargeotherRouter.setRechargeOtherFinishCallback(this)
        // After recreation the fragment manager has already restored the previous fragment. Adding
        // the new instance as well would stack a second fragment in the same container.
        val restored = supportFragmentManager.findFragmentById(
            R.id.framelayout_billpayelectricdetail_fragmentContainer
        ) as? RechargeotherdetailsFragment
        if (restored != null) {
            fragment = restored
        } else {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager, fragment,
                R.id.framelayout_billpayelectricdetail_fragmentContainer
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing on destroy keeps form state from carrying over into the next screen that uses
        // the form builder.
        FormBuilder.clearFormBuilder()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        FormBuilder.clearFormBuilder()
    }
}
