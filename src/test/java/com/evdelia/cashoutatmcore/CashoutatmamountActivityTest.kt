/*
 * Starts the ATM cash-out amount screen through CashoutatmcoreRouter and runs one withdrawal that
 * fails. The withdraw helper prepares the router for USER_2, starts the screen, types the amount,
 * confirms and enters the given PIN. The test then reads the status screen and the balance.
 */
package com.evdelia.cashoutatmcore

import android.view.View
import android.widget.EditText
import com.evdelia.cashoutatmcore.cashoutatmamount.CashoutatmamountActivity
import com.evdelia.managebankaccountrma.BankTestSupport
import com.evdelia.testsupport.TestSdk
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The ATM cash-out amount screen from its own public entry (no screen of the app starts it): amount,
 * confirmation and PIN. The withdrawal itself, through the same amount form, is WithdrawcashTest's.
 */
@RunWith(RobolectricTestRunner::class)
class CashoutatmamountActivityTest {

    private fun withdraw(amount: String, pin: String) {
        // init runs first so that the router already holds the USER_2 dependency when
        // startActivity is called.
        CashoutatmcoreRouter.init(BankTestSupport.atmDependency(TestSdk.USER_2))
        CashoutatmcoreRouter.startActivity(RuntimeEnvironment.getApplication())
        val screen = TestSdk.started(CashoutatmamountActivity::class.java)
        screen.findViewById<EditText>(R.id.atmCashAmountEdittext)!!.setText(amount)
        screen.findViewById<View>(R.id.atmCashNextButton)!!.performClick()
        TestSdk.confirm()
        TestSdk.enterPin(pin)
    }

    @Test
    fun aWrongPinWithdrawsNothingAndShowsTheFailure() {
        TestSdk.signIn(TestSdk.USER_2)
        // The balance is read after sign-in and before the withdrawal; 9999 is used as the wrong
        // PIN.
        val before = TestSdk.balance(TestSdk.USER_2)
        withdraw("100", "9999")

        val status = TestSdk.started(TransactionstatusActivity::class.java)
        // The failure title comes from the module's own string resource, so the check follows
        // whatever text the current locale shows.
        assertTrue(TestSdk.texts(status.window.decorView).contains(status.getString(R.string.cashoutatm_title_failed_msg)))
        // With the PIN refused, the balance must be exactly what it was, with none of the 100
        // taken.
        assertEquals(before, TestSdk.balance(TestSdk.USER_2))
    }
}
