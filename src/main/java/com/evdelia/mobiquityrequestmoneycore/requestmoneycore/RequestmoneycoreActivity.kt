/*
 * Hosts the request-money screen. On first creation onCreate adds two fragments to their
 * containers: the request-money fragment and a QR-scan fragment. After recreation it instead picks
 * up the request-money fragment that the fragment manager restored. It then styles the toolbar.
 * The toolbar's favourite menu item opens a bottom sheet, and tapping the sheet's arrow or its
 * text closes the sheet and hands this activity to RequestmoneycoreRouter.setFavDependecy.
 */
package com.evdelia.mobiquityrequestmoneycore.requestmoneycore

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.formbuildercore.utils.BuilderUtils
import com.evdelia.mobiquityrequestmoneycore.R
import com.evdelia.mobiquityrequestmoneycore.RequestmoneycoreRouter
import com.evdelia.mobiquityscanqrcore.scanqr.ScanqrFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.bottomsheetdialog.BottomSheetDialogBuilder
import com.evdelia.uisdk.toolbar.CustomToolBar
import com.evdelia.uisdk.toolbar.ToolbarEventListener

class RequestmoneycoreActivity: MobiquityBaseActivity<MobiquityBaseViewModel>() {

    /**
     * One instance per activity; getFragment returns it and onCreate adds this same instance to
     * its container, or points it at the restored one after recreation.
     */
    private var fragment = RequestmoneycoreFragment()

    override fun getLayoutId(): Int {

        return R.layout.requestmoneycore_activity
    }

    /**
     * On recreation this returns the fresh, unattached instance built by the field initializer
     * until onCreate reaches its else branch and swaps in the restored fragment.
     */
    override fun getFragment(): BaseFragment<*> {

        return fragment
    }

    /**
     * The activity supplies no view model of its own, so it returns null.
     */
    override fun getViewModel(): MobiquityBaseViewModel? {

        return null
    }
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        ColorUtils.setStatusBarColor(this , resources.getColor(R.color.white))
        val decor: View = getWindow().getDecorView()
        // setSystemUiVisibility replaces all system UI flags with just the light-status-bar flag,
        // which gives dark status icons on the white bar set above.
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        // Fragments are added only on first creation: after a configuration change the fragment
        // manager restores them, and adding them again would put second copies in the same
        // containers.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.requestmoneycore_fragmentContainer)
            // The QR-scan fragment is not kept in a field; only the request-money fragment is
            // tracked for getFragment.
            ActivityUtils.addFragmentToActivity(supportFragmentManager, ScanqrFragment(), R.id.requestmoney_scanqr_fragmentContainer)
        } else {
            (supportFragmentManager.findFragmentById(R.id.requestmoneycore_fragmentContainer) as? RequestmoneycoreFragment)?.let { fragment = it }
        }

        setupToolbar()
    }

    private fun setupToolbar() {

        // Each setter looks up the toolbar again by the same id, so every call configures the same
        // view.
        findViewById<CustomToolBar>(R.id.requestmoneyNavigationbar).setTitleText(resources.getString(R.string.requestmoney_title_text))
        findViewById<CustomToolBar>(R.id.requestmoneyNavigationbar).setTextSize(Utils.getDimensionSize(R.dimen.requestmoney_title_size).toFloat())
        findViewById<CustomToolBar>(R.id.requestmoneyNavigationbar).setTitleTextColor(resources.getColor(R.color.requestmoney_screen_titlecolor))
        findViewById<CustomToolBar>(R.id.requestmoneyNavigationbar).isTextAlignmentCenter(true)
        findViewById<CustomToolBar>(R.id.requestmoneyNavigationbar).setToolbarIcon(resources.getDrawable(R.drawable.requestmoney_back_icon))
        findViewById<CustomToolBar>(R.id.requestmoneyNavigationbar).setToobarColor(resources.getColor(R.color.requestmoney_toolbar_background))
        // The toolbar's back icon goes through onBackPressed, so it behaves the same as the system
        // back action.
        findViewById<CustomToolBar>(R.id.requestmoneyNavigationbar).toolbarImageView.setOnClickListener {
            onBackPressed() }

        findViewById<CustomToolBar>(R.id.requestmoneyNavigationbar).setMenus(R.menu.requestmoney_menu_view)
        findViewById<CustomToolBar>(R.id.requestmoneyNavigationbar).setEventListener(object: ToolbarEventListener {
            // The argument is the id of the tapped menu item; only the favourite id opens the
            // sheet, and any other id is ignored.
            override fun onMenuClicked(requestmoneyfavourite: Int) {

                if (requestmoneyfavourite == R.id.requestmoneyfavourite) {

                    // The sheet layout is inflated without a parent and is passed to the builder
                    // through setView.
                    val view: View = LayoutInflater.from(this@RequestmoneycoreActivity).inflate(R.layout.requestmoneycore_custom_sheet, null)
                    // The builder gets an empty title, and the title, divider and cross button are
                    // all hidden, so the sheet shows only the custom view.
                    val  dialog = BottomSheetDialogBuilder<Any>(this@RequestmoneycoreActivity, "").setTitleStyle(R.style.CustomTextStyle)
                        .setDialogStyle(R.style.AppBottomSheetDialog)
                        .setOndisMissListener(DialogInterface.OnDismissListener() {
                            // This runs on every dismissal, including the dismiss calls made by
                            // the arrow and text handlers below.
                            BuilderUtils.showToast(this@RequestmoneycoreActivity, "Dialog dismiss called")
                        })
                        .setCrossButtonVisibility(View.GONE)
                        .setTitleVisibility(View.GONE).setDividerVisibility(View.GONE)
                        .buildCustomViewBottomSheetDialog().setView(view).build()
                    dialog.show()

                    //Click listeners of add to fav
                    val rightArrow = view.findViewById(R.id.requestmoneyarrow_button_right) as ImageView
                    rightArrow.setOnClickListener{
                        // The sheet is dismissed before the router is called, so the dismiss
                        // listener's toast fires in both tap paths.
                        dialog.dismiss()
                        RequestmoneycoreRouter.setFavDependecy(this@RequestmoneycoreActivity)
                    }
                    val favText = view.findViewById(R.id.requestmoneyfav_text_view) as TextView
                    // The text does exactly what the arrow does, so either one is a tap target for
                    // adding a favourite.
                    favText.setOnClickListener{
                        dialog.dismiss()
                        RequestmoneycoreRouter.setFavDependecy(this@RequestmoneycoreActivity)
                    }
                }
            }
        })
    }

}
