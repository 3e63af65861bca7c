package com.evdelia.mobiquitysecuritylistingcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.SwitchCompat;

import com.evdelia.loginfmacore.AuthTestSupport;
import com.evdelia.mobiquityuilibrary.edittext.EdittextPinBox;
import com.evdelia.stubs.server.StubState;
import com.evdelia.testsupport.TestSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The settings list (security, language) and the security list (PIN, questions, fingerprint), each tap handed to the app. */
@RunWith(RobolectricTestRunner.class)
public class SettingsListTest {

    private final List<String> tapped = new ArrayList<>();

    @Before
    public void setUp() {
        AuthTestSupport.startApp();
    }

    @Test
    public void theSettingsListOffersSecurityAndLanguage() {
        SecurityRouter.INSTANCE.setSettingslistingFlowCallBack((menuCode, activity) -> tapped.add(menuCode));
        SecurityRouter.INSTANCE.initSettingsListing(RuntimeEnvironment.getApplication());
        Activity settings = AuthTestSupport.startedNext();
        ExpandableListView menu = settings.findViewById(com.evdelia.menu.R.id.menu_list_view);
        TestSdk.idleUntil(() -> {
            menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            menu.layout(0, 0, 1080, 2000);
            return menu.getChildCount() == 2;
        });
        menu.performItemClick(menu.getChildAt(1), 1, 1);
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        assertEquals(Arrays.asList("Language", "Security"), tapped);
    }

    @Test
    public void theSecurityListHandsTheTappedRowToTheApp() {
        SecurityRouter.INSTANCE.setSecurityFlowCallBack(tapped::add);
        SecurityRouter.INSTANCE.setSecurityBiometricFlowCallback(enabled -> { });
        SecurityRouter.INSTANCE.init(RuntimeEnvironment.getApplication());
        Activity security = AuthTestSupport.startedNext();
        security.findViewById(R.id.securityQuestionsLayout).performClick();
        security.findViewById(R.id.securityPinLayout).performClick();
        assertEquals(Arrays.asList(security.getString(R.string.security_securityquetions_text), security.getString(R.string.security_pin_text)), tapped);
    }

    /** Turns biometric unlock on in the security list and confirms it with the PIN, which the server checks; returns the switch. */
    private SwitchCompat turnOnBiometricUnlock(Boolean[] enabled, String pin) {
        StubState.User user = AuthTestSupport.newUser("4321", "Noor");
        user.details.put("deviceBound", true);
        TestSdk.session(user.msisdn);
        SecurityRouter.INSTANCE.setSecurityFlowCallBack(tapped::add);
        SecurityRouter.INSTANCE.setSecurityBiometricFlowCallback(on -> enabled[0] = on);
        SecurityRouter.INSTANCE.init(RuntimeEnvironment.getApplication());
        SwitchCompat fingerprint = AuthTestSupport.startedNext().findViewById(R.id.securityFingerprintSwitch);
        fingerprint.performClick();
        ShadowDialog.getLatestDialog().findViewById(com.evdelia.mobiquityuilibrary.R.id.confirmation_action_button).performClick();
        Activity pinScreen = AuthTestSupport.startedNext();
        ((EdittextPinBox) pinScreen.findViewById(com.evdelia.transactionconfirmationcore.R.id.verifypin_pin_inputbox)).setOtpValue(pin);
        pinScreen.findViewById(com.evdelia.transactionconfirmationcore.R.id.verifypin_pin_button).performClick();
        TestSdk.idleUntil(() -> enabled[0] != null);
        return fingerprint;
    }

    @Test
    public void biometricUnlockIsTurnedOnOnceTheServerTakesThePin() {
        Boolean[] enabled = {null};
        SwitchCompat fingerprint = turnOnBiometricUnlock(enabled, "4321");
        assertTrue(enabled[0]);
        assertTrue(fingerprint.isChecked());
    }

    @Test
    public void aWrongPinLeavesBiometricUnlockOff() {
        Boolean[] enabled = {null};
        SwitchCompat fingerprint = turnOnBiometricUnlock(enabled, "1111");
        assertFalse(enabled[0]);
        assertFalse(fingerprint.isChecked());
    }
}
