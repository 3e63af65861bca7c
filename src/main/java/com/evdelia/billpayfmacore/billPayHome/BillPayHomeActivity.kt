/*
 * Hosts the bill pay home screen. On first creation it adds a BillPayHomeFragment to the frame
 * container. After recreation it reuses whichever BillPayHomeFragment the fragment manager
 * restored there, so getFragment gives the base class the instance actually on screen. It then
 * styles the status bar and toolbar: the back icon calls onBackPressed, and the favourite menu
 * item opens a bottom sheet. Tapping either the sheet's arrow or its text dismisses the sheet and
 * then calls BillPayRouter.setFavDependecy with this activity.
 */
package com.evdelia.billpayfmacore.billPayHome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.evdelia.billpayfmacore.BillPayRouter
import com.evdelia.billpayfmacore.R
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.formbuildercore.utils.BuilderUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.bottomsheetdialog.BottomSheetDialogBuilder
import com.evdelia.uisdk.bottomsheetdialog.ViewBottomSheetDialog
import com.evdelia.uisdk.toolbar.ToolbarEventListener

import kotlinx.android.synthetic.main.billpayhome_activity.*

class BillPayHomeActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    // getFragment() returns this instance to the base class, and onCreate adds it to the container.
    private var fragment = BillPayHomeFragment()

    override fun getLayoutId(): Int {
        return R.layout.billpayhome_activity
    }

    // Returns null, so this activity hands the base class no view model of its own.
    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.billpay_background))
        // Assigning replaces any other system UI flags on the decor view and leaves only the
        // light-status-bar flag, so status icons are drawn dark over the billpay_background
        // colour.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Adding only when there is no saved state avoids stacking a second fragment over the one
        // the fragment manager restores on recreation.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.framelayout_paymerchant_fragmentContainer)
        } else {
            // Falls back to the field's fresh instance if the container holds nothing or a
            // different fragment type, so getFragment never returns null.
            fragment = supportFragmentManager.findFragmentById(R.id.framelayout_paymerchant_fragmentContainer) as? BillPayHomeFragment ?: fragment
        }
        setupToolbar()
    }

    private fun setupToolbar() {
        paymerchantNavigationbar.setTitleText(resources.getString(R.string.billpay_title_text))
        paymerchantNavigationbar.setTextSize(Utils.getDimensionSize(R.dimen.billpay_title_size).toFloat())
        paymerchantNavigationbar.setTitleTextColor(resources.getColor(R.color.billpay_screen_titlecolor))
        paymerchantNavigationbar.isTextAlignmentCenter(true)
        paymerchantNavigationbar.setToolbarIcon(resources.getDrawable(R.drawable.paymerchant_back_icon))
        paymerchantNavigationbar.setToobarColor(resources.getColor(R.color.billpay_background))
        // The toolbar's image view acts as the back button.
        paymerchantNavigationbar.getToolbarImageView().setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })
        paymerchantNavigationbar.setMenus(R.menu.billpayhome_menu_view)
        paymerchantNavigationbar.setEventListener(object : ToolbarEventListener {
            override fun onMenuClicked(itemId: Int) {
                // Only the favourite item is handled; any other item id is ignored.
                when (itemId) {
                    R.id.paymerchantfavourite -> {
                        // Inflated with a null parent because the bottom sheet builder takes it as
                        // content through setView.
                        val view = LayoutInflater.from(this@BillPayHomeActivity).inflate(R.layout.billpay_custom_sheet, null)
                        val bottomSheetDialog: ViewBottomSheetDialog = BottomSheetDialogBuilder<Any>(this@BillPayHomeActivity, "")
                                .setTitleStyle(R.style.CustomTextStyle)
                                .setDialogStyle(R.style.AppBottomSheetDialog)
                                .setOndisMissListener { BuilderUtils.showToast(this@BillPayHomeActivity, "Dialog dismiss called") }
                                .setCrossButtonVisibility(View.GONE)
                                .setTitleVisibility(View.GONE)
                                .setDividerVisibility(View.GONE)
                                .buildCustomViewBottomSheetDialog()
                                .setView(view).build()
                        bottomSheetDialog.show()
                        // The listeners can be attached after show() because they go on the same
                        // inflated view the dialog holds.
                        val isPayMerchant: ImageView = view.findViewById(R.id.arrow_button_right)
                        isPayMerchant.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                // The sheet is dismissed before setFavDependecy runs; the text tap
                                // below follows the same order.
                                bottomSheetDialog.dismiss()
                                BillPayRouter.setFavDependecy(this@BillPayHomeActivity)
                            }
                        })
                        val title: TextView = view.findViewById(R.id.fav_text_view)
                        title.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                bottomSheetDialog.dismiss()
                                BillPayRouter.setFavDependecy(this@BillPayHomeActivity)
                            }
                        })
                    }
                    else -> {
                    }
                }
            }
        })
    }

}
