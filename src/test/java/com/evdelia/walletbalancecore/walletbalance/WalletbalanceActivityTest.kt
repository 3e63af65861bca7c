package com.evdelia.walletbalancecore.walletbalance

import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.testsupport.TestSdk
import com.evdelia.walletbalancecore.PartGTestSupport
import com.evdelia.walletbalancecore.R
import com.evdelia.walletbalancecore.WalletbalanceDependency
import com.evdelia.walletbalancecore.WalletbalanceRouter
import com.evdelia.walletbalancecore.walletbalance.model.WalletbalanceModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The wallet balance screen: one card per wallet that the server reports, and the transfer between own wallets. */
@RunWith(RobolectricTestRunner::class)
class WalletbalanceActivityTest {

    private var transfer: Pair<WalletbalanceModel, WalletbalanceModel>? = null

    private fun open(user: String): RecyclerView {
        PartGTestSupport.signIn(user)
        WalletbalanceRouter.initDependency(WalletbalanceDependency().apply {
            initiator = "transactor"
            idtype = "mobileNumber"
            openingBalanceReq = "Y"
            walletbalanceResponseFlowCallback = object : WalletbalanceResponseFlowCallback {
                override fun onWalletResponse(balanceDetailsList: List<WalletbalanceModel>) {}
            }
            walletbalanceFlowCallback = object : WalletbalanceFlowCallback {
                override fun onInterWalletTransferClick(walletbalanceModel: WalletbalanceModel, toWalletbalanceModel: WalletbalanceModel) {
                    transfer = walletbalanceModel to toWalletbalanceModel
                }
                override fun onStatementClick(walletbalanceModel: WalletbalanceModel, walletColor: Drawable) {}
                override fun onCancleClick() {}
            }
        })
        val activity = Robolectric.buildActivity(WalletbalanceActivity::class.java).setup().get()
        val list = activity.requireViewById<RecyclerView>(R.id.walletServiceView)
        TestSdk.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        return list
    }

    private fun cards(list: RecyclerView) = TestSdk.rows(list)

    @Test
    fun showsEveryWalletWithItsBalance() {
        val list = open(TestSdk.USER_1)
        val shown = PartGTestSupport.rows(list)
        assertEquals(3, list.adapter!!.itemCount)
        val wallets = TestSdk.server().state().user(TestSdk.USER_1)!!.wallets
        assertTrue(shown.toString(), shown.any { it.contains("Main wallet - USD") && it.contains("$ " + wallets["12"]!!.balance.setScale(2)) })
        assertTrue(shown.toString(), shown.any { it.contains("Euro wallet - EUR") && it.contains("€ " + wallets["12EUR"]!!.balance.setScale(2)) })
    }

    @Test
    fun transferBetweenOwnWalletsOffersTheOtherCurrencyOnly() {
        val list = open(TestSdk.USER_1)
        val main = cards(list).first { TestSdk.texts(it).any { text -> text.contains("Main wallet") } }
        assertEquals(View.VISIBLE, main.requireViewById<View>(R.id.mainAddMoneyCardtView).visibility)
        main.requireViewById<View>(R.id.mainInterWalletBalanceTextView).performClick()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertEquals(1, sheet.findViewById<RecyclerView>(R.id.walletList)!!.adapter!!.itemCount)
        sheet.findViewById<View>(R.id.confirmation_action_button)!!.performClick()
        assertEquals("Main wallet", transfer!!.first.walletName)
        assertEquals("Euro wallet", transfer!!.second.walletName)
    }

    @Test
    fun aUserWithOneNormalWalletIsOfferedNoTransfer() {
        val list = open(TestSdk.USER_2)
        assertEquals(2, list.adapter!!.itemCount)
        cards(list).forEach { assertEquals(View.INVISIBLE, it.requireViewById<View>(R.id.mainAddMoneyCardtView).visibility) }
    }
}
