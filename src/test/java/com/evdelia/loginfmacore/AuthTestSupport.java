package com.evdelia.loginfmacore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.evdelia.loginfmacore.login.LoginActivity;
import com.evdelia.mobiquityconsumer.AppTestSupport;
import com.evdelia.mobiquityconsumer.data.AppSharedPreference;
import com.evdelia.stubs.server.StubState;
import com.evdelia.testsupport.TestSdk;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

/** Test support of the log-in: the log-in screen that the app opens, users, dialogs and screens. */
public final class AuthTestSupport {

    private AuthTestSupport() {
    }

    /**
     * Starts the app (AppTestSupport) on a device where the user has logged in before, and returns the
     * log-in screen that it opens.
     */
    public static LoginActivity logInScreen(String msisdn) {
        AppSharedPreference.INSTANCE.putString(AppSharedPreference.Key.USER_MOBILENUMBER, msisdn);
        AppSharedPreference.INSTANCE.putString(AppSharedPreference.Key.ALREADY_LOGGEDIN_USER, msisdn);
        AppTestSupport.INSTANCE.startApp(null);
        return AppTestSupport.INSTANCE.next(LoginActivity.class);
    }

    /** A user registered on the server after its start (so not yet known on this device). */
    public static StubState.User newUser(String msisdn, String pin, String firstName) {
        return TestSdk.server().state().addUser(msisdn, pin, firstName, "Test", BigDecimal.TEN);
    }

    /** A user with a new mobile number of its own. */
    public static StubState.User newUser(String pin, String firstName) {
        return newUser(String.format("78%08d", TestSdk.server().state().next()), pin, firstName);
    }

    /** The message of the dialog that the screen shows next. */
    public static String dialogMessage() {
        TestSdk.idleUntil(() -> message(ShadowDialog.getLatestDialog()).length() > 0);
        return message(ShadowDialog.getLatestDialog());
    }

    private static String message(Dialog dialog) {
        TextView message = dialog == null || !dialog.isShowing() ? null
                : dialog.findViewById(com.evdelia.mobiquityuilibrary.R.id.custom_dialog_message_textView);
        return message == null ? "" : message.getText().toString();
    }

    /** The screen that the code under test started last, created as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startedNext() {
        TestSdk.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            return (T) Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
