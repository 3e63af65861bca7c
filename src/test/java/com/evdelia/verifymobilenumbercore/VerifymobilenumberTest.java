/*
 * Robolectric tests that type a number into the verify screen and read the toast it shows. verify
 * sets up TestSdk and gives a fresh SDK a flow callback that ignores both results. It initialises
 * the SDK without launching it, so the test can build the activity itself. The result is read only
 * from the latest toast.
 */
package com.evdelia.verifymobilenumbercore;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import com.evdelia.testsupport.TestSdk;
import com.evdelia.verifymobilenumbercore.verifymobilenumber.VerifymobilenumberActivity;
import com.evdelia.verifymobilenumbercore.verifymobilenumber.VerifymobilenumberFlowCallBack;
import com.evdelia.verifymobilenumbercore.verifymobilenumber.model.VerifymobilenumberResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Verify a mobile number: the verify screen asks the server whose number it is and shows the answer. */
@RunWith(RobolectricTestRunner.class)
public class VerifymobilenumberTest {

    /** The verify screen of an app that takes the SDK's answers (its flow callback), given the number. */
    private static String verify(String msisdn) {
        TestSdk.setUp();
        ForgotpinverifymobilenumbercoreSDK sdk = new ForgotpinverifymobilenumbercoreSDK();
        sdk.setVerifymobilenumberFlowCallBack(new VerifymobilenumberFlowCallBack() {
            @Override
            public void onVerifyMobileNumberSuccess(VerifymobilenumberResponse response) {
            }

            @Override
            public void onVerifyMobileNumberFailure(VerifymobilenumberResponse response) {
            }
        });
        sdk.initWithoutLaunching();
        Activity screen = Robolectric.buildActivity(VerifymobilenumberActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.verifymobileNumberEditText)).setText(msisdn);
        screen.findViewById(R.id.verifymobileNumberButton).performClick();
        // The test waits until a toast exists and then returns its text as the answer.
        TestSdk.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aRegisteredNumberIsVerified() {
        // The stub server answers a number it knows with the name of the number's owner.
        assertEquals("This mobile number belongs to Bruno Lima", verify(TestSdk.USER_2));
    }

    @Test
    public void anUnknownNumberIsReported() {
        // A number with no account gets the server's refusal as the toast.
        assertEquals("No account has this mobile number", verify("7799999999"));
    }
}
