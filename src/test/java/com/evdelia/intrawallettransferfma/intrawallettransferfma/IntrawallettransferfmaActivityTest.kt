package com.evdelia.intrawallettransferfma.intrawallettransferfma

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.intrawallettransferfma.R
import com.evdelia.mobiquityconsumer.landing.LandingActivity
import com.evdelia.mobiquityuilibrary.edittext.EdittextAmountCurrencyLabel
import com.evdelia.testsupport.TestSdk
import com.evdelia.transactionhistoryfma.R as HistoryR
import com.evdelia.transactionhistoryfma.transactiondetails.Transactiondetailsactivity
import com.evdelia.walletbalancecore.WalletTestSupport
import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionconfirmationActivity
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.math.BigDecimal

/** Money moved between the user's dollar and euro wallets at the server's exchange rate, from the landing's Wallets tab. */
@RunWith(RobolectricTestRunner::class)
class IntrawallettransferfmaActivityTest {

    /**
     * Opens the Wallets tab of the first user's landing, and moves the amount from the named wallet to
     * the other one with the PIN; returns the transfer screen and the status screen.
     */
    private fun transfer(landing: LandingActivity, fromWallet: String, amount: String, pin: String): Pair<IntrawallettransferfmaActivity, TransactionstatusActivity> {
        val card = WalletTestSupport.card(WalletTestSupport.walletsTab(landing), fromWallet)
        card.requireViewById<View>(com.evdelia.walletbalancecore.R.id.mainInterWalletBalanceTextView).performClick()
        // The sheet offers the user's other normal wallet only.
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals(1, sheet.requireViewById<RecyclerView>(com.evdelia.walletbalancecore.R.id.walletList).adapter!!.itemCount)
        sheet.requireViewById<View>(com.evdelia.walletbalancecore.R.id.confirmation_action_button).performClick()
        val screen = TestSdk.started(IntrawallettransferfmaActivity::class.java)
        val amountField = screen.requireViewById<EdittextAmountCurrencyLabel>(R.id.amountedittext)
        // The screen shows the rate of one unit once the server gave it.
        TestSdk.idleUntil { amountField.amountText1 == "1.0" }
        amountField.inputBox.setText(amount)
        screen.requireViewById<View>(R.id.nextButton).performClick()
        TestSdk.started(TransactionconfirmationActivity::class.java)
            .requireViewById<View>(com.evdelia.transactionconfirmationcore.R.id.transactionconfirmation_next_button).performClick()
        TestSdk.enterPin(pin)
        return screen to TestSdk.started(TransactionstatusActivity::class.java)
    }

    @Test
    fun dollarsMovedToTheEuroWalletAreConvertedAtTheRate() {
        val user = TestSdk.server().state().user(TestSdk.USER_1)!!
        val dollars = user.wallets["12"]!!.balance
        val euros = user.wallets["12EUR"]!!.balance
        val landing = TestSdk.signIn(TestSdk.USER_1)
        val (screen, status) = transfer(landing, "Main wallet", "200", TestSdk.USER_1_PIN)
        // 200 dollars are 185.18 euros at the quoted 0.9259 and 185.19 at six places: the wallet gets what the screen showed.
        assertEquals("185.18", screen.requireViewById<EdittextAmountCurrencyLabel>(R.id.amountedittext).amountText2)
        assertEquals(0, dollars.subtract(BigDecimal("200")).compareTo(user.wallets["12"]!!.balance))
        assertEquals(0, euros.add(BigDecimal("185.18")).compareTo(user.wallets["12EUR"]!!.balance))
        assertTrue(TestSdk.texts(status.window.decorView).contains(status.getString(R.string.intrawallet_transfer_paymentsuccess_text)))
        // The transfer asks for the service that the router set.
        val request = TestSdk.server().received().last { it.path().endsWith("transaction/intra-wallet") }
        assertEquals("IWMT", request.text("/serviceCode"))

        // The euro wallet's statement lists the money that came in, with the balance after it.
        val list = WalletTestSupport.openStatement(landing, "Euro wallet").requireViewById<RecyclerView>(HistoryR.id.transactionhistoryRecycleview)
        TestSdk.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        assertTrue(WalletTestSupport.rows(list)[0], WalletTestSupport.rows(list)[0].contains("+ 185.18"))
        TestSdk.rows(list)[0].requireViewById<View>(HistoryR.id.orderHistoryWalletButton).performClick()
        val details = TestSdk.texts(TestSdk.started(Transactiondetailsactivity::class.java).window.decorView)
        assertTrue(details.toString(), details.any { it.replace(",", "").endsWith("€" + user.wallets["12EUR"]!!.balance.toPlainString()) })
    }

    @Test
    fun aNineDigitAmountIsMovedExactly() {
        val user = TestSdk.server().state().user(TestSdk.USER_1)!!
        val dollarWallet = user.wallets["12"]!!
        val euroWallet = user.wallets["12EUR"]!!
        val dollars = dollarWallet.balance
        val euros = euroWallet.balance
        // The user holds 200 million dollars more and moves 123,456,789 of them: the nine digits that
        // the field takes.
        dollarWallet.balance = dollars.add(BigDecimal("200000000"))
        try {
            val (_, status) = transfer(TestSdk.signIn(TestSdk.USER_1), "Main wallet", "123456789", TestSdk.USER_1_PIN)
            assertTrue(TestSdk.texts(status.window.decorView).contains(status.getString(R.string.intrawallet_transfer_paymentsuccess_text)))
            assertEquals(0, dollars.add(BigDecimal("76543211")).compareTo(dollarWallet.balance))
        } finally {
            dollarWallet.balance = dollars
            euroWallet.balance = euros
        }
    }

    @Test
    fun aWrongPinShowsTheFailureAndMovesNothing() {
        val user = TestSdk.server().state().user(TestSdk.USER_1)!!
        val euros = user.wallets["12EUR"]!!.balance
        val (screen, status) = transfer(TestSdk.signIn(TestSdk.USER_1), "Euro wallet", "50", "0000")
        assertEquals(0, euros.compareTo(user.wallets["12EUR"]!!.balance))
        val shown = TestSdk.texts(status.window.decorView)
        assertTrue(shown.toString(), shown.contains(status.getString(R.string.intrawallet_transfer_paymentfail_text)) && shown.contains("The PIN is wrong"))
        // 50 euros at the rate 1.08, shown as an amount (the Float product is 54.000004).
        assertEquals("54.00", screen.requireViewById<EdittextAmountCurrencyLabel>(R.id.amountedittext).amountText2)
        assertTrue(shown.toString(), shown.contains("$54.00"))
    }
}
