/*
 * Opens the customer-to-customer screen for a signed-in sender who has 200 cashed in, fills in the
 * receiver and amount, and checks the fee look-up, a sent transfer and a refused receiver. open()
 * sets the SDK's fee and PIN fields before its two init calls. The tests read the outcome from the
 * screen's success and error labels and from the server's wallet balance.
 */
package com.evdelia.mobiquityc2coperationsdk.c2coperation

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.evdelia.mobiquityc2coperationsdk.C2coperationSDK
import com.evdelia.mobiquityc2coperationsdk.R
import com.evdelia.testsupport.TestSdk
import com.evdelia.walletbalancecore.WalletTestSupport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal

/** The customer-to-customer screen: its fee look-up and the transfer (sent with the PIN that the host set on the SDK). */
@RunWith(RobolectricTestRunner::class)
class C2coperationActivityTest {

    /** As a host does, sets the user's PIN on the SDK: by default the one that TestSdk.signIn gives a new number. */
    private fun open(msisdn: String, receiver: String, amount: String, pin: String = "1234"): C2coperationActivity {
        TestSdk.signIn(msisdn)
        // Each sender gets a 200 cash-in before the screen opens, and the balance checks below
        // count from it.
        TestSdk.server().state().transfer("CASHIN", null, null, msisdn, null, BigDecimal("200"), null)
        val sdk = C2coperationSDK().apply {
            currencyCode = "101"
            getFeesSenderIdValue = msisdn
            getFeesSenderProductId = "12"
            getFeesReceiverIDType = "mobileNumber"
            getFeesReceiverProductId = "12"
            this.pin = pin
        }
        sdk.initWithoutLaunching()
        sdk.init(RuntimeEnvironment.getApplication())
        val screen = TestSdk.started(C2coperationActivity::class.java)
        screen.requireViewById<EditText>(R.id.c2cMsisdnOneEditText).setText(receiver)
        screen.requireViewById<EditText>(R.id.c2cAmount).setText(amount)
        return screen
    }

    @Test
    fun feesAreLookedUpAndTheMoneySent() {
        val screen = open("7710000051", TestSdk.USER_2, "50")
        val success = screen.requireViewById<TextView>(R.id.c2cSuccessMessage)
        screen.requireViewById<View>(R.id.getfeesButton).performClick()
        // The fee look-up alone ends with SUCCEEDED on the success label, before the transfer
        // button is pressed.
        TestSdk.idleUntil { success.text.toString() == "SUCCEEDED" }

        screen.requireViewById<View>(R.id.c2cButton).performClick()
        TestSdk.idleUntil { success.text.startsWith("You sent 50.00") }
        // 200 minus the 50 sent is 150, so the expected 149.50 means 0.50 more left the wallet;
        // compareTo is used because BigDecimal's equals also compares scale.
        assertEquals(0, BigDecimal("149.50").compareTo(TestSdk.server().state().user("7710000051")!!.normalWallet().balance))
    }

    @Test
    fun anUnknownReceiverIsRefused() {
        val screen = open("7710000052", "7799999999", "50")
        // The transfer is pressed without a fee look-up, and the unknown receiver must bring up
        // the error text.
        screen.requireViewById<View>(R.id.c2cButton).performClick()
        val error = screen.requireViewById<TextView>(R.id.c2cErrorMessage)
        TestSdk.idleUntil { error.text.isNotEmpty() }
        assertEquals("No account has this mobile number", error.text.toString())
    }

    /** The host asked the user for their PIN and set it on the SDK: the transfer is sent with it. */
    @Test
    fun theMoneyIsSentWithThePinThatTheHostSet() {
        // The user is created with PIN 2580 and a zero balance before open(), which passes 2580 to
        // the SDK.
        TestSdk.server().state().addUser("7710000053", "2580", "Dina", "Otieno", BigDecimal.ZERO)
        val screen = open("7710000053", TestSdk.USER_2, "50", "2580")
        val success = screen.requireViewById<TextView>(R.id.c2cSuccessMessage)
        screen.requireViewById<View>(R.id.c2cButton).performClick()
        TestSdk.idleUntil { success.text.startsWith("You sent 50.00") }
        assertEquals(0, BigDecimal("149.50").compareTo(TestSdk.server().state().user("7710000053")!!.normalWallet().balance))
    }
}
