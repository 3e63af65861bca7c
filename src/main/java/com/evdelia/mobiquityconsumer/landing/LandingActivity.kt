/*
 * Hosts the signed-in landing screen: a side drawer menu, a toolbar, a bottom navigation bar with
 * a floating pay button, and one fragment container whose content is swapped per tab. onCreate
 * registers routes and the drawer callback before super.onCreate, then styles the status bar,
 * bottom bar and toolbar, adds the home fragment, and may jump to a tab named by the
 * BOTTOM_MENU_ID extra. Each tab handler restyles the status bar and toolbar, sets the shared
 * `fragment` field, then calls loadFragment, which replaces the container and records the fragment
 * in fragMap. The `fragment` field is what getFragment returns and where the logout loading
 * indicator is shown. Logout goes through a confirmation sheet that subscribes to the logout SDK's
 * streams before starting the request.
 */
package com.evdelia.mobiquityconsumer.landing

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.dbxpaccountsdk.AccountSDK
import com.evdelia.dbxpaccountsdk.account.model.AccountDependency
import com.evdelia.dbxpaccountsdk.transactions.ExportDialogFragment
import com.evdelia.logoutselfrmacore.LogoutselfrmacoreSDK
import com.evdelia.mobiquityconsumer.MobiquityconsumerApplication
import com.evdelia.mobiquityconsumer.R
import com.evdelia.mobiquityconsumer.accountdetails.AccountdetailsRouter
import com.evdelia.mobiquityconsumer.data.AppSharedPreference
import com.evdelia.mobiquityconsumer.home.HomeRouter
import com.evdelia.mobiquityconsumer.logout.LogoutRouter
import com.evdelia.mobiquityconsumer.menu.MenuRouter
import com.evdelia.mobiquityconsumer.orderhistory.OrderhistoryRouter
import com.evdelia.mobiquityconsumer.qrcode.QrcodeRouter
import com.evdelia.mobiquityconsumer.router.AppRouter
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.mobiquityconsumer.util.Utility
import com.evdelia.mobiquityconsumer.walletbalance.WalletbalancecoreRouter
import com.evdelia.mobiquityconsumerhomecore.home.HomeFabBottomNavigationView
import com.evdelia.mobiquityconsumerhomecore.home.HomeFragment
import com.evdelia.mobiquityconsumerhomecore.home.HomeUtility
import com.evdelia.mobiquityconsumerhomecore.menu.MenuFlowCallBack
import com.evdelia.mobiquityconsumerhomecore.menu.MenuView
import com.evdelia.mobiquityqrfmacore.generateqr.GenerateqrFragment
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.DialogConfirmationBottomSheet
import com.evdelia.mobiquityuilibrary.genericutils.Genericutils
import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.transactionhistoryfma.TransactionhistoryRouter
import com.evdelia.transactionhistoryfma.orderhistory.OrderhistoryFragment
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.ToolbarEventListener
import com.evdelia.walletbalancecore.walletbalance.WalletbalanceFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import androidx.drawerlayout.widget.DrawerLayout.DrawerListener
import kotlinx.android.synthetic.main.landing_activity.*

open class  LandingActivity() : MobiquityBaseActivity<MobiquityBaseViewModel>() {
    // Instance of the home page
    private var homefragment = HomeFragment()
    // Instance for Generate QR Page
    private var qrfragment = GenerateqrFragment()
    // Instance for HomeRouter
    private val homeRouter = HomeRouter(this)

    // Keyed by the tag passed to loadFragment (and "homefragment" from onCreate); a reused tag
    // overwrites its entry and nothing is ever removed, so it holds the last fragment shown under
    // each tag.
    var fragMap = HashMap<String,Fragment>()

    // Shared title buffer: each branch sets it before toolbarSetup or setToolBarText reads it,
    // since neither takes a title argument; setting it afterwards would leave the previous
    // screen's title.
    var tootlbarText = ""

    // Null when the intent has no extras, 0 when extras lack the key; openOrderHistory resets it
    // to null after use, so only the first transaction open after launch gets the requested tab.
    var selectedBottomMenu: Int?= null

    // type of fragment : BaseFragment
    private var fragment: BaseFragment<*> = homefragment

    // Live Call back for Bottom navigation menu
    private val mOnNavigationItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener { item: MenuItem ->
        when (item.itemId) {
            // The empty item sits under the floating pay button and runs the same merchant payment
            // check as the button.
            R.id.emptyItem -> {
                // on pay with qr clicked redirect to pay merchant naviation
                onStartPaymerchant()
                return@OnNavigationItemSelectedListener true
            }
            R.id.homeNavigation -> {
                setStatusBarColor(Color.parseColor(ColorUtils.getColorDataModel().primaryColor))
                // Title is the home label, one space, then the user's first name.
                tootlbarText =  resources.getString(R.string.home_toolbar_label) + " " + PlatformDataManager.getUserDataModel().firstName
                toolbarSetup(R.menu.home_toolbar, resources.getColor(R.color.home_toolbar_text_color), R.drawable.home_toolbar_drawer_icon)
                // Assigned before the swap so getFragment and the logout loading indicator target
                // the fragment now on screen; the same homefragment instance is reused on every
                // return.
                fragment = homefragment
                homeRouter.startHome()
                loadFragment(homefragment, "homefragment")
                return@OnNavigationItemSelectedListener true
            }
            R.id.homeNavigationQr -> {
                setStatusBarColor(resources.getColor(R.color.white))
                tootlbarText =  resources.getString(R.string.staticqr_toolbar_title)
                toolbarSetup(R.menu.qr_toolbar, resources.getColor(R.color.qrcode_toolbartext_color), R.drawable.qr_toolbar_drawable_icon)
                // Runs after toolbarSetup because that method paints the toolbar with the primary
                // color; reversing the order would leave the primary color.
                homeToolbar.toolbar.setBackgroundColor(resources.getColor(R.color.white))
                // router :QrCode Router
                val staticRouter = QrcodeRouter()
                fragment = qrfragment
                staticRouter.initStaticQrCode()

                loadFragment(qrfragment, "myqr")
                return@OnNavigationItemSelectedListener true
            }
            R.id.homeNavigationWallet -> {
                openWalletStatements()
                return@OnNavigationItemSelectedListener true
            }
            R.id.homeNavigationTransaction -> {
                openOrderHistory(selectedBottomMenu)
                return@OnNavigationItemSelectedListener true
            }
        }
        // Unknown item IDs return false, so the bar does not mark them selected.
        return@OnNavigationItemSelectedListener false
    }

    // Only title, alignment and menu are rebuilt; the menu is cleared first so items left by the
    // previous tab are dropped. Colors, icon, text size and listeners stay as they were, which is
    // why openWalletStatements styles the toolbar separately afterwards.
    private fun setToolBarText(menuId : Int) {
        homeToolbar.toolbar.menu.clear()
        homeToolbar.setTitleText(tootlbarText)
        homeToolbar.isTextAlignmentCenter(true)
        homeToolbar.setMenus(menuId)
    }

    // System bar background drawing must be on and translucent status off for statusBarColor to
    // apply. The last assignment replaces every other systemUiVisibility flag and requests dark
    // status icons for any color passed, the primary color included.
    private fun setStatusBarColor(color: Int) {
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // finally change the color
        window.statusBarColor = color
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        // Every value stored in `fragment` must be a MobiquityBaseFragment, or this cast throws
        // ClassCastException.
        return fragment as MobiquityBaseFragment<*>
    }

    override fun getLayoutId(): Int {
        return R.layout.landing_activity
    }

    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    // Builds but does not show the sheet; the drawer's logout entry passes it to
    // Genericutils.showConfirmationBottomSheet. On OK a new logout SDK is created, the KYC alert
    // flag is reset so the upload-document dialog can appear again on the next landing, and
    // bindLogoutView subscribes before initWithoutLaunch and onLogoutClicked start the request.
    // Cancel does nothing further.
    fun getConfirmationBottomSheet(): DialogConfirmationBottomSheet{
        val message = resources.getString(R.string.logout_message_label)
        val okButtonText = resources.getString(R.string.logout_ok_action_label)
        val okButtonColor = resources.getColor(R.color.bottomsheetdialog_button_primarytext_color)
        val confirmationBottomSheetDialog = DialogConfirmationBottomSheet(message, R.drawable.logout_title_icon, okButtonText, okButtonColor)
        val cancelButtonText = resources.getString(R.string.logout_cancel_action_label)
        val cancelButtonColor = resources.getColor(R.color.bottomsheetdialog_button_secodarytext_color)
        confirmationBottomSheetDialog.cancelButtonText = cancelButtonText
        confirmationBottomSheetDialog.cancelButtonColor = cancelButtonColor
        confirmationBottomSheetDialog.onOkClicked = {
            val sdk = LogoutselfrmacoreSDK()
            MobiquityconsumerApplication.instance.isAlertAlreadyShown = false
            bindLogoutView(sdk)
            sdk.initWithoutLaunch()
            sdk.getLogoutselfrmaViewModel().onLogoutClicked()
        }
        confirmationBottomSheetDialog.onCancelClicked = {
        }
        return confirmationBottomSheetDialog
    }

    // Called from onCreate when the regulatory profile is not full KYC. showDialog runs before the
    // setters, so title, message, icon and buttons are applied to a dialog already on screen. OK
    // opens account details; cancel does nothing.
    fun showUploadDocumentDialog(){
        val installMsg: String = resources.getString(
            R.string.uploaddocument_message_label
        )
        val class_name: Activity = this
        val materialDialog = MaterialDialog(object : AlertDialogListener {
            override fun onOkClick() {
                val accoutDetailsRouter = AccountdetailsRouter();
                accoutDetailsRouter.openAccountDetails()
            }

            override fun onCancelClick() {
            }
        })
        materialDialog.showDialog(class_name)
        materialDialog.showHideCloseIcon(false)
        materialDialog.setTitle(resources.getString(R.string.uploaddocument_warning_title))
        materialDialog.setMessage(installMsg)
        materialDialog.setDialogIcon(
            resources.getDrawable(R.drawable.requestmoney_warning_icon))
        materialDialog.setOkButtonText(
            resources.getString(
                R.string.home_dialog_upgradekyc_upgrade_text
            ))
        materialDialog.setCancelButtonText(
            resources.getString(
                R.string.login_appupdate_later_label
            ))
        materialDialog.setRoundButtonTextColor(resources.getColor(R.color.white))
        materialDialog.setTitleTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        materialDialog.setMessageTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
    }

    // Every stream is subscribed on the computation scheduler and observed on the main thread, and
    // each subscription is kept in compositeDisposable. Success, error and throwable emissions all
    // call LogoutRouter.logoutUser, so the user leaves the session whatever the server answers.
    // Each OK tap adds four more subscriptions for its own SDK instance.
    @SuppressLint("CheckResult")
    private fun bindLogoutView(logoutselfrmacoreSDK: LogoutselfrmacoreSDK) {
        compositeDisposable.add(
            logoutselfrmacoreSDK.getLogoutselfrmaViewModel().successlogoutResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    LogoutRouter.logoutUser(this)
                }
        )

        compositeDisposable.add(
            logoutselfrmacoreSDK.getLogoutselfrmaViewModel().errorlogoutResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    LogoutRouter.logoutUser(this)
                }
        )

        compositeDisposable.add(
            logoutselfrmacoreSDK.getLogoutselfrmaViewModel().throwablelogoutResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    LogoutRouter.logoutUser(this)
                }
        )

        compositeDisposable.add(
            logoutselfrmacoreSDK.getLogoutselfrmaViewModel().getShowLoading().subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    {

                        if (it) {
                            // Uses the `fragment` field as it is when the value arrives, so the
                            // indicator follows tab changes made during logout.
                            fragment.showLoading()

                        } else {

                            fragment.hideLoading()
                        }
                    })

        )

    }

    // Routes, feature routing, session-expiry checking and the drawer callback are set up before
    // super.onCreate. Drawer entries are matched by comparing the chosen label with string
    // resources; a label matching none is ignored after the drawer closes.
    override fun onCreate(savedInstanceState: Bundle?) {


        AppRouter.registerRoutesFromLanding(this)
        Utility.routeFeatures(this)
        CoreSDK.getInstance().setSessionExpiryCheckReq(true)
        MenuRouter.setHamburgerMenuJson()

        MenuRouter.startMenu(object : MenuFlowCallBack {
            override fun onMenuClicked(menuSelected: String) {
                // The drawer closes with no listener before any action, clearing a listener left
                // by an earlier close.
                closeDrawer(null)
                if (menuSelected == CoreSDK.getInstance().context.getString(R.string.menu_drawer_payment_methods)) {
                    AppRouter.openNDPCPaymentMethod(this@LandingActivity)
                }else if(menuSelected == CoreSDK.getInstance().context.getString(R.string.menu_drawer_pending_transaction)) {
                    AppRouter.openPendingTransctions(this@LandingActivity)
                }else if(menuSelected == CoreSDK.getInstance().context.getString(R.string.menu_drawer_logout)){
                            Genericutils.showConfirmationBottomSheet(this@LandingActivity, getConfirmationBottomSheet())
                }else if(menuSelected == CoreSDK.getInstance().context.getString(R.string.menu_drawer_settings)){
                    AppRouter.openSettingsListing(this@LandingActivity)
                }else if(menuSelected == CoreSDK.getInstance().context.getString(R.string.menu_drawer_contact_support)){
                    AppRouter.openContactSupport(this@LandingActivity)
                }else if(menuSelected == CoreSDK.getInstance().context.getString(R.string.menu_drawer_referral_code)){
                    AppRouter.openReferralCode(this@LandingActivity)
                }else if(menuSelected == CoreSDK.getInstance().context.getString(R.string.menu_drawer_loyalty)){
                    AppRouter.openLoyalty(this@LandingActivity)
                }
            }
        })
        super.onCreate(savedInstanceState)
        // Only values 3, 4 and 5 lead anywhere in handleTransaction; 0 and null leave the home tab
        // showing.
        selectedBottomMenu = intent.extras?.getInt("BOTTOM_MENU_ID", 0)

        setStatusBarColor(Color.parseColor(ColorUtils.getColorDataModel().primaryColor))
        setupButtonNavigatioUI()
        setBottomSheetUI()
        tootlbarText =  resources.getString(R.string.home_toolbar_label) + " " + PlatformDataManager.getUserDataModel().firstName
        toolbarSetup(R.menu.home_toolbar, resources.getColor(R.color.home_toolbar_text_color),R.drawable.home_toolbar_drawer_icon)

        // The home fragment is added rather than replaced as first content and recorded under the
        // key the home tab uses in loadFragment.
        ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.framelayout_home_fragmentContainer)
        fragMap.put("homefragment", fragment)

        // Remember the mobile number of the logged-in user
        AppSharedPreference.putString(AppSharedPreference.Key.ALREADY_LOGGEDIN_USER, PlatformDataManager.getMoneyUserInfo().userMobileNumber)
        bindAccountDetails()
        // Runs after the home fragment is in place, so a requested tab replaces it through the
        // navigation listener.
        handleTransaction(selectedBottomMenu)
        // The flag is set before showing, so the dialog appears at most once per application
        // instance until logout OK clears it; any profile other than "FULL_KYC", including null,
        // triggers it.
        if(!MobiquityconsumerApplication.instance.isAlertAlreadyShown){
            val kycStatus = MoneyPlatformDataManager.getRegulatoryProfile()
            if(kycStatus != "FULL_KYC"){
                MobiquityconsumerApplication.instance.isAlertAlreadyShown = true
                showUploadDocumentDialog()
            }
        }

    }

    // Setting selectedItemId fires the listener from setupButtonNavigatioUI, which loads the
    // screen; isChecked only marks the item. Example: extra 5 checks position 4, then the listener
    // calls openOrderHistory(5) from the field. Value 3 checks position 3 and opens the wallet
    // tab.
    private fun handleTransaction(selectedBottomMenu: Int?) {
        if(selectedBottomMenu != null && (selectedBottomMenu == 4 || selectedBottomMenu == 5)) {
            findViewById<HomeFabBottomNavigationView>(R.id.navigationView).menu.getItem(4).isChecked = true
            findViewById<HomeFabBottomNavigationView>(R.id.navigationView).selectedItemId=  R.id.homeNavigationTransaction
        } else if(selectedBottomMenu != null && selectedBottomMenu == 3) {
            findViewById<HomeFabBottomNavigationView>(R.id.navigationView).menu.getItem(selectedBottomMenu).isChecked = true
            findViewById<HomeFabBottomNavigationView>(R.id.navigationView).selectedItemId=  R.id.homeNavigationWallet
        }
    }

    // Clicking the profile block in the drawer closes the drawer and opens account details.
    fun bindAccountDetails(){
        val profileView = findViewById<MenuView>(R.id.menu_profile_view)
        val accountIcon = profileView.findViewById<RelativeLayout>(R.id.profileLayout)
        accountIcon.setOnClickListener {
            closeDrawer(null)
            val accoutDetailsRouter = AccountdetailsRouter();
            accoutDetailsRouter.openAccountDetails()
        }
    }

    private fun setupButtonNavigatioUI() {
        // Checked and unchecked enabled items get colorPrimary and the default color respectively;
        // setBottomSheetUI installs the same listener again.
        findViewById<HomeFabBottomNavigationView>(R.id.navigationView).setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)
            findViewById<HomeFabBottomNavigationView>(R.id.navigationView).itemTextColor = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_checked), intArrayOf(android.R.attr.state_enabled, android.R.attr.state_checked)), intArrayOf(resources.getColor(R.color.home_bottom_default_color), resources.getColor(R.color.colorPrimary)))
    }

    // Clears any listener left by closeDrawer so it does not fire during this open.
    fun openDrawer() {
      findViewById<DrawerLayout>(R.id.menu_drawerLayout).setDrawerListener(null)
      findViewById<DrawerLayout>(R.id.menu_drawerLayout).openDrawer(GravityCompat.START)

    }

    // The given listener replaces any earlier one; null removes it. All open drawers close.
    fun closeDrawer(listener: DrawerListener?) {
        findViewById<DrawerLayout>(R.id.menu_drawerLayout).setDrawerListener(listener)
        findViewById<DrawerLayout>(R.id.menu_drawerLayout).closeDrawers()
    }

    // Background is always the primary color, so the QR and transaction tabs paint white
    // afterwards. The icon always opens the drawer, and the listener installed here ignores menu
    // clicks, replacing any earlier one; openOrderHistory installs its own after calling this.
    private fun toolbarSetup(menuId: Int, toolbarTextColor: Int, toolbarIcon : Int) {
        homeToolbar.setToobarColor(Color.parseColor(ColorUtils.getColorDataModel().primaryColor))
        homeToolbar.setToolbarIcon(resources.getDrawable(toolbarIcon))
        homeToolbar.toolbar.menu.clear()
        homeToolbar.setMenus(menuId)
        homeToolbar.setTitleText(tootlbarText)
        homeToolbar.isTextAlignmentCenter(true)
        homeToolbar.setTextSize(Utils.getDimensionSize(R.dimen.home_toolbar_textsize).toFloat())
        homeToolbar.setTitleTextColor(toolbarTextColor)
        homeToolbar.toolbarImageView.setOnClickListener {
            openDrawer()
        }
        homeToolbar.setEventListener(object : ToolbarEventListener {
            override fun onMenuClicked(itemId: Int) {

            }
        })

    }

    // Applied after setToolBarText; its status bar color overrides the white set at the start of
    // openWalletStatements. Text size and the icon click handler stay as the previous tab left
    // them.
    private fun setWalletBalanceToolbar(){
        homeToolbar.setToobarColor(resources.getColor(R.color.walletBalance_background_colour))
        homeToolbar.setToolbarIcon(resources.getDrawable(R.drawable.walletbalance_hamburger_icon))
        window.setStatusBarColor(resources.getColor(R.color.walletBalance_background_colour))
        homeToolbar.setTitleTextColor(resources.getColor(R.color.black))
    }
    // The icon is copied from its constant state and mutated so the white multiply filter does not
    // tint other users of the shared drawable; if constantState is null the button gets no image.
    private fun setBottomSheetUI() {
        findViewById<HomeFabBottomNavigationView>(R.id.navigationView).visibility = View.VISIBLE
        findViewById<HomeFabBottomNavigationView>(R.id.navigationView).setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)
        findViewById<FloatingActionButton>(R.id.fab).contentDescription = "payMerchant"
        findViewById<FloatingActionButton>(R.id.fab).setBackgroundColor(resources.getColor(R.color.colorPrimary))
        val drawable = resources.getDrawable(R.drawable.home_pay_icon)
        val wrappedDrawable = drawable.constantState?.newDrawable()
        wrappedDrawable?.mutate()?.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY)

        findViewById<FloatingActionButton>(R.id.fab).setImageDrawable(wrappedDrawable)
        setupFab()
    }

    private fun setupFab() {
        findViewById<FloatingActionButton>(R.id.fab).setOnClickListener {
            onStartPaymerchant()
        }
    }

    // Of the three callbacks given with service code "MERCHPAY", the first starts the payment and
    // the other two show a KYC upgrade error or a generic error, always on homefragment even when
    // another tab is on screen.
    private fun onStartPaymerchant(){
        HomeUtility.handleServiceCodeDisplay("MERCHPAY", {
            AppRouter.startPayMerchant(this)
        }, {
            homefragment.showUpgradeKYCError()
        }, {
            homefragment.showError()
        })
    }

    /**
     * @param [fragment] is instance of the Fragment
     * @param [fragmentName] used to maintain the list of fragment used in @see fragMap
     * Real fragment swap is done from here
     */
    private fun loadFragment(fragment: Fragment, fragmentName: String) {
        // replace removes the current fragment from the container and nothing goes on the back
        // stack; commit is asynchronous while fragMap is updated at once, and commit after state
        // is saved throws IllegalStateException.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.framelayout_home_fragmentContainer, fragment, fragmentName)
        transaction.commit()
        fragMap[fragmentName] = fragment
    }

    override fun onBackPressed() {
        // Back never pops tabs, since loadFragment keeps no back stack; exit is handled by the
        // double-press helper.
        Utility.exitOnDoublePressBack(this)
    }

    // Item 0 of the current toolbar menu gets the selected icon when the count is above zero,
    // otherwise the plain one; an empty menu makes getItem throw.
    fun updateColorOfFilterIcon(filterCount: Int) {
        if(filterCount >0) {
            homeToolbar.toolbar.getMenu().getItem(0).setIcon(resources.getDrawable(R.drawable.transaction_filter_icon_selected))
        }else{
            homeToolbar.toolbar.getMenu().getItem(0).setIcon(resources.getDrawable(R.drawable.transaction_filter_icon))
        }
    }
    // Refreshes the drawer's profile initials on every resume, so name changes made on other
    // screens show on return; the null check skips layouts without the view.
    override fun onResume() {
        super.onResume()
        var profileIcon = findViewById<MenuView>(R.id.menu_profile_view)
        if(profileIcon != null){
            profileIcon.displayProfilePic(MobiquityUtils.getNameInitials(PlatformDataManager.getUserDataModel().firstName, PlatformDataManager.getUserDataModel().lastName))
        }
    }
    // Status bar and title are set first, then the wallet styling overrides colors; the dependency
    // is registered before a new WalletbalanceFragment is created and loaded.
    fun openWalletStatements() {
        setStatusBarColor(resources.getColor(R.color.white))
        tootlbarText = resources.getString(R.string.wallet_toolbar_label)
        setToolBarText(R.menu.wallet_toolbar)
        setWalletBalanceToolbar()
        WalletbalancecoreRouter.setWalletBalanceDependency(this)

        fragment = WalletbalanceFragment()
        loadFragment(fragment, "walletBalanceFragment")
    }
    // The dependency is set before the fragment is created. The filter item opens order or wallet
    // filters by isOrderHistory; the statement item acts only in wallet mode, exporting with the
    // initial wallet's currency and type.
    fun openOrderHistory(selectedTab:Int?) {
        setStatusBarColor(resources.getColor(R.color.white))
        tootlbarText = resources.getString(R.string.home_navigation_transactions_text)
        toolbarSetup(R.menu.transaction_menus, resources.getColor(R.color.qrcode_toolbartext_color), R.drawable.qr_toolbar_drawable_icon)
        homeToolbar.toolbar.setBackgroundColor(resources.getColor(R.color.white))
        val transactionhistoryRouter = OrderhistoryRouter()
        transactionhistoryRouter.setOrderHistoryDependency(this,selectedTab)
        fragment = OrderhistoryFragment()
        homeToolbar.setEventListener(object : ToolbarEventListener{
            override fun onMenuClicked(itemId: Int) {
                if (itemId == R.id.menuOrderFilter) {
                    if(TransactionhistoryRouter.transactionhistoryDependency.isOrderHistory) {
                        TransactionhistoryRouter.openTransactionHistoryFilters()
                    }else {
                        TransactionhistoryRouter.openWalletHistoryFilters()
                    }
                }
                if (itemId == R.id.menuWalletStatement) {
                    if(!TransactionhistoryRouter.transactionhistoryDependency.isOrderHistory) {
                        val deps = AccountDependency()
                        val wallet = Genericutils.setInitialWalletValue()
                        deps.currencyId = wallet.walletCurrencyCode
                        deps.walletType = wallet.walletTypeId
                        AccountSDK.setExportDependency(deps)
                        val exportDialog = ExportDialogFragment()
                        exportDialog.show(supportFragmentManager, ExportDialogFragment::class.simpleName)
                    }
                }
            }
        })

        loadFragment(fragment,"orderhistorycoreFragment")

        // Cleared so later taps on the transaction tab pass null instead of the tab from the
        // launching intent.
        selectedBottomMenu = null
    }

    // Unlike handleTransaction, this only marks position 4 or 3 as checked without firing the
    // listener, and value 5 is ignored.
    fun handleBottomTabs(selectedBottomMenu: Int?) {
        if(selectedBottomMenu != null && selectedBottomMenu == 4) {
            findViewById<HomeFabBottomNavigationView>(R.id.navigationView).menu.getItem(selectedBottomMenu).isChecked = true
        } else if(selectedBottomMenu != null && selectedBottomMenu == 3) {
            findViewById<HomeFabBottomNavigationView>(R.id.navigationView).menu.getItem(selectedBottomMenu).isChecked = true
        }
    }

    // Item 1 of the toolbar menu gets the selected export icon only for tab 1; every other tab
    // gets the unselected icon.
    fun updateExportIconColor(selectedTab:Int) {
        if(selectedTab == 1) {
            homeToolbar.toolbar.getMenu().getItem(1).setIcon(resources.getDrawable(R.drawable.transaction_export_selected_icon))
        }else{
            homeToolbar.toolbar.getMenu().getItem(1).setIcon(resources.getDrawable(R.drawable.transaction_export_unselected_icon))
        }
    }

}
