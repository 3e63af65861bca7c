package com.evdelia.walletbalancecore.walletbalance

import android.view.View
import com.evdelia.testsupport.TestSdk
import com.evdelia.walletbalancecore.PartGTestSupport
import com.evdelia.walletbalancecore.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The landing's Wallets tab: one card per wallet that the server reports, and the transfer between
 * own wallets offered only to a user with more than one normal wallet (the transfer itself is
 * IntrawallettransferfmaActivityTest's).
 */
@RunWith(RobolectricTestRunner::class)
class WalletbalanceActivityTest {

    @Test
    fun showsEveryWalletWithItsBalance() {
        val list = PartGTestSupport.walletsTab(TestSdk.signIn(TestSdk.USER_1))
        val shown = PartGTestSupport.rows(list)
        assertEquals(3, list.adapter!!.itemCount)
        val wallets = TestSdk.server().state().user(TestSdk.USER_1)!!.wallets
        assertTrue(shown.toString(), shown.any { it.contains("Main wallet - USD") && it.contains("$ " + wallets["12"]!!.balance.setScale(2)) })
        assertTrue(shown.toString(), shown.any { it.contains("Euro wallet - EUR") && it.contains("€ " + wallets["12EUR"]!!.balance.setScale(2)) })
        assertEquals(View.VISIBLE, PartGTestSupport.card(list, "Main wallet").requireViewById<View>(R.id.mainAddMoneyCardtView).visibility)
    }

    @Test
    fun aUserWithOneNormalWalletIsOfferedNoTransfer() {
        val list = PartGTestSupport.walletsTab(TestSdk.signIn(TestSdk.USER_2))
        assertEquals(2, list.adapter!!.itemCount)
        TestSdk.rows(list).forEach { assertEquals(View.INVISIBLE, it.requireViewById<View>(R.id.mainAddMoneyCardtView).visibility) }
    }
}
