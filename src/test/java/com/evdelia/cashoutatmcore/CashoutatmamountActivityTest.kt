package com.evdelia.cashoutatmcore

import android.view.View
import android.widget.EditText
import com.evdelia.cashoutatmcore.cashoutatmamount.CashoutatmamountActivity
import com.evdelia.managebankaccountrma.PartETestSupport
import com.evdelia.testsupport.TestSdk
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal

/** Cash out at an ATM: amount, fee, confirmation and PIN; the wallet pays the amount and the ATM's fee. */
@RunWith(RobolectricTestRunner::class)
class CashoutatmamountActivityTest {

    private fun withdraw(amount: String, pin: String) {
        CashoutatmcoreRouter.init(PartETestSupport.atmDependency(TestSdk.USER_2))
        CashoutatmcoreRouter.startActivity(RuntimeEnvironment.getApplication())
        val screen = TestSdk.started(CashoutatmamountActivity::class.java)
        screen.findViewById<EditText>(R.id.atmCashAmountEdittext)!!.setText(amount)
        screen.findViewById<View>(R.id.atmCashNextButton)!!.performClick()
        TestSdk.confirm()
        TestSdk.enterPin(pin)
    }

    @Test
    fun withdrawsCashAtAnAtm() {
        TestSdk.signIn(TestSdk.USER_2)
        val before = TestSdk.balance(TestSdk.USER_2)
        withdraw("100", TestSdk.USER_2_PIN)
        TestSdk.idleUntil { TestSdk.balance(TestSdk.USER_2) != before }

        assertEquals(before - BigDecimal("102.00"), TestSdk.balance(TestSdk.USER_2))
        TestSdk.started(TransactionstatusActivity::class.java)
    }

    @Test
    fun aWrongPinWithdrawsNothingAndShowsTheFailure() {
        TestSdk.signIn(TestSdk.USER_2)
        val before = TestSdk.balance(TestSdk.USER_2)
        withdraw("100", "9999")

        val status = TestSdk.started(TransactionstatusActivity::class.java)
        assertTrue(TestSdk.texts(status.window.decorView).contains(status.getString(R.string.cashoutatm_title_failed_msg)))
        assertEquals(before, TestSdk.balance(TestSdk.USER_2))
    }
}
