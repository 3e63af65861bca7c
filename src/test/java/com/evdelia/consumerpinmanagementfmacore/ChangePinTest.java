/*
 * Exercises the change-PIN screen, opened through the app's router, for a new user whose PIN is
 * 4321. setUp signs the user in and keeps the started screen. change fills the old, new and
 * confirm fields and presses the button, and changes counts the PIN change requests the server has
 * received. One test sends a wrong current PIN and waits for the server's message. The other sends
 * a new PIN equal to the current one and expects the screen to refuse it before anything is sent.
 */
package com.evdelia.consumerpinmanagementfmacore;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.evdelia.consumerpinmanagementfmacore.changepin.ChangepinActivity;
import com.evdelia.loginfmacore.AuthTestSupport;
import com.evdelia.mobiquityconsumer.AppTestSupport;
import com.evdelia.mobiquityconsumer.router.AppRouter;
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels;
import com.evdelia.stubs.server.StubState;
import com.evdelia.testsupport.TestSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Change PIN, from the change-PIN screen that the settings open, to the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ChangePinTest {

    /**
     * The user's record; its pin field shows whether a change took effect.
     */
    private StubState.User user;
    private Activity screen;

    /** The user logs in and opens change PIN, as the app's settings do (the app's router). */
    @Before
    public void setUp() {
        user = AuthTestSupport.newUser("4321", "Ivo");
        AppRouter.INSTANCE.openChangepin(TestSdk.signIn(user.msisdn));
        screen = TestSdk.started(ChangepinActivity.class);
    }

    /**
     * Each field is a floating-label wrapper, and its input box holds the text.
     */
    private EdittextFloatingLabels field(int id) {
        return screen.findViewById(id);
    }

    private void change(String oldPin, String newPin, String confirmPin) {
        field(R.id.changepin_old_pin).getInputBox().setText(oldPin);
        field(R.id.changepin_new_pin).getInputBox().setText(newPin);
        field(R.id.changepin_confirm_pin).getInputBox().setText(confirmPin);
        screen.findViewById(R.id.changepin_button).performClick();
    }

    @Test
    public void aWrongCurrentPinIsRefusedWithTheServersMessage() {
        // 1111 is not the current 4321, so the server refuses the change and the PIN stays 4321.
        change("1111", "2580", "2580");
        TestSdk.idleUntil(() -> AppTestSupport.INSTANCE.dialogTexts().contains("The current PIN is not correct"));
        assertEquals("4321", user.pin);
    }

    @Test
    public void aNewPinLikeTheCurrentOneIsNotSent() {
        // The count from before is kept so the test can show that no request was added.
        long changes = changes();
        change("4321", "4321", "4321");
        TextView error = field(R.id.changepin_new_pin).findViewById(com.evdelia.mobiquityuilibrary.R.id.errortext);
        // The error text is set after the click is handled, so the test waits until the error view
        // has text.
        TestSdk.idleUntil(() -> error.length() > 0);
        assertEquals(screen.getString(com.evdelia.consumerpinmanagementrmacore.R.string.changepin_currentpin_newpin_error), error.getText().toString());
        // Equal counts before and after mean the screen kept the request from being sent.
        assertEquals(changes, changes());
    }

    /** The change-PIN requests that reached the server. */
    private static long changes() {
        // Paths are matched by their ending, so a request counts whatever prefix comes before
        // pin/change.
        return TestSdk.server().received().stream().filter(request -> request.path().endsWith("pin/change")).count();
    }
}
