/*
 * Drives the OTP that follows a new user's first log-in on a new device, and the OTP SDK's own
 * screens. setUp resets the device, creates a user with PIN 4321, logs in on VerifyuserActivity
 * and keeps the OTP screen that opens next. Tests read the OTP the server stored for the user's
 * number and type it into the pin box. The network tests start an SDK screen from the OTP screen,
 * cut the connection through the ConnectivityManager shadow, and wait for the SDK's throwable
 * callback.
 */
package com.evdelia.otpfmacore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.TextView;

import com.evdelia.loginfmacore.AuthTestSupport;
import com.evdelia.loginfmacore.verifyuser.VerifyuserActivity;
import com.evdelia.mobiquityconsumer.AppTestSupport;
import com.evdelia.mobiquityconsumer.landing.LandingActivity;
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels;
import com.evdelia.mobiquityuilibrary.edittext.EdittextPinBox;
import com.evdelia.otprmacore.OtprmacoreSDK;
import com.evdelia.otprmacore.generateotpnew.GenerateotpnewActivity;
import com.evdelia.otprmacore.generateotpnew.GenerateotpnewFlowCallBack;
import com.evdelia.otprmacore.generateotpnew.model.GenerateotpnewResponse;
import com.evdelia.otprmacore.generateotprma.GenerateotprmaActivity;
import com.evdelia.otprmacore.generateotprma.GenerateotprmaFlowCallBack;
import com.evdelia.otprmacore.generateotprma.model.GenerateotprmaResponse;
import com.evdelia.otprmacore.resendotprma.ResendotprmaActivity;
import com.evdelia.otprmacore.resendotprma.ResendotprmaFlowCallBack;
import com.evdelia.otprmacore.resendotprma.model.ResendotprmaResponse;
import com.evdelia.otprmacore.verifyotprma.VerifyotprmaActivity;
import com.evdelia.otprmacore.verifyotprma.VerifyotprmaFlowCallBack;
import com.evdelia.otprmacore.verifyotprma.model.VerifyotprmaResponse;
import com.evdelia.platformsdk.data.PlatformDataManager;
import com.evdelia.stubs.server.StubState;
import com.evdelia.testsupport.TestSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The OTP that confirms a user's first log-in on this device: sent, resent and verified. */
@RunWith(RobolectricTestRunner.class)
public class OtpTest {

    /**
     * The screen opened after the log-in; every test starts from it.
     */
    private Activity otpScreen;
    /**
     * The server-side user. Its msisdn keys the stored OTPs, and its details show whether the
     * device got bound.
     */
    private StubState.User user;

    /** A user new on this device logs in with number and PIN on the first screen that the app opens; the server sends an OTP. */
    @Before
    public void setUp() {
        // Runs before startApp so this log-in counts as the user's first on this device, and the
        // server then sends an OTP.
        AppTestSupport.INSTANCE.newDevice();
        // The PIN given here must match the one typed on the log-in screen below.
        user = AuthTestSupport.newUser("4321", "Femi");
        AppTestSupport.INSTANCE.startApp(null);
        // The first screen the app is expected to show.
        Activity verifyUser = AppTestSupport.INSTANCE.next(VerifyuserActivity.class);
        ((EdittextFloatingLabels) verifyUser.findViewById(com.evdelia.loginfmacore.R.id.userinfo_mobilenumber_inputbox)).getInputBox().setText(user.msisdn);
        ((EdittextFloatingLabels) verifyUser.findViewById(com.evdelia.loginfmacore.R.id.userinfo_pin_inputbox)).getInputBox().setText("4321");
        // The tap logs in and makes the server send an OTP; startedNext returns the screen that
        // follows.
        verifyUser.findViewById(com.evdelia.loginfmacore.R.id.loginButton).performClick();
        otpScreen = AuthTestSupport.startedNext();
    }

    private String sentOtp() {
        // Reads the server's current OTP for the number. A resend replaces it, so callers read it
        // again instead of keeping an old value.
        return TestSdk.server().state().otps.get(user.msisdn);
    }

    /**
     * Fills the pin box with setOtpValue, then taps verify to submit it.
     */
    private void enter(String otp) {
        ((EdittextPinBox) otpScreen.findViewById(R.id.verifyotpfma_pin_inputbox)).setOtpValue(otp);
        otpScreen.findViewById(R.id.verifyotp_button).performClick();
    }

    @Test
    public void theOtpSentConfirmsTheFirstLogIn() {
        enter(sentOtp());
        // The correct OTP leads to the landing screen, and the user data from the server is stored
        // with the first name given at creation.
        AppTestSupport.INSTANCE.next(LandingActivity.class);
        assertEquals("Femi", PlatformDataManager.getUserDataModel().getFirstName());
    }

    @Test
    public void aResentOtpReplacesTheFirstAndUsesUpAnAttempt() {
        String first = sentOtp();
        // Asks the server for a new OTP for the same number.
        otpScreen.findViewById(R.id.verifyotpfma_resend_text).performClick();
        TextView attempts = otpScreen.findViewById(R.id.verifyotpfma_attempt_value);
        // The attempts counter shows "3" once the resend is answered. Waiting for it ensures the
        // new OTP is stored before it is read.
        TestSdk.idleUntil(() -> "3".contentEquals(attempts.getText()));
        // The stored OTP has changed, so the first one is no longer current.
        assertNotEquals(first, sentOtp());
        enter(sentOtp());
        AppTestSupport.INSTANCE.next(LandingActivity.class);
    }

    @Test
    public void aWrongOtpIsRefusedWithTheServersMessage() {
        // Picks one of two six-digit values that differs from the sent OTP, so the entered OTP is
        // always wrong.
        enter(sentOtp().equals("000000") ? "111111" : "000000");
        assertEquals("The OTP is not correct", AuthTestSupport.dialogMessage());
        // A refused OTP leaves the device unbound: the server records no "deviceBound" detail.
        assertNull(user.details.get("deviceBound"));
    }

    @Test
    public void anOtpOfTheWrongLengthIsNotSent() {
        // Requests the server has received so far; the same count afterwards shows the four-digit
        // OTP never reached the server.
        int requests = TestSdk.server().received().size();
        enter("1234");
        TextView error = otpScreen.findViewById(com.evdelia.mobiquityuilibrary.R.id.errortext);
        // The error text appears only after the screen rejects the length.
        TestSdk.idleUntil(() -> error.length() > 0);
        assertEquals(otpScreen.getString(com.evdelia.otprmacore.R.string.otprmacore_otp_invalid_text), error.getText().toString());
        assertEquals(requests, TestSdk.server().received().size());
    }

    /** The device loses its network. */
    private static void goOffline() {
        // With no active network info, the screens find no connection.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** A host of the OTP SDK's own resend screen hears of a resend that finds no network. */
    @Test
    public void aResendWithNoNetworkIsReportedToTheSdksHost() {
        // Filled by the throwable callback; the test ends once it holds one error.
        List<Throwable> errors = new ArrayList<>();
        OtprmacoreSDK sdk = new OtprmacoreSDK();
        sdk.setResendotprmaFlowCallback(new ResendotprmaFlowCallBack() {
            public void onResendotprmaSuccess(ResendotprmaResponse response) { }
            public void onResendotprmaFailed(ResendotprmaResponse response) { }
            public void onResendotprmaThrowable(Throwable error) { errors.add(error); }
        });
        // The callback is set before initWithoutLaunch, as in the other SDK tests.
        sdk.initWithoutLaunch();
        // The OTP screen serves as the activity the SDK screen is started from.
        sdk.startResendotprmaActivity(otpScreen);
        Activity screen = TestSdk.started(ResendotprmaActivity.class);
        // The network is cut only after the screen has started, so only the button's request finds
        // no connection.
        goOffline();
        screen.findViewById(com.evdelia.otprmacore.R.id.resendotprma_button).performClick();
        TestSdk.idleUntil(() -> !errors.isEmpty());
    }

    /** A host of the OTP SDK's own generate screen hears of a request for an OTP that finds no network. */
    @Test
    public void aGenerateWithNoNetworkIsReportedToTheSdksHost() {
        List<Throwable> errors = new ArrayList<>();
        OtprmacoreSDK sdk = new OtprmacoreSDK();
        sdk.setGenerateotprmaFlowCallback(new GenerateotprmaFlowCallBack() {
            public void onGenerateotprmaSuccess(GenerateotprmaResponse response) { }
            public void onGenerateotprmaFailed(GenerateotprmaResponse response) { }
            public void onGenerateotprmaThrowable(Throwable error) { errors.add(error); }
        });
        // Same order as the resend test: callback, then init, then start.
        sdk.initWithoutLaunch();
        sdk.startGenerateotprmaActivity(otpScreen);
        Activity screen = TestSdk.started(GenerateotprmaActivity.class);
        // Going offline after the screen opens affects only the request the button makes.
        goOffline();
        screen.findViewById(com.evdelia.otprmacore.R.id.generateotprma_button).performClick();
        TestSdk.idleUntil(() -> !errors.isEmpty());
    }

    /** A host of the OTP SDK's own verify screen hears of an OTP check that finds no network. */
    @Test
    public void aVerifyWithNoNetworkIsReportedToTheSdksHost() {
        List<Throwable> errors = new ArrayList<>();
        OtprmacoreSDK sdk = new OtprmacoreSDK();
        sdk.setVerifyotprmaFlowCallback(new VerifyotprmaFlowCallBack() {
            public void onVerifyotprmaSuccess(VerifyotprmaResponse response) { }
            public void onVerifyotprmaFailed(VerifyotprmaResponse response) { }
            public void onVerifyotprmaThrowable(Throwable error) { errors.add(error); }
        });
        sdk.initWithoutLaunch();
        sdk.startVerifyotprmaActivity(otpScreen);
        Activity screen = TestSdk.started(VerifyotprmaActivity.class);
        ((EditText) screen.findViewById(com.evdelia.otprmacore.R.id.verifyotprma_otp)).setText("4821");
        goOffline();
        screen.findViewById(com.evdelia.otprmacore.R.id.verifyotprma_otp_button).performClick();
        TestSdk.idleUntil(() -> !errors.isEmpty());
    }

    /** The OTP SDK's generate-new screen, set to send the OTP by e-mail, takes an e-mail address and sends the OTP there. */
    @Test
    public void theGenerateNewScreenSendsTheOtpToATypedEmailAddress() {
        OtprmacoreSDK sdk = new OtprmacoreSDK();
        // E-mail mode is set before init, and the screen's mobile number field then takes an
        // e-mail address.
        sdk.setGenerateOtpThroughEmail(true);
        sdk.setGenerateotpnewFlowCallBack(new GenerateotpnewFlowCallBack() {
            public void onGenerateOtpNewSuccess(GenerateotpnewResponse response) { }
            public void onGenerateOtpNewFailed(GenerateotpnewResponse response) { }
            public void onGenerateOtpNewThrowable(Throwable error) { }
        });
        sdk.initWithoutLaunch();
        // Opened with a plain Intent from the OTP screen rather than through an SDK start method.
        otpScreen.startActivity(new Intent(otpScreen, GenerateotpnewActivity.class));
        Activity screen = TestSdk.started(GenerateotpnewActivity.class);
        ((EditText) screen.findViewById(com.evdelia.otprmacore.R.id.generateOtpNewMobilenumber)).setText("femi@example.com");
        screen.findViewById(com.evdelia.otprmacore.R.id.generateOtpNewButton).performClick();
        TextView response = screen.findViewById(com.evdelia.otprmacore.R.id.generateOtpResponseTextView);
        // The response text stays empty until the server answers.
        TestSdk.idleUntil(() -> response.length() > 0);
        // The confirmation names the address that was typed.
        assertEquals("OTP sent to femi@example.com", response.getText().toString());
    }
}
