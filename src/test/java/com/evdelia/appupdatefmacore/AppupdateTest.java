/*
 * Checks the update prompt shown at log-in against the installed version. Each test sets the
 * package's versionName, prepares a new device, opens the log-in screen and then inspects the
 * latest dialog. A forced update hides the later button, and its update button opens the app's
 * store page with ACTION_VIEW. An up-to-date app gets no force button.
 */
package com.evdelia.appupdatefmacore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.evdelia.loginfmacore.AuthTestSupport;
import com.evdelia.mobiquityconsumer.AppTestSupport;
import com.evdelia.testsupport.TestSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The app-update check on the log-in screen, against the versions in the server's app configuration. */
@RunWith(RobolectricTestRunner.class)
public class AppupdateTest {

    /** The log-in screen that the app, installed in the given version, opens at its start. */
    private static Activity logInScreen(String appVersion) {
        // The version is set on the package info before the log-in screen opens, so the check at
        // start reads this value.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = appVersion;
        AppTestSupport.INSTANCE.newDevice();
        return AuthTestSupport.logInScreen(TestSdk.USER_1);
    }

    @Test
    public void anAppOlderThanTheOldestSupportedMustUpdate() {
        Activity login = logInScreen("0.9.0");
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, sheet.findViewById(R.id.appupdate_later_button).getVisibility());
        sheet.findViewById(R.id.appupdate_force_button).performClick();
        Intent store = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.evdelia.mobiquityconsumer", store.getDataString());
    }

    @Test
    public void theLatestAppIsNotAskedToUpdate() {
        logInScreen("1.0.0");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Passes both when no dialog was shown at all and when the latest dialog has no force
        // button.
        assertNull(dialog == null ? null : dialog.findViewById(R.id.appupdate_force_button));
    }

    @Test
    public void anAppOlderInAPartOfMoreDigitsMustUpdate() {
        // A version with a two-digit part is also expected to be forced to update, with the later
        // button hidden as for 0.9.0.
        logInScreen("0.10.0");
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.appupdate_later_button).getVisibility());
    }
}
