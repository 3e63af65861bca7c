/*
 * Hosts the postpaid screen by handing its layout and one fragment instance to the base activity.
 * On creation it sets a white status bar with dark icons, adds that fragment to the container and
 * configures the toolbar. System back runs the default handling and then routes to the launch
 * screen, while the toolbar arrow only finishes the activity.
 */
package com.evdelia.postpaidother.postpaidother

import android.os.Bundle
import android.view.View
import android.view.Window
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.postpaidother.PostpaidotherRouter
import com.evdelia.postpaidother.R
import com.evdelia.uisdk.Utils
import kotlinx.android.synthetic.main.postpaidother_activity.*

open class PostpaidotherActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    /**
     * variables for fragment
     */
    private var fragment: PostpaidotherFragment =
        PostpaidotherFragment()

    override fun getViewModel(): MobiquityBaseViewModel? {
        /**
         * this activity provides no view model to baseActivity
         */
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.postpaidother_activity
    }

    // Returns the same instance that onCreate adds to the container, so both refer to one
    // fragment.
    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        var window: Window = this.window
        var decorView: View = window.decorView
        // Assigning replaces every other system UI visibility flag; LIGHT_STATUS_BAR draws dark
        // status icons so they stay visible on the white bar set above.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR


        /**
         * giving control to postpaidother fragment
         */
        ActivityUtils.addFragmentToActivity(
            supportFragmentManager,
            fragment,
            R.id.framelayout_billpayelectricity_fragmentContainer
        )
        // setNewPinToolbar comes from the synthetic layout binding, so this call must run only
        // after the postpaidother_activity layout is inflated.
        setToolbar()
    }

    override fun onBackPressed() {
        // The default back handling runs first, and the launch screen is shown after it.
        super.onBackPressed()

        /**
         * moves back to navigation screen
         */
        PostpaidotherRouter.showLaunchScreen(this)
    }

    /**
     * seting the toolbar view ofr activity
     */
    fun setToolbar() {
        setNewPinToolbar.setToobarColor(resources.getColor(R.color.white))
        setNewPinToolbar.setTitleText(resources.getString(R.string.postpaidother_label_text))
        setNewPinToolbar.setTitleTextColor(resources.getColor(R.color.billpayelectricity_color_toolbar))
        setNewPinToolbar.setTextSize(Utils.getDimensionSize(R.dimen.forgotpin_toolbar_size).toFloat())

        /**
         * aligning the title text to the center of the toolbar
         */
        setNewPinToolbar.isTextAlignmentCenter(true)
        setNewPinToolbar.setToolbarIcon(
            Utils.getRTLDrawable(resources.getDrawable(R.drawable.billpay_toolbar_backarrow)))
        // Tapping the toolbar arrow only calls finish, so unlike the system back key it does not
        // route to the launch screen.
        setNewPinToolbar.getToolbarImageView().setOnClickListener {
            finish()
        }
    }
}
