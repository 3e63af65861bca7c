/*
 * Signs in a new user, starts the log-out screen through its SDK and checks that tapping the
 * screen's button shows the logged-out message.
 */
package com.evdelia.logoutselfrmacore;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.evdelia.loginfmacore.AuthTestSupport;
import com.evdelia.testsupport.TestSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The log-out screen, from its own entry (no code of the app starts it; the drawer's log-out is DrawerTest's). */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    public void theScreensButtonLogsOutAndSaysSo() {
        TestSdk.signIn(AuthTestSupport.newUser("4321", "Lea").msisdn);
        LogoutselfrmacoreSDK sdk = new LogoutselfrmacoreSDK();
        // Both init calls are made, first without launching and then with the application, and the
        // second is what leaves a screen for startedNext to take.
        sdk.initWithoutLaunch();
        sdk.init(RuntimeEnvironment.getApplication());
        Activity screen = AuthTestSupport.startedNext();
        screen.findViewById(R.id.logoutselfrmaButton).performClick();
        TextView message = screen.findViewById(R.id.logoutselfrmaSuccessMessage);
        // The message fills in asynchronously, so the test waits for any text before comparing it.
        TestSdk.idleUntil(() -> message.length() > 0);
        assertEquals("You have been logged out", message.getText().toString());
    }
}
