/*
 * Starts the cash-out screen through CashoutSDK for a signed-in user and checks, from the requests
 * the test server received, that only a valid number goes out, together with the amount typed.
 */
package com.evdelia.mobiquitycashout.cashout

import android.view.View
import android.widget.EditText
import com.evdelia.mobiquitycashout.CashoutSDK
import com.evdelia.mobiquitycashout.R
import com.evdelia.mobiquitycashout.cashout.model.CashoutResponse
import com.evdelia.testsupport.TestSdk
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The cash-out screen (`mobiquitycashout`), from its own public entry: no screen of the app starts it. */
@RunWith(RobolectricTestRunner::class)
class CashoutActivityTest {

    /**
     * Filters the server's received requests down to those whose path ends in cashout/initiate.
     */
    private fun cashouts() = TestSdk.server().received().filter { it.path().endsWith("cashout/initiate") }

    /** A number that fails the check sends nothing; a valid one is sent with the amount entered. */
    @Test
    fun onlyAValidNumberIsSentAndWithTheAmount() {
        val landing = TestSdk.signIn(TestSdk.USER_1)
        // Counted before anything is tapped, so later requests can be told apart from earlier
        // ones.
        val sent = cashouts().size
        CashoutSDK().apply {
            cashoutFlowCallBack = object : CashoutFlowCallBack {
                override fun onApiSuccess(cashoutResponse: CashoutResponse) {}
                override fun onApiFailed(cashoutResponse: CashoutResponse) {}
                override fun onThrowable(error: Throwable) {}
            }
        }.init(landing)
        val screen = TestSdk.started(CashoutActivity::class.java)
        val number = screen.requireViewById<EditText>(R.id.cashoutMsisdnOneEditText)
        screen.requireViewById<EditText>(R.id.cashoutAmount).setText("50")
        // Six digits fail the screen's number check, so this tap is expected to send nothing.
        number.setText("770000")
        screen.requireViewById<View>(R.id.cashoutButton).performClick()
        number.setText("7700000050")
        screen.requireViewById<View>(R.id.cashoutButton).performClick()

        TestSdk.idleUntil { cashouts().size > sent }
        // The first new request must be the valid one; had the short number gone out, it would
        // come first and the number assertion would fail.
        val request = cashouts().drop(sent).first()
        assertEquals("7700000050", request.text("/MSISDN2"))
        assertEquals("50", request.text("/AMOUNT"))
    }
}
