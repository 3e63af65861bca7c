/*
 * Robolectric tests of the settings list and the Security screen, each opened through AppRouter
 * after signing in. The first test lays out the expandable menu until it has two rows and clicks
 * each, expecting Security and then the language screen. The second test uses a helper that taps
 * the fingerprint switch, confirms its dialog and enters a PIN that does not match the user's. It
 * then checks that the switch and the stored flag are both off.
 */
package com.evdelia.mobiquitysecuritylistingcore;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.SwitchCompat;

import com.evdelia.loginfmacore.AuthTestSupport;
import com.evdelia.mobiquityconsumer.data.AppSharedPreference;
import com.evdelia.mobiquityconsumer.router.AppRouter;
import com.evdelia.mobiquitysecuritylistingcore.security.SecurityActivity;
import com.evdelia.mobiquitysecuritylistingcore.settingslisting.SettingslistingActivity;
import com.evdelia.stubs.server.StubState;
import com.evdelia.testsupport.TestSdk;
import com.evdelia.updatelanguagefma.updatelanguage.UpdatelanguageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings list (security, language) and the security list's fingerprint switch, opened as the app's settings open them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsListTest {

    @Test
    public void theSettingsListOpensSecurityAndLanguage() {
        AppRouter.INSTANCE.openSettingsListing(TestSdk.signIn(TestSdk.USER_1));
        Activity settings = TestSdk.started(SettingslistingActivity.class);
        ExpandableListView menu = settings.findViewById(com.evdelia.menu.R.id.menu_list_view);
        TestSdk.idleUntil(() -> {
            // An ExpandableListView creates its row views only when laid out, so each poll
            // measures and lays it out at a fixed 1080 by 2000 before counting children.
            menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            menu.layout(0, 0, 1080, 2000);
            return menu.getChildCount() == 2;
        });
        // Position 0 is expected to open Security and position 1 the language screen.
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        TestSdk.started(SecurityActivity.class);
        menu.performItemClick(menu.getChildAt(1), 1, 1);
        TestSdk.started(UpdatelanguageActivity.class);
    }

    /** Logs the user in, opens Security as the app's settings do and turns biometric unlock on with the PIN, which the server checks; returns the switch. */
    private SwitchCompat turnOnBiometricUnlock(StubState.User user, String pin) {
        AppRouter.INSTANCE.openSecurity(TestSdk.signIn(user.msisdn));
        SwitchCompat fingerprint = TestSdk.started(SecurityActivity.class).findViewById(R.id.securityFingerprintSwitch);
        // Clicking the switch opens a confirmation dialog first; the PIN is asked for only after
        // its action button is pressed.
        fingerprint.performClick();
        ShadowDialog.getLatestDialog().findViewById(com.evdelia.mobiquityuilibrary.R.id.confirmation_action_button).performClick();
        TestSdk.enterPin(pin);
        return fingerprint;
    }

    @Test
    public void aWrongPinLeavesBiometricUnlockOff() {
        StubState.User user = AuthTestSupport.newUser("4321", "Noor");
        // "1111" differs from the "4321" the user was created with, so the server rejects it.
        SwitchCompat fingerprint = turnOnBiometricUnlock(user, "1111");
        // String.valueOf turns a null toast text, before any toast appears, into "null", so
        // startsWith does not throw while waiting.
        TestSdk.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("The PIN is not correct"));
        assertFalse(fingerprint.isChecked());
        // The biometric flag is read with the user's msisdn as its key, and it must still be false
        // after the failed PIN.
        assertFalse(AppSharedPreference.INSTANCE.getBoolean(user.msisdn));
    }
}
