/*
 * Hosts the pay-merchant screen under a custom navigation bar, with one container for the payment
 * fragment and a second container for the QR scanner. It supplies no view model and returns null
 * to the base activity. The toolbar's favourites menu opens a bottom sheet with two entries. Both
 * entries dismiss the sheet and pass the activity to PaymerchantRouter to set up favourites.
 */
package com.evdelia.paymerchantfmacore.paymerchant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.formbuildercore.utils.BuilderUtils
import com.evdelia.mobiquityscanqrcore.scanqr.ScanqrFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.paymerchantfmacore.PaymerchantRouter
import com.evdelia.paymerchantfmacore.R
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.bottomsheetdialog.BottomSheetDialogBuilder
import com.evdelia.uisdk.bottomsheetdialog.ViewBottomSheetDialog
import com.evdelia.uisdk.toolbar.ToolbarEventListener
import kotlinx.android.synthetic.main.paymerchant_activity.*

open class PaymerchantActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
    // Created once when the activity is constructed and handed to the base class through
    // getFragment.
    private val fragment = PaymerchantFragment()
    override fun getLayoutId(): Int {
        return R.layout.paymerchant_activity
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ColorUtils.setStatusBarColor(this,
                this.resources.getColor(R.color.white))
        val decorView: View = window.decorView
        // Dark status-bar icons stay visible against the white status bar set above; the
        // assignment replaces any other systemUiVisibility flags already set.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Fragments are added only on first creation, because after recreation the fragment
        // manager restores them and adding again would stack duplicates in each container.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(supportFragmentManager, PaymerchantFragment(),
                    R.id.framelayout_paymerchant_fragmentContainer)
            ActivityUtils.addFragmentToActivity(supportFragmentManager, ScanqrFragment(),
                    R.id.framelayout_scanqr_fragmentContainer)
        }
        // The toolbar is configured on every creation, including restores, because its views are
        // rebuilt each time.
        setupToolbar()
    }

    private fun setupToolbar() {
        paymerchantNavigationbar.setTitleText(resources.getString(R.string.paymerchant_title_text))
        paymerchantNavigationbar.setTextSize(Utils.getDimensionSize(R.dimen.paymerchant_title_size).toFloat())
        paymerchantNavigationbar.setTitleTextColor(
                resources.getColor(R.color.paymerchant_screen_titlecolor))
        paymerchantNavigationbar.isTextAlignmentCenter(true)
        paymerchantNavigationbar.setToolbarIcon(
                resources.getDrawable(R.drawable.paymerchant_back_icon))
        paymerchantNavigationbar.setToobarColor(
                resources.getColor(R.color.paymerchant_toolbar_background))

        // Enables back arrow button behaviour
        paymerchantNavigationbar.toolbarImageView.setOnClickListener(View.OnClickListener {
            onBackPressed() })

        // Sets menu options in action bar.
        paymerchantNavigationbar.setMenus(R.menu.paymerchant_menu_view)

        paymerchantNavigationbar.setEventListener(object : ToolbarEventListener {
            // Receives menu option clicks.
            override fun onMenuClicked(menuId: Int) {
                // Only the favourites menu id is handled, and any other id is ignored.
                when (menuId) {
                    R.id.paymerchantfavourite -> {
                        // Inflated without a parent so the bottom sheet builder can take it as its
                        // custom view.
                        val bottomSheetView = LayoutInflater.from(this@PaymerchantActivity)
                                .inflate(R.layout.paymerchant_custom_sheet, null)
                        // The title, cross button and divider are all hidden, so only the inflated
                        // custom view is shown.
                        val dialog: ViewBottomSheetDialog = BottomSheetDialogBuilder<Any>(
                                this@PaymerchantActivity,"")
                                .setTitleStyle(R.style.CustomTextStyle)
                                .setDialogStyle(R.style.AppBottomSheetDialog)
                                .setOndisMissListener {
                                    // Runs on every dismissal, including those started by the two
                                    // click handlers below.
                                    BuilderUtils.showToast(
                                            this@PaymerchantActivity, "Dialog dismiss called")
                                }
                                .setCrossButtonVisibility(View.GONE)
                                .setTitleVisibility(View.GONE)
                                .setDividerVisibility(View.GONE)
                                .buildCustomViewBottomSheetDialog()
                                .setView(bottomSheetView)
                                .build()
                        dialog.show()
                        // Looked up on the inflated sheet view rather than on the dialog.
                        val rightIcon: ImageView =
                                bottomSheetView.findViewById(R.id.arrow_button_right)
                        rightIcon.setOnClickListener {
                            dialog.dismiss()
                            // The sheet is dismissed before routing; the arrow and the text below
                            // both lead to the same favourites setup.
                            PaymerchantRouter.setFavDependecy(this@PaymerchantActivity)
                        }

                        val viewFavouriteText: TextView =
                                bottomSheetView.findViewById(R.id.fav_text_view)
                        viewFavouriteText.setOnClickListener {
                            dialog.dismiss()
                            PaymerchantRouter.setFavDependecy(this@PaymerchantActivity)
                        }
                    }
                }
            }
        })
    }

}
