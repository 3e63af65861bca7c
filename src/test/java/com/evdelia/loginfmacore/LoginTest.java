/*
 * Tests log-in through the app's own screens. logIn starts the app as a returning user and submits
 * a PIN. The outcome is read from the landing and the user data, from the server's message in a
 * dialog, or from inline field errors. logIns counts the user/login requests that the server has
 * received, so a test can show that checks on the device stopped the request.
 */
package com.evdelia.loginfmacore;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.evdelia.loginfmacore.verifyuser.VerifyuserActivity;
import com.evdelia.mobiquityconsumer.AppTestSupport;
import com.evdelia.mobiquityconsumer.landing.LandingActivity;
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels;
import com.evdelia.mobiquityuilibrary.edittext.EdittextPinBox;
import com.evdelia.platformsdk.data.PlatformDataManager;
import com.evdelia.stubs.server.StubState;
import com.evdelia.testsupport.TestSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Log-in with a mobile number and PIN, from the log-in screen that the app opens to the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        // A fresh device per test, so a saved number from another test does not decide which
        // log-in screen opens.
        AppTestSupport.INSTANCE.newDevice();
    }

    /** Enters the PIN on the log-in screen that the app opens for the user, who has logged in on this device before, and submits it. */
    static Activity logIn(String msisdn, String pin) {
        // logInScreen stores the number as the previous user, so the app opens the PIN-only log-in
        // screen.
        Activity activity = AuthTestSupport.logInScreen(msisdn);
        ((EdittextPinBox) activity.findViewById(R.id.login_pin_inputbox)).setOtpValue(pin);
        activity.findViewById(R.id.verifypin_pin_button).performClick();
        return activity;
    }

    @Test
    public void theRightPinLogsTheUserIn() {
        logIn(TestSdk.USER_1, TestSdk.USER_1_PIN);
        // next returns only once the landing starts, which happens after a successful log-in.
        AppTestSupport.INSTANCE.next(LandingActivity.class);
        assertEquals("Asha", PlatformDataManager.getUserDataModel().getFirstName());
    }

    @Test
    public void aWrongPinIsRefusedWithTheServersMessage() {
        // A new user is made for this test, so the attempts left in the message start from this
        // user's first wrong PIN.
        StubState.User user = AuthTestSupport.newUser("4321", "Dina");
        logIn(user.msisdn, "1111");
        assertEquals("The PIN is not correct. Attempts left: 2", AuthTestSupport.dialogMessage());
    }

    @Test
    public void aPinOfTheWrongLengthIsNotSent() {
        // The count before the attempt; an unchanged count afterwards shows that no log-in request
        // was sent.
        long logIns = logIns();
        // A two-digit PIN is too short and must be refused on the screen.
        Activity screen = logIn(TestSdk.USER_1, "13");
        TextView error = screen.findViewById(com.evdelia.mobiquityuilibrary.R.id.errortext);
        // The error text is set asynchronously, so the test waits until it is non-empty.
        TestSdk.idleUntil(() -> error.length() > 0);
        assertEquals(screen.getString(R.string.loginfma_pin_error_text), error.getText().toString());
        assertEquals(logIns, logIns());
    }

    @Test
    public void theFirstLogInScreenChecksTheNumberAndThePinWhenLogInIsTapped() {
        long logIns = logIns();
        // After newDevice no number is saved, so the app opens the first log-in screen with both
        // the number and PIN fields.
        AppTestSupport.INSTANCE.startApp(null);
        Activity screen = AppTestSupport.INSTANCE.next(VerifyuserActivity.class);
        EdittextFloatingLabels number = screen.findViewById(R.id.userinfo_mobilenumber_inputbox);
        EdittextFloatingLabels pin = screen.findViewById(R.id.userinfo_pin_inputbox);
        // A nine-digit number and a two-digit PIN should each show their own error when Log in is
        // tapped.
        number.getInputBox().setText("770000001");
        pin.getInputBox().setText("13");
        screen.findViewById(R.id.loginButton).performClick();
        TextView numberError = number.findViewById(com.evdelia.mobiquityuilibrary.R.id.errortext);
        TextView pinError = pin.findViewById(com.evdelia.mobiquityuilibrary.R.id.errortext);
        TestSdk.idleUntil(() -> numberError.length() > 0 && pinError.length() > 0);
        assertEquals(screen.getString(R.string.loginfma_mobilenumber_error_text), numberError.getText().toString());
        assertEquals(screen.getString(R.string.loginfma_pin_error_text), pinError.getText().toString());
        assertEquals(logIns, logIns());
    }

    /** The log-in requests that reached the server. */
    private static long logIns() {
        return TestSdk.server().received().stream().filter(request -> request.path().endsWith("user/login")).count();
    }
}
