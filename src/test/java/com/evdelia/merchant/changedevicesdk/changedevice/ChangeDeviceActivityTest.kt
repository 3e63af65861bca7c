/*
 * Runs the device-change screen with a known OTP and a given PIN and returns the answer it shows.
 * change() builds the server state, the SDK and the screen for each test, so its result turns on
 * the PIN passed.
 */
package com.evdelia.merchant.changedevicesdk.changedevice

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.evdelia.merchant.changedevicesdk.ChangeDeviceSDK
import com.evdelia.merchant.changedevicesdk.R
import com.evdelia.testsupport.TestSdk
import com.evdelia.walletbalancecore.WalletTestSupport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A customer's number moved to this device with the OTP that was sent and the PIN. */
@RunWith(RobolectricTestRunner::class)
class ChangeDeviceActivityTest {

    private fun change(pin: String): String {
        val state = TestSdk.setUp().state()
        // The server's OTP for the number matches the one given to the SDK, so only the PIN can
        // make the request fail.
        state.otps[TestSdk.USER_2] = "705318"
        ChangeDeviceSDK().apply {
            msisdn = TestSdk.USER_2
            otp = "705318"
            this.pin = pin
        }.initValidateOTP(WalletTestSupport.host())
        val screen = TestSdk.started(ChangeDeviceActivity::class.java)
        val answer = screen.requireViewById<TextView>(R.id.responseLableTextView)
        screen.requireViewById<View>(R.id.validateOTPBtn).performClick()
        // Advances the main looper's clock by 800 ms so work posted with a delay runs before the
        // wait on the answer text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        TestSdk.idleUntil { answer.text.isNotEmpty() }
        return answer.text.toString()
    }

    @Test
    fun theDeviceIsRegisteredWithTheOtpAndPin() {
        assertEquals("This device is now registered for " + TestSdk.USER_2, change(TestSdk.USER_2_PIN))
        // Besides the message, the server must have marked the user's device as bound.
        assertEquals(true, TestSdk.server().state().user(TestSdk.USER_2)!!.details["deviceBound"])
    }

    @Test
    fun aWrongPinIsRefused() {
        assertEquals("The PIN is wrong", change("0000"))
    }

    @Test
    fun theScreenOpensFromTheApplicationContext() {
        TestSdk.setUp()
        // Given the application rather than an activity, the SDK must still open the screen;
        // requireViewById throws if the button is missing.
        ChangeDeviceSDK().apply { msisdn = TestSdk.USER_2 }.initValidateOTP(RuntimeEnvironment.getApplication())
        TestSdk.started(ChangeDeviceActivity::class.java).requireViewById<View>(R.id.validateOTPBtn)
    }
}
