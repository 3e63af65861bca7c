/*
 * Runs the home screen: an activity with no view model that holds a toolbar, a bottom navigation
 * bar with a floating button, a navigation drawer and one HomeFragment in a container. onCreate
 * registers the menu callback before super.onCreate, then styles the status bar, bottom bar and
 * toolbar, and attaches or reuses the fragment. The toolbar icon opens the drawer, any menu
 * selection closes it, and bottom bar taps go to HomeSDK's home flow callback. Each resume redraws
 * the profile initials from the current user data.
 */
package com.evdelia.mobiquityconsumerhomecore.home

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.mobiquityconsumerhomecore.HomeSDK
import com.evdelia.mobiquityconsumerhomecore.R
import com.evdelia.mobiquityconsumerhomecore.menu.MenuFlowCallBack
import com.evdelia.mobiquityconsumerhomecore.menu.MenuRouter
import com.evdelia.mobiquityconsumerhomecore.menu.MenuView
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton

class HomeActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
    /**
     * Starts as a new instance, but onCreate swaps in the fragment the fragment manager already
     * holds after recreation, so getFragment returns the attached one.
     */
    private var fragment: HomeFragment = HomeFragment()
    override fun getLayoutId(): Int {
        return R.layout.home_activity
    }

    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun getFragment(): BaseFragment<*> {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Any menu entry closes the drawer with a null listener, which also clears a listener left
        // by an earlier closeDrawer call; the selected value is not used here.
        MenuRouter.startMenu(object : MenuFlowCallBack {
            override fun onMenuClicked(menuSelected: String) {
                closeDrawer(null)
            }
        })
        super.onCreate(savedInstanceState)

        // Drawing system bar backgrounds, with the translucent flag cleared, is what lets
        // statusBarColor take effect; the light flag makes the status bar icons dark.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // parseColor throws IllegalArgumentException if the configured primary colour string
        // cannot be parsed.
        window.statusBarColor = Color.parseColor(ColorUtils.getColorDataModel().getPrimaryColor())
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setBottomSheetUI()
        toolbarSetup()
        // After recreation the container already holds the restored fragment, so reusing it avoids
        // adding a second HomeFragment on top; if the container is empty or holds another type,
        // the cast gives null and the fresh field instance is added.
        val restored = supportFragmentManager.findFragmentById(R.id.framelayout_home_fragmentContainer) as? HomeFragment
        if (restored != null) {
            fragment = restored
        } else {
            ActivityUtils.addFragmentToActivity(
                    supportFragmentManager,
                    fragment,
                    R.id.framelayout_home_fragmentContainer
            )
        }
    }

    /**
     * Clearing the listener first stops a listener passed to closeDrawer from receiving events of
     * this opening.
     */
    fun openDrawer() {
        findViewById<DrawerLayout>(R.id.menu_drawerLayout).setDrawerListener(null);
        findViewById<DrawerLayout>(R.id.menu_drawerLayout).openDrawer(GravityCompat.START);
    }

    /**
     * Returning true marks the tapped item as selected in the bottom bar.
     */
    private val mOnNavigationItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        HomeSDK.getHomeFlowCallback().onBottomMenuItemClicked(item.itemId)
        true
    }

    /**
     * The listener, if any, stays installed until the next openDrawer or closeDrawer call;
     * closeDrawers closes every open drawer.
     */
    fun closeDrawer(listener: DrawerLayout.DrawerListener?) {
        findViewById<DrawerLayout>(R.id.menu_drawerLayout).setDrawerListener(listener);
        findViewById<DrawerLayout>(R.id.menu_drawerLayout).closeDrawers();
    }

    private fun toolbarSetup() {
        findViewById<CustomToolBar>(R.id.homeToolbar).setToobarColor(Color.parseColor(ColorUtils.getColorDataModel().getPrimaryColor()))
        findViewById<CustomToolBar>(R.id.homeToolbar).setToolbarIcon(resources.getDrawable(R.drawable.home_toolbar_drawer_icon))
        findViewById<CustomToolBar>(R.id.homeToolbar).setMenus(R.menu.home_toolbar)
        findViewById<CustomToolBar>(R.id.homeToolbar).setTitleText(resources.getString(R.string.home_toolbar_label) + " " + PlatformDataManager.getUserDataModel().firstName)
        findViewById<CustomToolBar>(R.id.homeToolbar).isTextAlignmentCenter(true)
        findViewById<CustomToolBar>(R.id.homeToolbar).setTextSize(Utils.getDimensionSize(R.dimen.home_toolbar_textsize).toFloat())
        findViewById<CustomToolBar>(R.id.homeToolbar).setTitleTextColor(resources.getColor(R.color.home_toolbar_text_color))
        // The toolbar image is the only drawer opener set up in this class.
        findViewById<CustomToolBar>(R.id.homeToolbar).getToolbarImageView().setOnClickListener {
            openDrawer()
        }


    }


    private fun setBottomSheetUI() {
        // The bottom menu is inflated at runtime from the menu ID that HomeSDK provides, so its
        // items, and the IDs sent to onBottomMenuItemClicked, come from the host.
        findViewById<HomeFabBottomNavigationView>(R.id.navigationView).inflateMenu(HomeSDK.bottomNavMenuId)
        findViewById<HomeFabBottomNavigationView>(R.id.navigationView).setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)
        findViewById<FloatingActionButton>(R.id.fab).setBackgroundColor(resources.getColor(R.color.colorPrimary))

    }


    override fun onResume() {
        super.onResume()
        // The lookup guards against the profile view being absent; redrawing on every resume keeps
        // the initials in step with the current first and last name.
        if (findViewById<MenuView>(R.id.menu_profile_view) != null) {
            findViewById<MenuView>(R.id.menu_profile_view).displayProfilePic(MobiquityUtils.getNameInitials(PlatformDataManager.getUserDataModel().firstName, PlatformDataManager.getUserDataModel().lastName))
        }
    }

}
