package com.evdelia.walletbalancecore.walletbalance

import android.view.View
import com.evdelia.loginfmacore.AuthTestSupport
import com.evdelia.stubs.server.StubState
import com.evdelia.testsupport.TestSdk
import com.evdelia.walletbalancecore.WalletTestSupport
import com.evdelia.walletbalancecore.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/**
 * The landing's Wallets tab: one card per wallet that the server reports, and the transfer between
 * own wallets offered only to a user with normal wallets in more than one currency (the transfer
 * itself is IntrawallettransferfmaActivityTest's).
 */
@RunWith(RobolectricTestRunner::class)
class WalletbalanceActivityTest {

    @Test
    fun showsEveryWalletWithItsBalance() {
        val list = WalletTestSupport.walletsTab(TestSdk.signIn(TestSdk.USER_1))
        val shown = WalletTestSupport.rows(list)
        assertEquals(3, list.adapter!!.itemCount)
        val wallets = TestSdk.server().state().user(TestSdk.USER_1)!!.wallets
        assertTrue(shown.toString(), shown.any { it.contains("Main wallet - USD") && it.contains("$ " + wallets["12"]!!.balance.setScale(2)) })
        assertTrue(shown.toString(), shown.any { it.contains("Euro wallet - EUR") && it.contains("€ " + wallets["12EUR"]!!.balance.setScale(2)) })
        assertEquals(View.VISIBLE, WalletTestSupport.card(list, "Main wallet").requireViewById<View>(R.id.mainAddMoneyCardtView).visibility)
    }

    @Test
    fun aUserWithOneNormalWalletIsOfferedNoTransfer() {
        val list = WalletTestSupport.walletsTab(TestSdk.signIn(TestSdk.USER_2))
        assertEquals(2, list.adapter!!.itemCount)
        TestSdk.rows(list).forEach { assertEquals(View.INVISIBLE, it.requireViewById<View>(R.id.mainAddMoneyCardtView).visibility) }
    }

    @Test
    fun aUserWhoseNormalWalletsShareOneCurrencyIsOfferedNoTransfer() {
        val user = AuthTestSupport.newUser("4321", "Ama")
        // A second normal wallet (type 12) in the same currency as the main one.
        user.wallets["12SAV"] = StubState.Wallet::class.java
            .getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, BigDecimal::class.java)
            .apply { isAccessible = true }
            .newInstance("12SAV", "Normal", "Savings wallet", StubState.CURRENCY, BigDecimal("50.00"))
        val list = WalletTestSupport.walletsTab(TestSdk.signIn(user.msisdn))
        assertEquals(3, list.adapter!!.itemCount)
        // There is no other currency to move money to, so neither normal wallet offers the transfer.
        TestSdk.rows(list).forEach { assertEquals(View.INVISIBLE, it.requireViewById<View>(R.id.mainAddMoneyCardtView).visibility) }
    }
}
