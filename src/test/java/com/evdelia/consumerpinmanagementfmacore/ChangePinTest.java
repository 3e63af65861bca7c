package com.evdelia.consumerpinmanagementfmacore;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.evdelia.consumerpinmanagementfmacore.util.ChangepinEnum;
import com.evdelia.loginfmacore.AuthTestSupport;
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels;
import com.evdelia.stubs.server.StubState;
import com.evdelia.testsupport.TestSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Change PIN, from the change-PIN screen that the settings open, to the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ChangePinTest {

    private StubState.User user;
    private Activity screen;

    /** The signed-in user opens change PIN, as the app's settings do (part H's ChangepinRouter). */
    @Before
    public void setUp() {
        AuthTestSupport.startApp();
        user = AuthTestSupport.newUser("4321", "Ivo");
        TestSdk.session(user.msisdn);
        PinmanagementfmacoreDependency dependency = PinmanagementfmacoreRouter.INSTANCE.getPinmanagementfmacoreDependency();
        dependency.setViewType(ChangepinEnum.CHANGE_PIN_SELF);
        dependency.setOldPin("");
        dependency.setUserIdentifier(user.msisdn);
        PinmanagementfmacoreRouter.INSTANCE.init(dependency);
        PinmanagementfmacoreRouter.INSTANCE.startChangePinActivity(RuntimeEnvironment.getApplication());
        screen = AuthTestSupport.startedNext();
    }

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
    public void theUsersPinIsChanged() {
        change("4321", "2580", "2580");
        assertEquals(screen.getString(R.string.successDialog_description_text), AuthTestSupport.dialogMessage());
        assertEquals("2580", user.pin);
    }

    @Test
    public void aWrongCurrentPinIsRefusedWithTheServersMessage() {
        change("1111", "2580", "2580");
        assertEquals("The current PIN is not correct", AuthTestSupport.dialogMessage());
        assertEquals("4321", user.pin);
    }

    @Test
    public void aNewPinLikeTheCurrentOneIsNotSent() {
        int requests = TestSdk.server().received().size();
        change("4321", "4321", "4321");
        TextView error = field(R.id.changepin_new_pin).findViewById(com.evdelia.mobiquityuilibrary.R.id.errortext);
        TestSdk.idleUntil(() -> error.length() > 0);
        assertEquals(screen.getString(com.evdelia.consumerpinmanagementrmacore.R.string.changepin_currentpin_newpin_error), error.getText().toString());
        assertEquals(requests, TestSdk.server().received().size());
    }
}
