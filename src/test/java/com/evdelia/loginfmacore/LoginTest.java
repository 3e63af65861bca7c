package com.evdelia.loginfmacore;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.evdelia.consumerpinmanagementfmacore.PinmanagementfmacoreRouter;
import com.evdelia.consumerpinmanagementfmacore.changepin.ChangepinActivity;
import com.evdelia.consumerpinmanagementfmacore.util.ChangepinEnum;
import com.evdelia.loginfmacore.login.LoginActivity;
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels;
import com.evdelia.mobiquityuilibrary.edittext.EdittextPinBox;
import com.evdelia.stubs.server.StubState;
import com.evdelia.testsupport.TestSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Log-in with a mobile number and PIN, from the log-in screen to the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private final AuthTestSupport.Outcome outcome = new AuthTestSupport.Outcome();

    @Before
    public void setUp() {
        AuthTestSupport.startApp();
        LoginfmacoreRouter.INSTANCE.setOtpLength(6);
        LoginfmacoreRouter.INSTANCE.setOtpTimer(120);
        LoginfmacoreRouter.INSTANCE.setLoginFlowCallback(outcome);
    }

    /** Enters the PIN on the log-in screen of the given (already known) user and submits it. */
    static Activity logIn(String msisdn, String pin) {
        LoginfmacoreRouter.INSTANCE.setAlreadyLoggedinUser(msisdn);
        Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EdittextPinBox) activity.findViewById(R.id.login_pin_inputbox)).setOtpValue(pin);
        activity.findViewById(R.id.verifypin_pin_button).performClick();
        return activity;
    }

    @Test
    public void theRightPinLogsTheUserIn() {
        logIn(TestSdk.USER_1, TestSdk.USER_1_PIN);
        TestSdk.idleUntil(() -> outcome.user != null);
        assertEquals("Asha", outcome.user.getFirstName());
    }

    @Test
    public void aWrongPinIsRefusedWithTheServersMessage() {
        StubState.User user = AuthTestSupport.newUser("4321", "Dina");
        logIn(user.msisdn, "1111");
        TestSdk.idleUntil(() -> outcome.failure != null);
        assertEquals("The PIN is not correct. Attempts left: 2", outcome.failure.getStatusMessage());
    }

    @Test
    public void aPinOfTheWrongLengthIsNotSent() {
        int requests = TestSdk.server().received().size();
        Activity screen = logIn(TestSdk.USER_1, "13");
        TextView error = screen.findViewById(com.evdelia.mobiquityuilibrary.R.id.errortext);
        TestSdk.idleUntil(() -> error.length() > 0);
        assertEquals(screen.getString(R.string.loginfma_pin_error_text), error.getText().toString());
        assertEquals(requests, TestSdk.server().received().size());
    }

    @Test
    public void theFirstLogInScreenChecksTheNumberAndThePinWhenLogInIsTapped() {
        int requests = TestSdk.server().received().size();
        LoginfmacoreRouter.INSTANCE.startVerifyUser(RuntimeEnvironment.getApplication(), false);
        Activity screen = AuthTestSupport.startedNext();
        EdittextFloatingLabels number = screen.findViewById(R.id.userinfo_mobilenumber_inputbox);
        EdittextFloatingLabels pin = screen.findViewById(R.id.userinfo_pin_inputbox);
        number.getInputBox().setText("770000001");
        pin.getInputBox().setText("13");
        screen.findViewById(R.id.loginButton).performClick();
        TextView numberError = number.findViewById(com.evdelia.mobiquityuilibrary.R.id.errortext);
        TextView pinError = pin.findViewById(com.evdelia.mobiquityuilibrary.R.id.errortext);
        TestSdk.idleUntil(() -> numberError.length() > 0 && pinError.length() > 0);
        assertEquals(screen.getString(R.string.loginfma_mobilenumber_error_text), numberError.getText().toString());
        assertEquals(screen.getString(R.string.loginfma_pin_error_text), pinError.getText().toString());
        assertEquals(requests, TestSdk.server().received().size());
    }

    @Test
    public void aFirstLogInWithTheRegistrationPinAsksForANewPin() {
        StubState.User user = AuthTestSupport.newUser("4321", "Gina");
        user.firstLogin = true;
        logIn(user.msisdn, "4321");
        Activity changePin = AuthTestSupport.startedNext();
        assertEquals(ChangepinActivity.class, changePin.getClass());
        assertEquals(ChangepinEnum.CHANGE_PIN_RESET, PinmanagementfmacoreRouter.INSTANCE.getPinmanagementfmacoreDependency().getViewType());
    }
}
