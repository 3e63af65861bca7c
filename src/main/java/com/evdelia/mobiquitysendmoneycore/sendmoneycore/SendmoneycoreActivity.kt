/*
 * Hosts the main send-money screen. On creation it gives the status bar a white background with
 * dark icons and adds two fragments into two separate containers: the held SendmoneycoreFragment
 * and a new ScanqrFragment. It then sets up the toolbar. The toolbar's icon acts as back. Its
 * favourite menu item opens a bottom sheet, and tapping either the arrow or the text in that sheet
 * closes it and hands this activity to SendmoneyRouter.setFavDependecy.
 */
package com.evdelia.mobiquitysendmoneycore.sendmoneycore

import android.os.Bundle
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.formbuildercore.utils.BuilderUtils
import com.evdelia.mobiquityscanqrcore.scanqr.ScanqrFragment
import com.evdelia.mobiquitysendmoneycore.R
import com.evdelia.mobiquitysendmoneycore.SendmoneyRouter
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.bottomsheetdialog.BottomSheetDialogBuilder
import com.evdelia.uisdk.toolbar.CustomToolBar
import com.evdelia.uisdk.toolbar.ToolbarEventListener

class SendmoneycoreActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    /**
     * The single fragment instance that getFragment returns to the base class and that onCreate
     * places in the send-money container, so both refer to the same object.
     */
    private var fragment = SendmoneycoreFragment()

    override fun getLayoutId(): Int {
        return R.layout.sendmoneycore_activity
    }

    /**
     * No view model is supplied to the base class for this screen.
     */
    override fun getViewModel(): BaseViewModel? = null

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        val decorView = window.decorView
        // The light-status-bar flag draws dark status icons, which keeps them visible on the white
        // bar set just above.
        val uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        decorView.systemUiVisibility = uiOptions
        // The two fragments go into different containers, so the QR scanner sits alongside the
        // send-money fragment instead of replacing it.
        ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment,
                R.id.framelayout_sendmoney_fragmentContainer)
        ActivityUtils.addFragmentToActivity(supportFragmentManager, ScanqrFragment(),
                R.id.framelayout_scanqr_fragmentContainer)
        this.setupToolbar()
    }

    /**
     * Each setter looks the toolbar up again by the same id. The title is centred with a set size
     * and colour, and the back icon and background colour come from resources.
     */
    private fun setupToolbar() {
        this.findViewById<CustomToolBar>(R.id.sendmoneyNavigationbar)
                .setTitleText(this.resources.getString(R.string.sendmoney_title_text))

        this.findViewById<CustomToolBar>(R.id.sendmoneyNavigationbar)
                .setTextSize(Utils.getDimensionSize(R.dimen.sendmoney_title_size).toFloat())

        this.findViewById<CustomToolBar>(R.id.sendmoneyNavigationbar)
                .setTitleTextColor(this.resources.getColor(R.color.sendmoney_screen_titlecolor))

        this.findViewById<CustomToolBar>(R.id.sendmoneyNavigationbar).isTextAlignmentCenter(true)

        this.findViewById<CustomToolBar>(R.id.sendmoneyNavigationbar)
                .setToolbarIcon(this.resources.getDrawable(R.drawable.sendmoney_back_icon))

        this.findViewById<CustomToolBar>(R.id.sendmoneyNavigationbar)
                .setToobarColor(this.resources.getColor(R.color.sendmoney_toolbar_background))

        val menuItem = this.findViewById<CustomToolBar>(R.id.sendmoneyNavigationbar)

        // The toolbar icon routes to onBackPressed, so it behaves the same as the system back
        // action.
        menuItem.toolbarImageView.setOnClickListener {
            onBackPressed()
        }

        // Ids from this menu resource are the ones delivered to onMenuClicked below.
        this.findViewById<CustomToolBar>(R.id.sendmoneyNavigationbar)
                .setMenus(R.menu.sendmoney_menu_view)

        this.findViewById<CustomToolBar>(R.id.sendmoneyNavigationbar).setEventListener(
                object : ToolbarEventListener {

                    override fun onMenuClicked(menuId: Int) {
                        // Only the favourite item is handled. Any other menu id falls through and
                        // does nothing.
                        when (menuId) {
                            R.id.sendmoneyfavourite -> {
                            // The view is inflated without a parent because the bottom sheet
                            // attaches it through setView.
                            val dialogView = LayoutInflater.from(this@SendmoneycoreActivity).inflate(R.layout.sendmoneycore_custom_sheet,null)
                            // The sheet gets an empty title, and the title, cross button and
                            // divider are all hidden, so only the inflated custom view shows.
                            // Dismissing it shows a toast.
                            var dialog = BottomSheetDialogBuilder<Any>(this@SendmoneycoreActivity, "")
                                    .setTitleStyle(R.style.CustomTextStyle)
                                    .setDialogStyle(R.style.AppBottomSheetDialog)
                                    .setOndisMissListener(object : DialogInterface.OnDismissListener {
                                        override fun onDismiss(dialog: DialogInterface?) {
                                            BuilderUtils.showToast(this@SendmoneycoreActivity, "Dialog dismiss called")
                                        }
                                    })
                                    .setCrossButtonVisibility(View.GONE)
                                    .setTitleVisibility(View.GONE)
                                    .setDividerVisibility(View.GONE)
                                    .buildCustomViewBottomSheetDialog()
                                    .setView(dialogView).build()
                            // The click listeners are attached after show, but they live on
                            // dialogView itself, so they are in place before any tap can reach
                            // them.
                            dialog.show()
                            // The arrow and the text run identical steps. The sheet is dismissed
                            // first, and only then is this activity passed to the router.
                            dialogView.findViewById<ImageView>(R.id.arrow_button_right).setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    dialog.dismiss()
                                    SendmoneyRouter.setFavDependecy(this@SendmoneycoreActivity)
                                }

                            })
                            dialogView.findViewById<TextView>(R.id.fav_text_view).setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    dialog.dismiss()
                                    SendmoneyRouter.setFavDependecy(this@SendmoneycoreActivity)
                                }

                            })
                            }
                        }
                    }
                }
        )

    }
}
