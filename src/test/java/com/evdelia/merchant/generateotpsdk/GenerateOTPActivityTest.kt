/*
 * Sends an OTP to a customer's number from the generate screen, validates it on the validate
 * screen and checks that a wrong OTP is refused. Both screens use the msisdn and otp set on
 * GenerateOTPSDK before its init call, and tap() reads each screen's reply from the same answer
 * label.
 */
package com.evdelia.merchant.generateotpsdk

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.evdelia.merchant.generateotpsdk.generateotp.GenerateOTPActivity
import com.evdelia.merchant.generateotpsdk.validateotp.ValidateOTPActivity
import com.evdelia.testsupport.TestSdk
import com.evdelia.walletbalancecore.WalletTestSupport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** An OTP sent to a customer's number, and its validation. */
@RunWith(RobolectricTestRunner::class)
class GenerateOTPActivityTest {

    /** Taps the screen's button (its request starts 800 ms later) and returns the answer it shows. */
    private fun tap(screen: Activity, button: Int): String {
        val answer = screen.requireViewById<TextView>(R.id.responseLableTextView)
        screen.requireViewById<View>(button).performClick()
        // Moves the main looper's clock past that delay so the request goes out before the wait on
        // the text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        TestSdk.idleUntil { answer.text.isNotEmpty() }
        return answer.text.toString()
    }

    @Test
    fun anOtpSentToTheCustomerIsAccepted() {
        val state = TestSdk.setUp().state()
        val sdk = GenerateOTPSDK().apply { msisdn = TestSdk.USER_2 }
        sdk.initGenerateOTP(WalletTestSupport.host())
        assertEquals("OTP sent to " + TestSdk.USER_2, tap(TestSdk.started(GenerateOTPActivity::class.java), R.id.generateOTPBtn))

        // The OTP that the server stored for the number on generating is set on the same SDK
        // before the validate screen starts.
        sdk.otp = state.otps[TestSdk.USER_2]!!
        sdk.initValidateOTP(WalletTestSupport.host())
        assertEquals("OTP validated", tap(TestSdk.started(ValidateOTPActivity::class.java), R.id.validateOTPBtn))
    }

    @Test
    fun aWrongOtpIsRefused() {
        // The server holds 482913 for the number while the SDK sends 111111, so validation must
        // fail.
        TestSdk.setUp().state().otps[TestSdk.USER_2] = "482913"
        GenerateOTPSDK().apply { msisdn = TestSdk.USER_2; otp = "111111" }.initValidateOTP(WalletTestSupport.host())
        assertEquals("The OTP is wrong or has expired", tap(TestSdk.started(ValidateOTPActivity::class.java), R.id.validateOTPBtn))
    }

    @Test
    fun theOtpScreenOpensFromTheApplicationContext() {
        TestSdk.setUp()
        // With the application as context, the screen must still open and show its button.
        GenerateOTPSDK().apply { msisdn = TestSdk.USER_2 }.initGenerateOTP(RuntimeEnvironment.getApplication())
        TestSdk.started(GenerateOTPActivity::class.java).requireViewById<View>(R.id.generateOTPBtn)
    }
}
