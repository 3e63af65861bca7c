/*
 * Checks, under Robolectric against the test server, that the withdraw-cash screen takes an ATM
 * withdrawal and debits the signed-in user by the amount plus the fee. The test fills in
 * WithdrawcashRouter's agent and ATM dependencies, initialises the agent and starts the screen. It
 * then records the balance and drives the ATM option: amount, next, confirm and PIN. It waits for
 * the balance to move and ends on the transaction status screen.
 */
package com.evdelia.withdrawcashcore

import android.view.View
import android.widget.EditText
import com.evdelia.managebankaccountrma.BankTestSupport
import com.evdelia.testsupport.TestSdk
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusActivity
import com.evdelia.withdrawcashcore.withdrawcash.WithdrawcashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal

/** The withdraw-cash screen from its own public entry (no screen of the app starts it), against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class WithdrawcashTest {

    @Test
    fun theAtmOptionOfTheWithdrawScreenWithdrawsTheTypedAmount() {
        TestSdk.signIn(TestSdk.USER_2)
        // Agent settings for this withdrawal, all filled in before the router is initialised and
        // the screen started: the user's number, the CASHOUT service code and the GETFEES fee
        // lookup.
        WithdrawcashRouter.cashoutAgentDependency.apply {
            msisdn = TestSdk.USER_2
            serviceCode = "CASHOUT"
            requestedServiceCode = "CASHOUT"
            initiator = "withdrawer"
            getFeesType = "GETFEES"
        }
        WithdrawcashRouter.cashoutAtmDependency = BankTestSupport.atmDependency(TestSdk.USER_2)
        WithdrawcashRouter.initCashoutAgent()
        WithdrawcashRouter.startCashinActivity(RuntimeEnvironment.getApplication())
        val screen = TestSdk.started(WithdrawcashActivity::class.java)
        // Read only after the screen is up and before any click, so the later comparison covers
        // this one withdrawal alone.
        val before = TestSdk.balance(TestSdk.USER_2)

        screen.findViewById<View>(R.id.withdrawcashlayoutAtm).performClick()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.framelayout_cashoutatm_fragmentContainer).visibility)
        // The amount field and the next button belong to the ATM fragment, so their ids come from
        // cashoutatmcore's R, not this module's.
        screen.findViewById<EditText>(com.evdelia.cashoutatmcore.R.id.atmCashAmountEdittext).setText("100")
        screen.findViewById<View>(com.evdelia.cashoutatmcore.R.id.atmCashNextButton).performClick()
        TestSdk.confirm()
        TestSdk.enterPin(TestSdk.USER_2_PIN)
        // The debit arrives asynchronously, so the test waits for any change of balance before it
        // checks the amount.
        TestSdk.idleUntil { TestSdk.balance(TestSdk.USER_2) != before }

        // The amount and the ATM's fee of 2.00.
        assertEquals(before - BigDecimal("102.00"), TestSdk.balance(TestSdk.USER_2))
        // The flow is expected to end on the transaction status screen.
        TestSdk.started(TransactionstatusActivity::class.java)
    }
}
