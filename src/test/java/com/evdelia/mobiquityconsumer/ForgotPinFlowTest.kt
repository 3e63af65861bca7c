/*
 * A new user is added to the test server, and the app starts on a device with no saved user, so it
 * opens the user check first. Both tests reach the forgot-PIN flow from a log-in screen, go
 * through resetPin, and then log in with the new PIN to reach the landing screen. resetPin reads
 * the OTP from the server's state, so it works only after the flow has asked the server to send
 * one. The first test begins on the user check and the second on the PIN log-in opened as after a
 * registration. Each must come back to the log-in screen it started from.
 */
package com.evdelia.mobiquityconsumer

import android.view.View
import com.evdelia.forgotpincore.setnewpincore.SetnewpincoreActivity
import com.evdelia.forgotpincore.verificationotp.VerifyPinForgotActivity
import com.evdelia.forgotpincore.verifymobilenumbercore.VerifymobilenumbercoreActivity
import com.evdelia.loginfmacore.AuthTestSupport
import com.evdelia.loginfmacore.login.LoginActivity
import com.evdelia.loginfmacore.verifyuser.VerifyuserActivity
import com.evdelia.mobiquityconsumer.landing.LandingActivity
import com.evdelia.mobiquityconsumer.router.AppRouter
import com.evdelia.mobiquityselfregistrationcore.register.RegisterDataModel
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.mobiquityuilibrary.edittext.EdittextPinBox
import com.evdelia.stubs.server.StubState
import com.evdelia.testsupport.TestSdk
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import com.evdelia.forgotpincore.R as ForgotpinR
import com.evdelia.loginfmacore.R as LoginR

/** Forgot PIN for a user who has never logged in on this device, back to the log-in screen that serves the user. */
@RunWith(RobolectricTestRunner::class)
class ForgotPinFlowTest {

    private lateinit var user: StubState.User
    private lateinit var firstScreen: VerifyuserActivity

    /** A device where nobody has logged in, on its first log-in screen, and a user of the server. */
    @Before
    fun newDevice() {
        AppTestSupport.newDevice()
        user = AuthTestSupport.newUser("4321", "Hana")
        // Sets the user's deviceBound detail on the server before any screen opens.
        user.details["deviceBound"] = true
        AppTestSupport.startApp()
        firstScreen = AppTestSupport.next(VerifyuserActivity::class.java)
    }

    /** From the forgot-PIN flow's first screen: the number, the OTP that the server sent, the new PIN, and OK on the success. */
    private fun resetPin(pin: String) {
        // The number comes from the screen that opened the flow, so Next is tapped without typing
        // it.
        AppTestSupport.next(VerifymobilenumbercoreActivity::class.java).findViewById<View>(ForgotpinR.id.verifymobilenumberNextButton).performClick()
        val otp = AppTestSupport.next(VerifyPinForgotActivity::class.java)
        // The OTP is the one the server keeps for the user's number after the previous step.
        otp.findViewById<EdittextPinBox>(ForgotpinR.id.verifyotpfma_pin_inputbox).setOtpValue(TestSdk.server().state().otps[user.msisdn])
        otp.findViewById<View>(ForgotpinR.id.verifyotp_button).performClick()
        val newPin = AppTestSupport.next(SetnewpincoreActivity::class.java)
        newPin.findViewById<EdittextFloatingLabels>(ForgotpinR.id.newPinEditText).inputBox.setText(pin)
        // The same PIN goes into both fields, so the confirmation matches.
        newPin.findViewById<EdittextFloatingLabels>(ForgotpinR.id.confirmPinEditText).inputBox.setText(pin)
        newPin.findViewById<View>(ForgotpinR.id.setNewPinConfirmButton).performClick()
        // Waits for the success dialog before its OK button is tapped.
        AuthTestSupport.dialogMessage()
        ShadowDialog.getLatestDialog().findViewById<View>(com.evdelia.mobiquityuilibrary.R.id.custom_dialog_ok_buttonView).performClick()
    }

    @Test
    fun theFirstLogInScreenTakesTheNewPin() {
        firstScreen.findViewById<EdittextFloatingLabels>(LoginR.id.userinfo_mobilenumber_inputbox).inputBox.setText(user.msisdn)
        firstScreen.findViewById<View>(LoginR.id.loginfma_forgotpin_label).performClick()
        resetPin("9753")
        // After the OK, the user check opens again, because this device still has no saved user.
        val again = AppTestSupport.next(VerifyuserActivity::class.java)
        again.findViewById<EdittextFloatingLabels>(LoginR.id.userinfo_mobilenumber_inputbox).inputBox.setText(user.msisdn)
        again.findViewById<EdittextFloatingLabels>(LoginR.id.userinfo_pin_inputbox).inputBox.setText("9753")
        again.findViewById<View>(LoginR.id.loginButton).performClick()
        AppTestSupport.next(LandingActivity::class.java)
    }

    @Test
    fun aJustRegisteredUserGoesBackToTheirLogInScreenWithTheNewPin() {
        // Opens the PIN log-in as the end of a registration would, for the user's number and
        // names.
        AppRouter.openLoginFromRegister(firstScreen, RegisterDataModel().apply {
            registeredMobileNumber = user.msisdn
            registeredFirstName = user.firstName
            registeredLastName = user.lastName
        })
        AppTestSupport.next(LoginActivity::class.java).findViewById<View>(LoginR.id.forgot_pin_button).performClick()
        resetPin("9753")
        // This time the flow returns to the PIN log-in, the screen it was opened from.
        val login = AppTestSupport.next(LoginActivity::class.java)
        login.findViewById<EdittextPinBox>(LoginR.id.login_pin_inputbox).setOtpValue("9753")
        login.findViewById<View>(LoginR.id.verifypin_pin_button).performClick()
        AppTestSupport.next(LandingActivity::class.java)
    }
}
