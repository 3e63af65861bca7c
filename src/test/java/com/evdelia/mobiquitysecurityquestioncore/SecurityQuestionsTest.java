/*
 * Robolectric tests of the security-questions flow, opened from the Security screen through
 * AppRouter, against answers held in the StubServer's user record. setUp makes a new user before
 * each test, so each test starts with a user of its own. The helpers chain the steps:
 * openSecurityQuestions signs in and returns the next started screen, and confirmWithPin fills the
 * PIN screen. rows lays out the answer list until it has the expected count, and answer fills
 * those rows in order and then confirms. Tests seed answers straight into user.securityAnswers, or
 * read them there after the flow writes them. The last test drives the flow through
 * SecurityquestionconsumerSDK rather than the router.
 */
package com.evdelia.mobiquitysecurityquestioncore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdelia.loginfmacore.AuthTestSupport;
import com.evdelia.mobiquityconsumer.AppTestSupport;
import com.evdelia.mobiquityconsumer.router.AppRouter;
import com.evdelia.mobiquitysecuritylistingcore.security.SecurityActivity;
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels;
import com.evdelia.mobiquityuilibrary.edittext.EdittextPinBox;
import com.evdelia.securityquestionconsumerrma.SecurityquestionconsumerSDK;
import com.evdelia.securityquestionconsumerrma.fetchusersecurityquestions.FetchusersecurityquestionsActivity;
import com.evdelia.securityquestionconsumerrma.fetchusersecurityquestions.FetchusersecurityquestionsFlowCallBack;
import com.evdelia.securityquestionconsumerrma.fetchusersecurityquestions.model.FetchusersecurityquestionsResponse;
import com.evdelia.stubs.server.StubState;
import com.evdelia.testsupport.TestSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

/** Security questions: set for the first time, checked (shown after the PIN) and updated. */
@RunWith(RobolectricTestRunner.class)
public class SecurityQuestionsTest {

    private StubState.User user;

    @Before
    public void setUp() {
        // "4321" is the PIN the passing tests confirm with; the "9999" of the wrong-PIN test
        // differs from it.
        user = AuthTestSupport.newUser("4321", "Jo");
    }

    /** Logs the user in and opens the security questions from Security, as the app's settings do (the app's router). */
    private Activity openSecurityQuestions() {
        AppRouter.INSTANCE.openSecurity(TestSdk.signIn(user.msisdn));
        TestSdk.started(SecurityActivity.class)
                .findViewById(com.evdelia.mobiquitysecuritylistingcore.R.id.securityQuestionsLayout).performClick();
        // Returns whichever activity started next, which is the security-questions screen itself.
        return AuthTestSupport.startedNext();
    }

    /** Enters the PIN on the PIN screen that the flow opened. */
    private void confirmWithPin(String pin) {
        // The PIN screen is the next activity the flow started, so this must run right after the
        // step that opens it.
        Activity pinScreen = AuthTestSupport.startedNext();
        ((EdittextPinBox) pinScreen.findViewById(com.evdelia.transactionconfirmationcore.R.id.verifypin_pin_inputbox)).setOtpValue(pin);
        pinScreen.findViewById(com.evdelia.transactionconfirmationcore.R.id.verifypin_pin_button).performClick();
    }

    /** The rows of a list once it shows them. */
    private static RecyclerView rows(Activity screen, int count) {
        RecyclerView list = screen.findViewById(R.id.questionAnswerRecyclerView);
        TestSdk.idleUntil(() -> {
            // RecyclerView creates rows only during layout, so each poll lays it out at 1080 by
            // 4000, tall enough for the rows, and then compares the child count.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            return list.getChildCount() == count;
        });
        return list;
    }

    /** Answers the update screen's rows in order and confirms with the PIN. */
    private void answer(Activity update, String pin, String... answers) {
        // Waits for exactly as many rows as answers. With two answers, row 0 gets the first and
        // row 1 the second.
        RecyclerView list = rows(update, answers.length);
        for (int i = 0; i < answers.length; i++) {
            ((EdittextFloatingLabels) list.getChildAt(i).findViewById(R.id.updatesecurityAnswerEditText)).getInputBox().setText(answers[i]);
        }
        // The set button sends the answers on, and the PIN screen that follows is filled by
        // confirmWithPin.
        update.findViewById(R.id.setSecurityButton).performClick();
        confirmWithPin(pin);
    }

    @Test
    public void aUserWithoutQuestionsSetsTwo() {
        Activity security = openSecurityQuestions();
        // The set button sits in securityLayout, so the test waits until that layout is visible
        // before pressing it.
        TestSdk.idleUntil(() -> security.findViewById(R.id.securityLayout).getVisibility() == View.VISIBLE);
        security.findViewById(R.id.setSecurityButton).performClick();
        answer(AuthTestSupport.startedNext(), "4321", "Nairobi", "Hill School");
        // Map.equals compares entries regardless of order or map class. The LinkedHashMap only
        // fixes which answer belongs to which key: the first row's answer under SQ1, the second's
        // under SQ2.
        Map<String, String> expected = new LinkedHashMap<>();
        expected.put("SQ1", "Nairobi");
        expected.put("SQ2", "Hill School");
        TestSdk.idleUntil(() -> expected.equals(user.securityAnswers));
        // After saving, the next started screen is expected to list the two questions just set.
        rows(AuthTestSupport.startedNext(), 2);
    }

    @Test
    public void theQuestionsSetAreShownAfterThePin() {
        // The answers are seeded on the server before opening, so the screen finds questions
        // already set.
        user.securityAnswers.put("SQ3", "Mombasa");
        user.securityAnswers.put("SQ5", "Green");
        Activity security = openSecurityQuestions();
        // Here the PIN is asked for before the list shows, not after answering.
        confirmWithPin("4321");
        RecyclerView list = rows(security, 2);
        // Row 0 shows SQ3's question and row 1 shows SQ5's answer.
        assertEquals("In which town were you born?", ((TextView) list.getChildAt(0).findViewById(R.id.questionTextView)).getText().toString());
        assertEquals("Green", ((TextView) list.getChildAt(1).findViewById(R.id.answerTextView)).getText().toString());
    }

    @Test
    public void anUpdateReplacesTheAnswers() {
        user.securityAnswers.put("SQ3", "Mombasa");
        user.securityAnswers.put("SQ5", "Green");
        Activity security = openSecurityQuestions();
        confirmWithPin("4321");
        rows(security, 2);
        // The edit control opens the update screen, whose two rows answer then fills.
        security.findViewById(R.id.setSecurityEditText).performClick();
        answer(AuthTestSupport.startedNext(), "4321", "Kisumu", "Blue");
        // The update keeps the same keys, so SQ3 takes the first row's answer and SQ5 the
        // second's. Once SQ3 has changed, SQ5 is read without waiting.
        TestSdk.idleUntil(() -> "Kisumu".equals(user.securityAnswers.get("SQ3")));
        assertEquals("Blue", user.securityAnswers.get("SQ5"));
    }

    @Test
    public void aWrongPinLeavesTheQuestionsUnset() {
        Activity security = openSecurityQuestions();
        TestSdk.idleUntil(() -> security.findViewById(R.id.securityLayout).getVisibility() == View.VISIBLE);
        security.findViewById(R.id.setSecurityButton).performClick();
        answer(AuthTestSupport.startedNext(), "9999", "Nairobi", "Hill School");
        // The dialog texts are polled, because the wrong-PIN message appears in a dialog here.
        TestSdk.idleUntil(() -> AppTestSupport.INSTANCE.dialogTexts().contains("The PIN is not correct"));
        // The rejected PIN leaves the server with no answers at all for this user.
        assertTrue(user.securityAnswers.isEmpty());
    }

    @Test
    public void theSdkFetchScreenShowsTheSignedInUsersQuestionWithItsAnswer() {
        user.securityAnswers.put("SQ3", "Mombasa");
        // Drives the SDK on its own instead of through Security, with the mPIN set before the flow
        // starts.
        SecurityquestionconsumerSDK sdk = new SecurityquestionconsumerSDK();
        sdk.setMpin("4321");
        // The callbacks are left empty; the test judges the result only by the toast.
        sdk.setFetchUserSecurityQuestionFlowCallBack(new FetchusersecurityquestionsFlowCallBack() {
            @Override
            public void onFetchUserSecurityQuestionApiSuccess(FetchusersecurityquestionsResponse response) {
            }

            @Override
            public void onFetchUserSecurityQuestionApiFailed(FetchusersecurityquestionsResponse response) {
            }

            @Override
            public void onFetchUserSecurityQuestionThrowable(Throwable error) {
            }
        });
        // initFetchUserSecurityQuestionModule runs before initFetchUserSecurityQuestion, which
        // receives the signed-in landing screen.
        sdk.initFetchUserSecurityQuestionModule();
        sdk.initFetchUserSecurityQuestion(TestSdk.signIn(user.msisdn));
        TestSdk.started(FetchusersecurityquestionsActivity.class);
        TestSdk.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast joins the question text and its answer with one space.
        assertEquals("In which town were you born? Mombasa", ShadowToast.getTextOfLatestToast());
    }
}
