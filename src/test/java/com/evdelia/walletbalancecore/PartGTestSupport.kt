package com.evdelia.walletbalancecore

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.loginfmacore.AuthTestSupport
import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityUserWallet
import com.evdelia.stubs.server.StubServer
import com.evdelia.testsupport.TestSdk
import org.robolectric.Robolectric

/**
 * Test support of part G's screens: a user signed in with the currencies and wallets that the app
 * learns at log-in, the host that starts an SDK's screen, and the texts of a list's rows (the rest
 * is TestSdk's).
 */
object PartGTestSupport {

    /**
     * Signs the user in (TestSdk), with the currencies of the app configuration (fetched as the app's
     * start does) and the normal wallets that the server holds for it.
     */
    fun signIn(msisdn: String = TestSdk.USER_1): StubServer {
        val server = TestSdk.signIn(msisdn)
        val user = server.state().user(msisdn)!!
        AuthTestSupport.fetchAppConfig()
        MoneyPlatformDataManager.setMobiquityUserWalletList(user.wallets.values.filter { it.walletId.startsWith("12") }.map { wallet ->
            MobiquityUserWallet().apply {
                walletTypeId = "12"
                walletName = wallet.walletName
                walletCurrencyCode = if (wallet.currency == "EUR") "102" else "101"
                walletCurrencyName = wallet.currency
                walletCurrencyShortName = wallet.currency
                walletCurrencySymbol = if (wallet.currency == "EUR") "€" else "$"
                walletBalance = wallet.balance.toPlainString()
            }
        })
        return server
    }

    /** An activity of the app's, from which an SDK starts its screen as the app does. */
    fun host(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /** The texts of each of the list's rows, joined with "|". */
    fun rows(list: RecyclerView): List<String> = TestSdk.rows(list).map { TestSdk.texts(it).joinToString("|") }
}
