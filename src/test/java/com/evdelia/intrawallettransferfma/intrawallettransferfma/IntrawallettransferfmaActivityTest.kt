package com.evdelia.intrawallettransferfma.intrawallettransferfma

import android.view.View
import com.evdelia.intrawallettransferfma.IntrawallettransferfmaDependency
import com.evdelia.intrawallettransferfma.IntrawallettransferfmaRouter
import com.evdelia.intrawallettransferfma.R
import com.evdelia.mobiquityuilibrary.edittext.EdittextAmountCurrencyLabel
import com.evdelia.testsupport.TestSdk
import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionconfirmationActivity
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusActivity
import com.evdelia.walletbalancecore.PartGTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/** Money moved from the user's dollar wallet to the euro wallet at the server's exchange rate. */
@RunWith(RobolectricTestRunner::class)
class IntrawallettransferfmaActivityTest {

    private fun transfer(amount: String, pin: String): TransactionstatusActivity {
        PartGTestSupport.signIn(TestSdk.USER_1)
        IntrawallettransferfmaRouter.initDependency(IntrawallettransferfmaDependency().apply {
            requestServiceCode = "IWMT"
            sourceCurrencyCode = "101"
            targetCurrencyCode = "102"
            intrawalletTransferIdValue = TestSdk.USER_1
        })
        IntrawallettransferfmaRouter.startIntrawallettransferActivity()
        val screen = TestSdk.started(IntrawallettransferfmaActivity::class.java)
        val amountField = screen.requireViewById<EdittextAmountCurrencyLabel>(R.id.amountedittext)
        TestSdk.idleUntil { IntrawallettransferfmadataManager.intrawallettransferUiModel.exchangeRateResult.startsWith("0.92") }
        amountField.inputBox.setText(amount)
        screen.requireViewById<View>(R.id.nextButton).performClick()
        TestSdk.started(TransactionconfirmationActivity::class.java)
            .requireViewById<View>(com.evdelia.transactionconfirmationcore.R.id.transactionconfirmation_next_button).performClick()
        TestSdk.enterPin(pin)
        return TestSdk.started(TransactionstatusActivity::class.java)
    }

    @Test
    fun dollarsMovedToTheEuroWalletAreConvertedAtTheRate() {
        val user = TestSdk.server().state().user(TestSdk.USER_1)!!
        val dollars = user.wallets["12"]!!.balance
        val euros = user.wallets["12EUR"]!!.balance
        val status = transfer("100", TestSdk.USER_1_PIN)
        assertEquals(0, dollars.subtract(BigDecimal("100")).compareTo(user.wallets["12"]!!.balance))
        assertEquals(0, euros.add(BigDecimal("92.59")).compareTo(user.wallets["12EUR"]!!.balance))
        assertTrue(TestSdk.texts(status.window.decorView).contains(status.getString(R.string.intrawallet_transfer_paymentsuccess_text)))
    }

    @Test
    fun aWrongPinShowsTheFailureAndMovesNothing() {
        val user = TestSdk.server().state().user(TestSdk.USER_1)!!
        val dollars = user.wallets["12"]!!.balance
        val status = transfer("50", "0000")
        assertEquals(0, dollars.compareTo(user.wallets["12"]!!.balance))
        val shown = TestSdk.texts(status.window.decorView)
        assertTrue(shown.toString(), shown.contains(status.getString(R.string.intrawallet_transfer_paymentfail_text)) && shown.contains("The PIN is wrong"))
    }
}
