/*
 * Covers the forgot-PIN flow in two ways: through the screens for the OTP path, and through
 * ForgotpinsetnewpinSDK's view models and callbacks for the security-question path. setUp gives
 * each test a fresh device and a new server user with PIN 4321, device-bound, with answers stored
 * for SQ1 and SQ4. The screen tests move from one activity to the next with
 * AuthTestSupport.startedNext, which waits for each started activity and builds it. Success is
 * shown by logging in with the new PIN, or by reading the user's PIN from the server's state.
 */
package com.evdelia.forgotpincore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.TextView;

import com.evdelia.loginfmacore.AuthTestSupport;
import com.evdelia.loginfmacore.login.LoginActivity;
import com.evdelia.mobiquityconsumer.AppTestSupport;
import com.evdelia.mobiquityconsumer.landing.LandingActivity;
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels;
import com.evdelia.mobiquityuilibrary.edittext.EdittextPinBox;
import com.evdelia.platformsdk.data.PlatformDataManager;
import com.evdelia.setnewpincore.ForgotpinsetnewpinSDK;
import com.evdelia.setnewpincore.confirmnewpin.ConfirmnewpinFlowCallBack;
import com.evdelia.setnewpincore.confirmnewpin.model.ConfirmpinErrorUiModel;
import com.evdelia.setnewpincore.confirmnewpin.model.ConfirmpinSuccessUiModel;
import com.evdelia.setnewpincore.securityinitiate.SecurityinitiateFlowCallBack;
import com.evdelia.setnewpincore.securityinitiate.model.SecurityinitiateErrorUiModel;
import com.evdelia.setnewpincore.securityinitiate.model.SecurityinitiateSuccessUiModel;
import com.evdelia.setnewpincore.securityqna.SecurityqnaFlowCallBack;
import com.evdelia.setnewpincore.securityqna.model.SecurityqnaErrorUiModel;
import com.evdelia.setnewpincore.securityqna.model.SecurityqnaSuccessUiModel;
import com.evdelia.setnewpincore.securityqna.model.SecurityqnaUserQuestionsModel;
import com.evdelia.stubs.server.StubState;
import com.evdelia.testsupport.TestSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Forgot PIN: the user proves who they are (an OTP, or security answers), sets a new PIN and logs in with it. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPinTest {

    /**
     * The server-side record of the user; tests read its msisdn and its current pin from it.
     */
    private StubState.User user;

    @Before
    public void setUp() {
        // The device is reset before the user is made, so app preferences from earlier tests do
        // not decide which screen opens.
        AppTestSupport.INSTANCE.newDevice();
        user = AuthTestSupport.newUser("4321", "Hana");
        user.details.put("deviceBound", true);
        user.securityAnswers.put("SQ1", "Lima");
        user.securityAnswers.put("SQ4", "Rex");
    }

    /** Logs in on the log-in screen that the flow opened at its end, up to the landing. */
    private void logInWith(String pin) {
        // The flow ends by starting the log-in screen; the class check fails fast if it started
        // something else.
        Activity login = AuthTestSupport.startedNext();
        assertEquals(LoginActivity.class, login.getClass());
        ((EdittextPinBox) login.findViewById(com.evdelia.loginfmacore.R.id.login_pin_inputbox)).setOtpValue(pin);
        login.findViewById(com.evdelia.loginfmacore.R.id.verifypin_pin_button).performClick();
        // next only returns once the landing is reached, which happens after a successful log-in.
        AppTestSupport.INSTANCE.next(LandingActivity.class);
    }

    /**
     * The forgot-PIN flow from the link of the log-in screen that the app opens for the user (who has
     * logged in on this device before), up to the OTP screen that the server's OTP is entered on.
     */
    private Activity otpScreen() {
        // logInScreen saves the number as the previous user, so the app opens the PIN log-in
        // screen that carries the forgot-PIN link.
        AuthTestSupport.logInScreen(user.msisdn).findViewById(com.evdelia.loginfmacore.R.id.forgot_pin_button).performClick();
        // The number screen's Next leads to the OTP screen; from then on the server's state holds
        // an OTP for this number.
        AuthTestSupport.startedNext().findViewById(R.id.verifymobilenumberNextButton).performClick();
        return AuthTestSupport.startedNext();
    }

    /** Enters the OTP that the server sent last and returns the screen opened next. */
    private Activity enterSentOtp(Activity otp) {
        ((EdittextPinBox) otp.findViewById(R.id.verifyotpfma_pin_inputbox)).setOtpValue(TestSdk.server().state().otps.get(user.msisdn));
        otp.findViewById(R.id.verifyotp_button).performClick();
        return AuthTestSupport.startedNext();
    }

    @Test
    public void anOtpLetsTheUserSetANewPinAndLogInWithIt() {
        // Entering the OTP opens the new-PIN screen, where the same PIN goes into both fields.
        Activity newPin = enterSentOtp(otpScreen());
        ((EdittextFloatingLabels) newPin.findViewById(R.id.newPinEditText)).getInputBox().setText("9753");
        ((EdittextFloatingLabels) newPin.findViewById(R.id.confirmPinEditText)).getInputBox().setText("9753");
        newPin.findViewById(R.id.setNewPinConfirmButton).performClick();
        // dialogMessage waits until a shown dialog has a non-empty message, so the asynchronous
        // reply is not missed.
        assertEquals(newPin.getString(R.string.successDialog_description_text), AuthTestSupport.dialogMessage());
        // Confirming the success dialog lets the flow go on to the log-in screen that logInWith
        // expects.
        ShadowDialog.getLatestDialog().findViewById(com.evdelia.mobiquityuilibrary.R.id.custom_dialog_ok_buttonView).performClick();

        logInWith("9753");
        // The first name is only filled in after the new PIN is accepted and the user data is
        // loaded.
        assertEquals("Hana", PlatformDataManager.getUserDataModel().getFirstName());
    }

    @Test
    public void aResentOtpReplacesTheFirstAndLetsTheUserGoOn() {
        Activity otp = otpScreen();
        // The first OTP is kept to prove the resend replaced it.
        String first = TestSdk.server().state().otps.get(user.msisdn);
        TextView attempts = otp.findViewById(R.id.verifyotpfma_attempt_value);
        String before = attempts.getText().toString();
        otp.findViewById(R.id.verifyotpfma_resend_text).performClick();
        // The attempts label changes once the resend's reply arrives, so the wait ends only after
        // the server has issued the new OTP.
        TestSdk.idleUntil(() -> !before.contentEquals(attempts.getText()));
        assertNotEquals(first, TestSdk.server().state().otps.get(user.msisdn));
        // enterSentOtp reads the OTP stored last, so reaching the new-PIN screen shows that the
        // replacement OTP is accepted.
        assertNotNull(enterSentOtp(otp).findViewById(R.id.newPinEditText));
    }

    /** The forgot-PIN SDK's calls as a screen makes them, with the answers given. */
    private String[] resetWithAnswers(String firstAnswer) {
        // Slot 0 receives the confirm step's success message and slot 1 the answers' failure
        // message; an array lets the anonymous callbacks write results that the method returns.
        String[] result = new String[2];
        ForgotpinsetnewpinSDK sdk = new ForgotpinsetnewpinSDK();
        sdk.setIdentifierValue(user.msisdn);
        sdk.setWorkspaceId("SUBSCRIBER");
        sdk.setLanguage("en");
        sdk.setSecurityInitiateCallBack(new SecurityinitiateFlowCallBack() {
            @Override
            public void onSecurityInitiateApiSuccess(SecurityinitiateSuccessUiModel model) {
                // The service request id from the initiate step is carried into the later steps.
                sdk.setResumeServiceRequestId(model.getServiceRequestId());
                // Only the first answer varies; "Rex" matches what setUp stored for SQ4.
                sdk.setUserQuestions(Arrays.asList(new SecurityqnaUserQuestionsModel("SQ1", firstAnswer),
                        new SecurityqnaUserQuestionsModel("SQ4", "Rex")));
                // Each step's success callback starts the next one: initiate, then questions, then
                // the new PIN.
                sdk.getSecurityQnaViewModel().fetchSecurityQuestions();
            }

            @Override
            public void onSecurityInitiateApiFailed(SecurityinitiateErrorUiModel model) {
            }

            @Override
            public void onSecurityInitiateThrowable(Throwable error) {
            }
        });
        sdk.setSecurityQnaCallBack(new SecurityqnaFlowCallBack() {
            @Override
            public void onSecurityQnaApiSuccess(SecurityqnaSuccessUiModel model) {
                // The new PIN is set only after the answers have been accepted.
                sdk.getConfirmPinViewModel().setNewPin("8642", "8642");
            }

            @Override
            public void onSecurityQnaApiFailed(SecurityqnaErrorUiModel model) {
                result[1] = model.getStatusMessage();
            }

            @Override
            public void onSecurityQnaThrowable(Throwable error) {
            }
        });
        sdk.setConfirmPinCallBack(new ConfirmnewpinFlowCallBack() {
            @Override
            public void onConfirmPinApiSuccess(ConfirmpinSuccessUiModel model) {
                result[0] = model.getSuccessMessage();
            }

            @Override
            public void onConfirmPinApiFailed(ConfirmpinErrorUiModel model) {
            }

            @Override
            public void onConfirmPinThrowable(Throwable error) {
            }
        });
        // Starts the chain; everything after this runs from the callbacks.
        sdk.getSecurityInitiateViewModel().securityInitiate();
        // Only the confirm success and the answers' failure fill a slot, so only those two
        // outcomes end the wait.
        TestSdk.idleUntil(() -> result[0] != null || result[1] != null);
        return result;
    }

    @Test
    public void securityAnswersLetTheUserSetANewPin() {
        // "lima" differs from the stored "Lima" only in case, and it is still accepted.
        assertEquals("Your PIN has been changed", resetWithAnswers("lima")[0]);
        assertEquals("8642", user.pin);
    }

    @Test
    public void aWrongAnswerIsRefusedAndThePinStays() {
        assertEquals("The answers to the security questions are not correct", resetWithAnswers("Quito")[1]);
        // The PIN stays 4321, the one set in setUp.
        assertEquals("4321", user.pin);
    }
}
