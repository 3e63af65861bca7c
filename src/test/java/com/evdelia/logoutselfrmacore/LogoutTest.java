package com.evdelia.logoutselfrmacore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.TextView;

import com.evdelia.loginfmacore.AuthTestSupport;
import com.evdelia.platformsdk.data.PlatformDataManager;
import com.evdelia.testsupport.TestSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Log out: the log-out screen ends the user's session on the server. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    public void logOutEndsTheSession() {
        AuthTestSupport.startApp();
        TestSdk.session(AuthTestSupport.newUser("4321", "Lea").msisdn);
        String token = PlatformDataManager.getUserDataModel().getAPIToken();
        LogoutselfrmacoreSDK sdk = new LogoutselfrmacoreSDK();
        sdk.initWithoutLaunch();
        sdk.init(RuntimeEnvironment.getApplication());
        Activity screen = AuthTestSupport.startedNext();
        screen.findViewById(R.id.logoutselfrmaButton).performClick();
        TextView message = screen.findViewById(R.id.logoutselfrmaSuccessMessage);
        TestSdk.idleUntil(() -> message.length() > 0);
        assertEquals("You have been logged out", message.getText().toString());
        assertFalse(TestSdk.server().state().tokens.containsKey(token));
    }
}
