/*
 * Hosts the agent cash-out screen. On creation it registers itself with CashoutagentcoreRouter,
 * places a CashoutagentcoreFragment and a ScanqrFragment in two separate containers, and builds
 * the toolbar. A scanned QR result that arrives through onScanQRSuccess goes straight to the
 * cash-out fragment. The toolbar's favourite menu item opens a bottom dialog. Both fragments are
 * created with the activity, so the instance returned by getFragment is the one added to the
 * layout.
 */
package com.evdelia.cashoutagentcore.cashoutagentcore

import android.os.Bundle
import android.view.View

import com.evdelia.cashoutagentcore.CashoutagencoreMoreBottomDialog
import com.evdelia.cashoutagentcore.CashoutagentcoreManageFavoriteViewCallback
import com.evdelia.cashoutagentcore.CashoutagentcoreRouter
import com.evdelia.cashoutagentcore.R
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.mobiquityscanqrcore.scanqr.ScanqrFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.ToolbarEventListener

import kotlinx.android.synthetic.main.cashoutagentcore_activity.*

open class CashoutagentcoreActivity : MobiquityBaseActivity<MobiquityBaseViewModel>(), CashoutagentcoreViewCallback, CashoutagentcoreManageFavoriteViewCallback {

    // Created once per activity instance. getFragment and onScanQRSuccess both depend on this
    // being the same fragment that onCreate adds to the container.
    private var fragment =CashoutagentcoreFragment()
    private var scanqrFragment =  ScanqrFragment()
     override fun goToManageFavorite() {
         CashoutagentcoreRouter.setFavDependecy(this)
     }
    override fun onScanQRSuccess(mobilenumber: String) {
        fragment.onScanQRSuccess(mobilenumber)
    }

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun getLayoutId(): Int {
        return R.layout.cashoutagentcore_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        // The router keeps a reference to this activity for manage-favourite calls. The same
        // instance is registered again below for transfer-stock calls.
        CashoutagentcoreRouter.setManageFavoriteViewCallback(this)

        val window = window
        val decorView = window.decorView
        // Plain assignment replaces any other system UI flags that were set. The light-status-bar
        // flag gives dark icons on the white status bar set above.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment , R.id.framelayout_cashoutagent_fragmentContainer)
        ActivityUtils.addFragmentToActivity(supportFragmentManager, scanqrFragment , R.id.framelayout_scanqr_fragmentContainer)
        CashoutagentcoreRouter.setTransferstockViewCallBack(this)

        setupToolbar()

    }

    private fun setupToolbar() {
        cashoutagentNavigationbar.setTitleText(getString(R.string.cashoutagent_withdraw_cash))
        cashoutagentNavigationbar.setTextSize(Utils.getDimensionSize(R.dimen.cashoutagent_title_size).toFloat())
        cashoutagentNavigationbar.setTitleTextColor(resources.getColor(R.color.cashoutagent_screen_titlecolor))
        cashoutagentNavigationbar.isTextAlignmentCenter(true)
        cashoutagentNavigationbar.setToolbarIcon(resources.getDrawable(R.drawable.cashoutagent_back_icon))
        cashoutagentNavigationbar.setToobarColor(resources.getColor(R.color.cashoutagent_toolbar_background))
        cashoutagentNavigationbar.toolbarImageView.setOnClickListener {
            onBackPressed()

        }
        cashoutagentNavigationbar.setMenus(R.menu.cashoutagent_menu_view)

        cashoutagentNavigationbar.setEventListener(object : ToolbarEventListener {

            override fun onMenuClicked(itemId: Int) {

                // Only the favourite item reacts; any other menu id is ignored.
                if (itemId== R.id.cashoutagentfavourite) {

                    val shareBottomSheet = CashoutagencoreMoreBottomDialog()
                    shareBottomSheet.show(supportFragmentManager, "MoreBottomDialog")

                }
            }
        })


    }

    // Returns null, so this screen supplies no view model of its own through this method.
    override fun getViewModel(): BaseViewModel? {
        return null
    }


}
