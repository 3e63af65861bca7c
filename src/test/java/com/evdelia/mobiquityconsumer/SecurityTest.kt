/*
 * Drives the security settings end to end under Robolectric. Each test starts from a new device
 * with a newly registered user whose PIN is 4321, logs in and opens the security screen, then
 * works through the real activities in the order the app starts them. AppTestSupport.next hands
 * each step the screen that the previous click started, so the steps cannot be reordered. One test
 * changes the PIN and logs in again with the new one; the other turns fingerprint log-in on,
 * resets the SDK as a new process would, and logs in by touch.
 */
package com.evdelia.mobiquityconsumer

import android.hardware.biometrics.BiometricManager
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.evdelia.consumerpinmanagementfmacore.changepin.ChangepinActivity
import com.evdelia.coresdk.approuter.Approuter
import com.evdelia.loginfmacore.AuthTestSupport
import com.evdelia.loginfmacore.login.LoginActivity
import com.evdelia.mobiquityconsumer.landing.LandingActivity
import com.evdelia.mobiquityconsumer.router.AppRouter
import com.evdelia.mobiquitysecuritylistingcore.security.SecurityActivity
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.mobiquityuilibrary.edittext.EdittextPinBox
import com.evdelia.stubs.server.StubState
import com.evdelia.testsupport.TestSdk
import com.evdelia.transactionconfirmationcore.verifypin.VerifypinActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowToast

/** The security settings that the drawer's settings open: change PIN, and fingerprint log-in. */
@RunWith(RobolectricTestRunner::class)
class SecurityTest {

    /**
     * Set in openSecurity before each test; the PIN test reads its pin afterwards to see the
     * change reach the server's record.
     */
    private lateinit var user: StubState.User

    /** A user of this device logs in and opens the security settings, as the settings' Security row does. */
    @Before
    fun openSecurity() {
        AppTestSupport.newDevice()
        user = AuthTestSupport.newUser("4321", "Ivo")
        // Set before logIn so that the log-in that follows already sees the user's record with
        // this flag.
        user.details["deviceBound"] = true
        AppRouter.openSecurity(AppTestSupport.logIn(user.msisdn, "4321"))
    }

    @Test
    fun thePinRowChangesThePinThatTheNextLogInTakes() {
        AppTestSupport.next(SecurityActivity::class.java).findViewById<View>(com.evdelia.mobiquitysecuritylistingcore.R.id.securityPinLayout).performClick()
        val changePin = AppTestSupport.next(ChangepinActivity::class.java)
        // The old PIN must be the one set at registration; the new PIN and its confirmation are
        // the same, 2580, which the later log-in uses.
        for ((field, pin) in listOf(R.id.changepin_old_pin to "4321", R.id.changepin_new_pin to "2580", R.id.changepin_confirm_pin to "2580")) {
            changePin.findViewById<EdittextFloatingLabels>(field).inputBox.setText(pin)
        }
        changePin.findViewById<View>(R.id.changepin_button).performClick()
        // Confirming the success dialog ends the session: the next screen is the log-in, not the
        // security listing.
        AppTestSupport.dialogWith("Your PIN has been changed.").findViewById<View>(com.evdelia.mobiquityuilibrary.R.id.custom_dialog_ok_buttonView).performClick()
        val login = AppTestSupport.next(LoginActivity::class.java)
        assertEquals("2580", user.pin)
        login.findViewById<EdittextPinBox>(com.evdelia.loginfmacore.R.id.login_pin_inputbox).setOtpValue("2580")
        login.findViewById<View>(com.evdelia.loginfmacore.R.id.verifypin_pin_button).performClick()
        AppTestSupport.next(LandingActivity::class.java)
    }

    @Test
    fun fingerprintLogInTurnedOnLogsInAtTheNextStart() {
        // Makes the shadowed BiometricManager report that the device can authenticate; this is
        // done before the switch is clicked.
        Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java))
            .setCanAuthenticate(true)
        val fingerprint = AppTestSupport.next(SecurityActivity::class.java)
            .findViewById<SwitchCompat>(com.evdelia.mobiquitysecuritylistingcore.R.id.securityFingerprintSwitch)
        fingerprint.performClick()
        AppTestSupport.dialogWith("Turn on fingerprint log-in?").findViewById<View>(com.evdelia.mobiquityuilibrary.R.id.confirmation_action_button).performClick()
        // Turning the option on asks for the current PIN, 4321, on the verify-PIN screen.
        val pinScreen = AppTestSupport.next(VerifypinActivity::class.java)
        pinScreen.findViewById<EdittextPinBox>(com.evdelia.transactionconfirmationcore.R.id.verifypin_pin_inputbox).setOtpValue("4321")
        pinScreen.findViewById<View>(com.evdelia.transactionconfirmationcore.R.id.verifypin_pin_button).performClick()
        // The toast comes from asynchronous work, so the loop idles until it shows before the
        // switch state is checked.
        TestSdk.idleUntil { ShadowToast.getTextOfLatestToast() == "Fingerprint log-in is on" }
        assertTrue(fingerprint.isChecked)

        // The app's process ends; the next start has only what the app stored on the device.
        TestSdk.setUp()
        // Cleared by hand so that the new start runs logged out; the next screen must then be the
        // log-in.
        Approuter.setIsAuthenticated(false)
        AppTestSupport.startApp()
        val login = AppTestSupport.next(LoginActivity::class.java)
        // The visible icon is what shows that the fingerprint setting outlived the restart.
        assertEquals(View.VISIBLE, login.findViewById<View>(com.evdelia.loginfmacore.R.id.fingerprint_icon).visibility)
        AppTestSupport.touchFingerprintSensor(login)
        AppTestSupport.next(LandingActivity::class.java)
    }
}
