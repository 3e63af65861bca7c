package com.evdelia.walletbalancecore

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.mobiquityconsumer.landing.LandingActivity
import com.evdelia.mobiquityconsumerhomecore.home.HomeFabBottomNavigationView
import com.evdelia.testsupport.TestSdk
import com.evdelia.transactionhistoryfma.transactionhistory.Transactionhistoryactivity
import org.robolectric.Robolectric

/**
 * Test support of the wallet screens: the landing's Wallets tab and a wallet's statement opened from
 * it, the host that starts an SDK's screen, and the texts of a list's rows (the sign-in and the rest
 * are TestSdk's).
 */
object WalletTestSupport {

    /** Opens the landing's Wallets tab; returns its list once it shows the server's wallets. */
    fun walletsTab(landing: LandingActivity): RecyclerView {
        landing.requireViewById<HomeFabBottomNavigationView>(com.evdelia.mobiquityconsumer.R.id.navigationView).selectedItemId =
            com.evdelia.mobiquityconsumer.R.id.homeNavigationWallet
        var list: RecyclerView? = null
        TestSdk.idleUntil {
            list = landing.findViewById(R.id.walletServiceView)
            (list?.adapter?.itemCount ?: 0) > 0
        }
        return list!!
    }

    /** The card of the Wallets tab's list whose wallet name starts with the text. */
    fun card(wallets: RecyclerView, name: String): View = TestSdk.rows(wallets).first { TestSdk.texts(it).any { text -> text.startsWith(name) } }

    /** Opens the named wallet's statement from the landing's Wallets tab. */
    fun openStatement(landing: LandingActivity, wallet: String = "Main wallet"): Transactionhistoryactivity {
        card(walletsTab(landing), wallet).requireViewById<View>(R.id.mainStatementCardtView).performClick()
        return TestSdk.started(Transactionhistoryactivity::class.java)
    }

    /** An activity of the app's, from which an SDK starts its screen as the app does. */
    fun host(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /** The texts of each of the list's rows, joined with "|". */
    fun rows(list: RecyclerView): List<String> = TestSdk.rows(list).map { TestSdk.texts(it).joinToString("|") }
}
