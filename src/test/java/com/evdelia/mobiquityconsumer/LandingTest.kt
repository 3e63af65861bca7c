/*
 * Each test starts from a device where the seeded second user has logged in and the balances have
 * come. The tests switch bottom tabs, tap home tiles and views, or call AppRouter entries. They
 * then read either the fragment in the home container or the class of the next started screen.
 * AppTestSupport.nextScreen takes each started intent off the list, so every check sees only the
 * screen that its own step opened.
 */
package com.evdelia.mobiquityconsumer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.banktowalletcore.addmoney.AddmoneyActivity
import com.evdelia.billpayfmacore.billPayHome.BillPayHomeActivity
import com.evdelia.cashoutagentcore.cashoutagentcore.CashoutagentcoreActivity
import com.evdelia.clublistingfma.clublistingfma.ClublistingfmaActivity
import com.evdelia.consumerpinmanagementfmacore.changepin.ChangepinActivity
import com.evdelia.coresdk.approuter.Approuter
import com.evdelia.intrawallettransferfma.intrawallettransferfma.IntrawallettransferfmaActivity
import com.evdelia.loginfmacore.login.LoginActivity
import com.evdelia.loginfmacore.verifyuser.VerifyuserActivity
import com.evdelia.mobiquityaddbankaccount.paymentMethods.PaymentMethodActivity
import com.evdelia.mobiquityconsumer.contactsupport.ContactActivity
import com.evdelia.mobiquityconsumer.data.AppSharedPreference
import com.evdelia.mobiquityconsumer.landing.LandingActivity
import com.evdelia.mobiquityconsumer.router.AppRouter
import com.evdelia.mobiquityconsumer.util.Utility
import com.evdelia.mobiquityconsumerhomecore.home.HomeFabBottomNavigationView
import com.evdelia.mobiquityuilibrary.genericutils.Genericutils
import com.evdelia.mobiquityqrfmacore.generateqr.GenerateqrFragment
import com.evdelia.mobiquityreferralcodecore.referralcodecore.ReferralcodecoreActivity
import com.evdelia.mobiquityrequestmoneycore.requestmoneycore.RequestmoneycoreActivity
import com.evdelia.mobiquitysecuritylistingcore.security.SecurityActivity
import com.evdelia.mobiquitysecuritylistingcore.settingslisting.SettingslistingActivity
import com.evdelia.mobiquitysecurityquestioncore.setsecurity.SetsecurityActivity
import com.evdelia.mobiquitysecurityquestioncore.updatesecurity.UpdatesecurityActivity
import com.evdelia.mobiquityselfregistrationcore.register.RegisterActivity
import com.evdelia.mobiquitysendmoneycore.sendmoneycore.SendmoneycoreActivity
import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager
import com.evdelia.paymerchantfmacore.paymerchant.PaymerchantActivity
import com.evdelia.pendingtransactionfma.pendingtransaction.PendingtransactionActivity
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.rechargeother.rechargeother.RechargeotherActivity
import com.evdelia.testsupport.TestSdk
import com.evdelia.transactionhistoryfma.orderhistory.OrderhistoryFragment
import com.evdelia.transactionhistoryfma.transactionhistory.Transactionhistoryactivity
import com.evdelia.updatelanguagefma.updatelanguage.UpdatelanguageActivity
import com.evdelia.wallettobankcore.transfermoney.TransfermoneyActivity
import com.evdelia.webviewbuilderfmacore.webviewbuildercore.WebviewbuildercoreActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import com.evdelia.irechargefma.chooseInternetBiller.ChooseBillerActivity as InternetBillersActivity
import com.evdelia.tvrechargefma.chooseTVBiller.ChooseBillerActivity as TvBillersActivity

/** The landing screen after log-in: its bottom tabs, the home menu, and every flow it opens. */
@RunWith(RobolectricTestRunner::class)
class LandingTest {

    /**
     * Set anew in logIn before each test; every check in a test reads this same landing instance.
     */
    private lateinit var landing: LandingActivity

    /** Logs the second seeded user in, and waits for the home screen's balances. */
    @Before
    fun logIn() {
        AppTestSupport.newDevice()
        landing = AppTestSupport.logIn()
        // The user counts as authenticated once the landing's balances arrive. Waiting here keeps
        // the tests from running against a half-loaded home screen.
        TestSdk.idleUntil { Approuter.getIsAuthenticated() }
    }

    private fun tab(id: Int) {
        // Setting the selected item runs the navigation listener as a tap would.
        landing.findViewById<HomeFabBottomNavigationView>(R.id.navigationView).selectedItemId = id
        // Idling commits the fragment transaction before the container is read.
        ShadowLooper.idleMainLooper()
    }

    /**
     * Counts the tiles from the adapter rather than from laid-out rows, since the grid shows only
     * part of them at once.
     */
    private fun services() = landing.findViewById<RecyclerView>(R.id.homeServiceView).adapter!!.itemCount

    /**
     * The home container holds the fragment of the selected tab.
     */
    private fun shownFragment() = landing.supportFragmentManager.findFragmentById(R.id.framelayout_home_fragmentContainer)

    @Test
    fun afterLogInTheLandingScreenShowsTheBottomTabsAndTheHomeMenu() {
        val tabs = landing.findViewById<HomeFabBottomNavigationView>(R.id.navigationView).menu
        // The five tab titles in menu order, read from the menu rather than from the views.
        assertEquals(listOf("Home", "My QR", "Pay", "Wallets", "Transactions"), (0 until tabs.size()).map { tabs.getItem(it).title.toString() })
        val shown = TestSdk.texts(landing.window.decorView)
        // The shown texts form the failure message, so a missing text can be looked for among
        // them.
        assertTrue(shown.toString(), shown.containsAll(listOf("Hello Bruno", "Add money", "Transfer to bank", "Send money", "Bruno Lima")))
        // single() requires each tile to show exactly one text. serviceTile scrolls each of the
        // seven into view before it is read.
        assertEquals(listOf("Recharge", "Withdraw cash", "Pay bills", "Request money", "TV recharge", "Internet recharge", "Savings club"),
            (0 until services()).map { TestSdk.texts(AppTestSupport.serviceTile(landing, it)).single() })
        // The balances of the user's wallets are kept for the other flows.
        assertEquals(listOf("12", "13"), MoneyPlatformDataManager.getMobiquityUserWalletList().map { it.walletTypeId })
        // The log-in keeps the user's wallet type and provider, by which a scanned QR code's payment picks the wallet.
        val user = PlatformDataManager.getMoneyUserInfo()
        // Picks the wallet from the provider and pay ids that the log-in saved. "12" is the first
        // of the two wallet types checked above.
        assertEquals("12", Genericutils.getUserWalletModel(user.userProviderId, user.userPayId)?.walletTypeId)
        // The normal wallet's balance is kept for the confirmation screens.
        assertEquals(TestSdk.server().state().user(TestSdk.USER_2)!!.normalWallet().balance.toDouble(),
            PlatformDataManager.getUserInfo().userWallet.toDouble(), 0.0)
        // The user hasn't a full KYC yet: the upload alert shows once a session.
        assertTrue(AppTestSupport.dialogTexts().contains("Complete your KYC"))
        // Dismissing the alert and opening a new landing screen in the same session shows whether
        // the alert comes back.
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        AppRouter.openLandingActivity(landing, 0)
        // The new landing screen has to be created for its start-up to run.
        AppTestSupport.next(LandingActivity::class.java)
        assertFalse(AppTestSupport.dialogTexts().contains("Complete your KYC"))
    }

    @Test
    fun eachBottomTabShowsItsPage() {
        tab(R.id.homeNavigationQr)
        // The My QR tab shows the QR generation fragment in the home container.
        assertTrue(shownFragment() is GenerateqrFragment)
        tab(R.id.homeNavigationWallet)
        // The wallet page's fragment is internal to its module.
        assertEquals("WalletbalanceFragment", shownFragment()!!.javaClass.simpleName)
        tab(R.id.homeNavigationTransaction)
        assertTrue(shownFragment() is OrderhistoryFragment)
        // The centre item has no page of its own: it starts the pay-merchant screen.
        tab(R.id.emptyItem)
        // Read as a started screen rather than a fragment, since the tap opens a new activity.
        assertEquals(PaymerchantActivity::class.java.name, AppTestSupport.nextScreen())
    }

    @Test
    fun eachHomeMenuEntryOpensItsFeature() {
        // Tiles are tapped in grid order, and each tap's screen is read before the next tap, so
        // the expected list follows that order.
        val tiles = (0 until services()).map { AppTestSupport.serviceTile(landing, it).performClick(); AppTestSupport.nextScreen() }
        // The fab is the centre pay button, which opens the pay-merchant screen.
        val opened = tiles + listOf(R.id.homeAddmoneyMainLayout, R.id.homeTransferToBankMainLayout, R.id.homeSendmoneyMainLayout, R.id.fab)
            .map { landing.findViewById<View>(it).performClick(); AppTestSupport.nextScreen() }
        // Seven tiles, then the four views: eleven screens in the order they were tapped.
        assertEquals(listOf(RechargeotherActivity::class.java, CashoutagentcoreActivity::class.java, BillPayHomeActivity::class.java,
            RequestmoneycoreActivity::class.java, TvBillersActivity::class.java, InternetBillersActivity::class.java,
            ClublistingfmaActivity::class.java, AddmoneyActivity::class.java, TransfermoneyActivity::class.java, SendmoneycoreActivity::class.java,
            PaymerchantActivity::class.java).map { it.name }, opened)
    }

    @Test
    fun everyAppRouterEntryOpensItsFlow() {
        // The user's two wallets as balance models. The wallet-details entry below uses the first,
        // and the intra-wallet transfer uses both.
        val wallets = MoneyPlatformDataManager.getMobiquityUserWalletList().map { Utility.getWalletbalancemodel(it) }
        // The bill-pay home keeps the billers it fetched for the postpaid and electricity flows.
        AppSharedPreference.putString(AppSharedPreference.Key.BILLPAY_JSON_STRING, "{}")
        // Each pair is a router call and the screen class it must start. ContactActivity,
        // WebviewbuildercoreActivity and others appear twice, so two entries may share a screen.
        val flows = listOf<Pair<() -> Unit, Class<*>>>(
            { AppRouter.openLogin(landing) } to LoginActivity::class.java,
            { AppRouter.openVerifyUser(landing) } to VerifyuserActivity::class.java,
            { AppRouter.openContactSupport(landing) } to ContactActivity::class.java,
            { AppRouter.openTransactionContactSupport(landing) } to ContactActivity::class.java,
            { AppRouter.openNDPCPaymentMethod(landing) } to PaymentMethodActivity::class.java,
            { AppRouter.openLandingActivity(landing, 3) } to LandingActivity::class.java,
            { AppRouter.openSecurity(landing) } to SecurityActivity::class.java,
            { AppRouter.openPendingTransctions(landing) } to PendingtransactionActivity::class.java,
            { AppRouter.openBankToWallet(landing) } to AddmoneyActivity::class.java,
            { AppRouter.openWalletToBank(landing) } to TransfermoneyActivity::class.java,
            { AppRouter.openNdpcBillpay(landing) } to BillPayHomeActivity::class.java,
            { AppRouter.openBillpayPostpaid(landing) } to com.evdelia.billpaypostpaid.billpaypostpaid.BillpaypostpaidActivity::class.java,
            { AppRouter.openBillpayElectricity(landing) } to com.evdelia.billpaydynamic.billpaydynamic.BillpaydynamicActivity::class.java,
            { AppRouter.openRecharge(landing) } to RechargeotherActivity::class.java,
            { AppRouter.openIRecharge(landing) } to InternetBillersActivity::class.java,
            { AppRouter.openTVRecharge(landing) } to TvBillersActivity::class.java,
            { AppRouter.openChangepin(landing) } to ChangepinActivity::class.java,
            { AppRouter.openChangeLanguage(landing) } to UpdatelanguageActivity::class.java,
            { AppRouter.openSendMoney(landing) } to SendmoneycoreActivity::class.java,
            { AppRouter.openWithdrawCash(landing) } to CashoutagentcoreActivity::class.java,
            { AppRouter.openSelfRegistration(landing) } to RegisterActivity::class.java,
            { AppRouter.openSecurityQuestion(landing) } to SetsecurityActivity::class.java,
            { AppRouter.openUpdateSecurityQuestion(landing) } to UpdatesecurityActivity::class.java,
            { AppRouter.openReferralCode(landing) } to ReferralcodecoreActivity::class.java,
            { AppRouter.openLoyalty(landing) } to WebviewbuildercoreActivity::class.java,
            { AppRouter.startWebViewBuilder(landing, TestSdk.server().baseUrl(), "Help", false, mapOf()) } to WebviewbuildercoreActivity::class.java,
            { AppRouter.openSettingsListing(landing) } to SettingslistingActivity::class.java,
            { AppRouter.openRequestMoney(landing) } to RequestmoneycoreActivity::class.java,
            { AppRouter.startPayMerchant(landing) } to PaymerchantActivity::class.java,
            { AppRouter.openWalletDetails(landing, wallets[0], landing.getDrawable(R.drawable.walletbalance_gradient_one)!!) } to Transactionhistoryactivity::class.java,
            { AppRouter.openIntrawalletTransfer(landing, wallets[0], wallets[1]) } to IntrawallettransferfmaActivity::class.java)
        // Each call is followed at once by nextScreen, which takes its intent off the started
        // list. A flow that opens the wrong screen therefore fails at its own entry rather than
        // shifting the later checks.
        for ((open, screen) in flows) {
            open()
            assertEquals(screen.name, AppTestSupport.nextScreen())
        }
    }
}
