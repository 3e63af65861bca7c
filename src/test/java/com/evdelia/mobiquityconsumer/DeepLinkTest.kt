package com.evdelia.mobiquityconsumer

import android.net.Uri
import com.evdelia.mobiquityconsumer.landing.LandingActivity
import com.evdelia.mobiquityconsumer.util.MobiquityconsumerConstants
import com.evdelia.mobiquityconsumerhomecore.home.HomeFabBottomNavigationView
import com.evdelia.transactionhistoryfma.orderhistory.OrderhistoryFragment
import com.evdelia.testsupport.TestSdk
import com.evdelia.mobiquitysendmoneycore.sendmoneycore.SendmoneycoreActivity
import com.evdelia.transactionhistoryfma.transactionhistory.Transactionhistoryactivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Links that open the app (a push message's path, a web page's link): the routes registered from
 * the splash wait for the log-in, those registered from the landing screen open at once, and a link
 * that can't be followed falls back to the landing screen's first tab.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    @Before
    fun newDevice() = AppTestSupport.newDevice()

    private fun link(path: String) = Uri.parse("mobiquityconsumer://app/$path")

    /** The landing tab that the next screen, the landing screen, opens on. */
    private fun nextLandingTab(): Int {
        val intent = AppTestSupport.nextIntent()
        assertEquals(LandingActivity::class.java.name, intent.component?.className)
        return intent.getIntExtra(MobiquityconsumerConstants.BOTTOM_MENU_ID, -1)
    }

    @Test
    fun aSplashLinkOpensItsFlowOnceTheUserHasLoggedIn() {
        AppTestSupport.logIn(link = link("P2P"))
        assertEquals(SendmoneycoreActivity::class.java.name, AppTestSupport.nextScreen())
    }

    @Test
    fun aWalletStatementLinkOpensTheStatementOfTheWalletItNames() {
        AppTestSupport.logIn()
        AppTestSupport.startApp(link("walletStatements?currency=101&wallet=12"))
        assertEquals(Transactionhistoryactivity::class.java.name, AppTestSupport.nextScreen())
    }

    @Test
    fun theOrderHistoryLinkOpensTheLandingScreensTransactionsTab() {
        val landing = AppTestSupport.logIn()
        AppTestSupport.startApp(link("omsStatements"))
        TestSdk.idleUntil { landing.supportFragmentManager.findFragmentById(R.id.framelayout_home_fragmentContainer) is OrderhistoryFragment }
        assertTrue(landing.findViewById<HomeFabBottomNavigationView>(R.id.navigationView).menu.findItem(R.id.homeNavigationTransaction).isChecked)
    }

    @Test
    fun aLinkThatCantBeFollowedFallsBackToTheLandingScreensFirstTab() {
        AppTestSupport.logIn()
        // A statement link without its wallet, one for a wallet the user hasn't, and an unknown one.
        AppTestSupport.startApp(link("walletStatements?currency=101"))
        assertEquals(0, nextLandingTab())
        AppTestSupport.startApp(link("walletStatements?currency=101&wallet=99"))
        assertEquals(0, nextLandingTab())
        AppTestSupport.startApp(link("nosuchflow"))
        assertEquals(0, nextLandingTab())
    }
}
