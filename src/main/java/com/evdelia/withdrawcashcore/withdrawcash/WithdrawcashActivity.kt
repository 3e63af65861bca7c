/*
 * Hosts the withdraw cash screen, where the user chooses between withdrawing through an agent or
 * at an ATM. onCreate registers this activity with WithdrawcashRouter as the manage-favorite
 * callback, adds the agent, QR scan and ATM amount fragments to their containers, and then sets up
 * the toolbar and the two option rows. Tapping an option row recolors its label and radio icon and
 * toggles which section is visible. Switching to agent also clears the ATM amount field. The
 * toolbar's favourite menu item opens MoreBottomDialog.
 */
package com.evdelia.withdrawcashcore.withdrawcash

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.evdelia.cashoutagentcore.CashoutagentcoreRouter
import com.evdelia.cashoutagentcore.cashoutagentcore.CashoutagentcoreFragment
import com.evdelia.cashoutatmcore.CashoutatmcoreRouter
import com.evdelia.cashoutatmcore.cashoutatmamount.CashoutatmamountFragment
import com.evdelia.coresdk.base.BaseCompactActivity
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquityscanqrcore.scanqr.ScanqrFragment
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar
import com.evdelia.uisdk.toolbar.ToolbarEventListener
import com.evdelia.withdrawcashcore.ManageFavoriteViewCallback
import com.evdelia.withdrawcashcore.MoreBottomDialog
import com.evdelia.withdrawcashcore.R
import com.evdelia.withdrawcashcore.WithdrawcashRouter

class WithdrawcashActivity : BaseCompactActivity<BaseViewModel>(), ManageFavoriteViewCallback {

    override fun getViewModel(): BaseViewModel? {
        return null
    }
    /**
     * Each fragment is created once per activity instance and added in onCreate. They are kept as
     * fields so getFragment can return the agent one.
     */
    private val fragment = CashoutagentcoreFragment()
  private val atmFragment = CashoutatmamountFragment()
    private val scanqrFragment = ScanqrFragment()

    /**
     * Reached through the callback that onCreate stores in WithdrawcashRouter; it hands this
     * activity to CashoutagentcoreRouter as the favourites dependency.
     */
    override fun goToManageFavorite() {
        CashoutagentcoreRouter.setFavDependecy(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.withdrawcash_activity
    }

    /**
     * Returns the fragment hosted by this activity
     */
    override fun getFragment(): BaseFragment<*> {
        // Reports the agent fragment only; the ATM and QR scan fragments added in onCreate are not
        // returned here.
        return fragment
    }

    /**
     * This method helps to initialize view and widgets
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered first so the router's lateinit callback is set before the hosted fragments
        // are added.
        WithdrawcashRouter.setManageFavoriteViewCallback(this)

        ActivityUtils.addFragmentToActivity(
            supportFragmentManager, fragment, R.id.framelayout_withdrawcash_fragmentContainer)

        ActivityUtils.addFragmentToActivity(supportFragmentManager, scanqrFragment, R.id.framelayout_scanqr_fragmentContainer)

        ActivityUtils.addFragmentToActivity(
            supportFragmentManager, atmFragment, R.id.framelayout_cashoutatm_fragmentContainer)
        setupToolbar()
        setUpUI()

    }

    /**
     * Switches between the agent and ATM withdrawal options
     */
    private  fun  setUpUI(){
        // Agent row: the agent label turns black with a checked radio, the ATM label turns grey
        // with an unchecked radio, cashoutAgentLayout is shown and the ATM container is hidden.
        findViewById<LinearLayout>(R.id.withdrawcashlayoutAgent).setOnClickListener(View.OnClickListener {

            (findViewById(R.id.withdrawcashTvAgent) as TextView).setTextColor(resources.getColor(R.color.withdrawcash_black_color))
            (findViewById(R.id.withdrawcashIvAgent) as ImageView).setImageResource(R.drawable.withdrawcash_radio_checked)
            (findViewById(R.id.withdrawcashTvAtm) as TextView).setTextColor(resources.getColor(R.color.withdrawcash_grey_color))
            (findViewById(R.id.withdrawcashIvAtm) as ImageView).setImageResource(R.drawable.withdrawcash_radio_unchecked)

            (findViewById(R.id.cashoutAgentLayout) as RelativeLayout).visibility = View.VISIBLE
            (findViewById(R.id.framelayout_cashoutatm_fragmentContainer) as FrameLayout).visibility = View.GONE
            // Resets the ATM amount entry through CashoutatmcoreRouter's clear-amount callback
            // whenever the agent option is chosen. The ATM row's listener has no matching reset of
            // the agent side.
            CashoutatmcoreRouter.getClearAmountCallback().clearAmountEditText()

        })

        // ATM row mirrors the agent row: it swaps the colors and radio icons, hides
        // cashoutAgentLayout and shows the ATM fragment container.
        findViewById<LinearLayout>(R.id.withdrawcashlayoutAtm).setOnClickListener(View.OnClickListener {

            (findViewById(R.id.withdrawcashTvAtm) as TextView).setTextColor(resources.getColor(R.color.withdrawcash_black_color))
            (findViewById(R.id.withdrawcashIvAtm) as ImageView).setImageResource(R.drawable.withdrawcash_radio_checked)
            (findViewById(R.id.withdrawcashTvAgent) as TextView).setTextColor(resources.getColor(R.color.withdrawcash_grey_color))
            (findViewById(R.id.withdrawcashIvAgent) as ImageView).setImageResource(R.drawable.withdrawcash_radio_unchecked)

            (findViewById(R.id.cashoutAgentLayout) as RelativeLayout).visibility = View.GONE
            (findViewById(R.id.framelayout_cashoutatm_fragmentContainer) as FrameLayout).visibility = View.VISIBLE

        })
    }

    /**
     * This method helps prepare toolbar
     */
    private fun setupToolbar() {
        // Title, text size, color, alignment, back icon and background all come from
        // cashoutagentcore resources, so the toolbar shares that module's styling.
        findViewById<CustomToolBar>(R.id.withdrawcashNavigationbar).setTitleText(getString(com.evdelia.cashoutagentcore.R.string.cashoutagent_withdraw_cash))
        findViewById<CustomToolBar>(R.id.withdrawcashNavigationbar).setTextSize(Utils.getDimensionSize(com.evdelia.cashoutagentcore.R.dimen.cashoutagent_title_size).toFloat())
        findViewById<CustomToolBar>(R.id.withdrawcashNavigationbar).setTitleTextColor(resources.getColor(com.evdelia.cashoutagentcore.R.color.cashoutagent_screen_titlecolor))
        findViewById<CustomToolBar>(R.id.withdrawcashNavigationbar).isTextAlignmentCenter(true)
        (findViewById<CustomToolBar>(R.id.withdrawcashNavigationbar)).setToolbarIcon(resources.getDrawable(com.evdelia.cashoutagentcore.R.drawable.cashoutagent_back_icon))
        findViewById<CustomToolBar>(R.id.withdrawcashNavigationbar).setToobarColor(resources.getColor(com.evdelia.cashoutagentcore.R.color.cashoutagent_toolbar_background))
        // The toolbar icon acts as back navigation.
        findViewById<CustomToolBar>(R.id.withdrawcashNavigationbar).getToolbarImageView().setOnClickListener {
            this.onBackPressed()
        }


        // The menu resource comes from cashoutagentcore; only its favourite item is handled below,
        // and any other id is ignored.
        findViewById<CustomToolBar>(R.id.withdrawcashNavigationbar).setMenus(com.evdelia.cashoutagentcore.R.menu.cashoutagent_menu_view)
        findViewById<CustomToolBar>(R.id.withdrawcashNavigationbar).setEventListener(object : ToolbarEventListener {
            override fun onMenuClicked(menuItemId: Int) {
                if (menuItemId == com.evdelia.cashoutagentcore.R.id.cashoutagentfavourite) {
                    // A new MoreBottomDialog is created on each tap and shown under the tag
                    // "MoreBottomDialog".
                    val bottomSheet = MoreBottomDialog()
                    bottomSheet.show(supportFragmentManager, "MoreBottomDialog")
                }
            }
        })




    }

}
