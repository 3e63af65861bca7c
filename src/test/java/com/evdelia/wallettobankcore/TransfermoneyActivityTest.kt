/*
 * Robolectric tests of sending money from the wallet to a bank account, run against TestSdk's stub
 * server. openTransfer signs the user in and opens the transfer screen through AppRouter. Each
 * test then enters an amount, gets through the PIN entry and waits until the stub balance changes.
 * It compares that balance with the one read before the transfer. The first test uses an account
 * linked beforehand and also checks the server's requests and standard error. The second enters
 * another bank's details, and the bank choice is handed to the fragment as an activity result.
 */
package com.evdelia.wallettobankcore

import android.view.View
import com.evdelia.managebankaccountrma.BankTestSupport
import com.evdelia.mobiquityuilibrary.edittext.EdittextAmountMultiCurrency
import com.evdelia.testsupport.TestSdk
import com.evdelia.wallettobankcore.selecttransferbank.SelecttransferbankActivity
import com.evdelia.wallettobankcore.transfermoney.TransfermoneyActivity
import com.evdelia.wallettobankcore.transfermoney.TransfermoneyFragment
import com.evdelia.wallettobankcore.otheramount.OtherInputAmountActivity
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import android.app.Activity
import android.content.Intent
import com.evdelia.mobiquityconsumer.router.AppRouter
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.math.BigDecimal

/** Sending money from the wallet to a linked bank account. */
@RunWith(RobolectricTestRunner::class)
class TransfermoneyActivityTest {

    /** Logs the user in and opens the transfer screen as the home menu does (the app's router). */
    private fun openTransfer(msisdn: String): TransfermoneyActivity {
        AppRouter.openWalletToBank(TestSdk.signIn(msisdn))
        return TestSdk.started(TransfermoneyActivity::class.java)
    }

    @Test
    fun sendsMoneyToALinkedBankAccount() {
        // This links account 6600112233 at bank RBBANPKA to USER_2, so the bank screen has an
        // account to offer.
        BankTestSupport.linkAccount(TestSdk.server(), TestSdk.USER_2, TestSdk.USER_2_PIN, "RBBANPKA", "6600112233")
        val screen = openTransfer(TestSdk.USER_2)
        val before = TestSdk.balance(TestSdk.USER_2)
        screen.findViewById<EdittextAmountMultiCurrency>(R.id.amountedittext)!!.inputBox.setText("300")
        // Next, back from the bank screen, and Next again: the accounts are asked for with the one filter each time.
        screen.findViewById<View>(R.id.nextButton)!!.performClick()
        // Finishing the bank screen brings the user back to the transfer screen, as Back would.
        TestSdk.started(SelecttransferbankActivity::class.java).finish()
        screen.findViewById<View>(R.id.nextButton)!!.performClick()
        val banks = TestSdk.started(SelecttransferbankActivity::class.java)
        // Only the last /instruments request is checked, which is the one sent by the second Next.
        assertEquals(1, TestSdk.server().received().last { it.path().endsWith("/instruments") }.json().path("filters").size())

        // The transfer's result closes the screens it opened, with nothing caught and printed on the way.
        val printed = ByteArrayOutputStream()
        val err = System.err
        // Standard error goes into the buffer, and autoflush makes each write visible at once.
        System.setErr(PrintStream(printed, true))
        try {
            banks.findViewById<View>(R.id.transfermoneyButton)!!.performClick()
            TestSdk.enterPin(TestSdk.USER_2_PIN)
            // The balance changing marks the transfer as done on the server.
            TestSdk.idleUntil { TestSdk.balance(TestSdk.USER_2) != before }
            TestSdk.started(TransactionstatusActivity::class.java)
        } finally {
            // Restoring stderr in finally puts System.err back even when a step above fails.
            System.setErr(err)
        }

        // 300 was entered and 303.00 taken, so the expected drop is the amount plus 3.00.
        assertEquals(before - BigDecimal("303.00"), TestSdk.balance(TestSdk.USER_2))
        // No text printed to standard error during the transfer may mention an Exception.
        assertFalse(printed.toString(), printed.toString().contains("Exception"))
    }

    @Test
    fun sendsMoneyToAnotherBanksAccount() {
        val screen = openTransfer(TestSdk.USER_1)
        val before = TestSdk.balance(TestSdk.USER_1)
        screen.findViewById<View>(R.id.selectOtherRadiobutton)!!.performClick()
        // The bank result below goes to this fragment, the only TransfermoneyFragment on the
        // screen.
        val fragment = screen.supportFragmentManager.fragments.filterIsInstance<TransfermoneyFragment>().single()
        // What the bank list screen answers when the user picks the bank.
        fragment.onActivityResult(103, Activity.RESULT_OK, Intent().putExtra("bankName", "NIC Asia Bank").putExtra("bankId", "NICENPKA")
            .putExtra("bankUrl", "").putExtra("routingKey", "NCHL").putExtra("branchCode", "001"))
        screen.findViewById<EdittextFloatingLabels>(R.id.addBankAccountName)!!.inputBox.setText("Dina Otieno")
        screen.findViewById<EdittextFloatingLabels>(R.id.addBankAccountNumber)!!.inputBox.setText("9900112233")
        // Adding the bank opens the amount screen.
        screen.findViewById<View>(R.id.addbankButton)!!.performClick()

        val amount = TestSdk.started(OtherInputAmountActivity::class.java)
        amount.findViewById<EdittextAmountMultiCurrency>(R.id.inputamountAmountEdittext)!!.inputBox.setText("120")
        amount.findViewById<View>(R.id.inputamountNextButton)!!.performClick()
        // This flow has a confirmation step before the PIN.
        TestSdk.confirm()
        TestSdk.enterPin(TestSdk.USER_1_PIN)
        TestSdk.idleUntil { TestSdk.balance(TestSdk.USER_1) != before }

        // 120 was entered and 121.20 taken: one hundredth of the amount on top, just as 3.00 was
        // on 300.
        assertEquals(before - BigDecimal("121.20"), TestSdk.balance(TestSdk.USER_1))
    }
}
