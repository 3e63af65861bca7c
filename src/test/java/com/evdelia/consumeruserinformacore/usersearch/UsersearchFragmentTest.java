/*
 * Searches for users by mobile number on UsersearchActivity. The search helper sets up TestSdk,
 * prepares the SDK without launching it, and builds the activity. It then waits for the number
 * field, types the value and presses search. Each test then waits for either the success text or
 * the error text.
 */
package com.evdelia.consumeruserinformacore.usersearch;

import android.widget.EditText;
import android.widget.TextView;

import com.evdelia.consumeruserinformacore.R;
import com.evdelia.consumeruserinformacore.UserinformacoreSDK;
import com.evdelia.testsupport.TestSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The user search screen: a mobile number in, the user it belongs to out. */
@RunWith(RobolectricTestRunner.class)
public class UsersearchFragmentTest {

    private UsersearchActivity search(String value) {
        TestSdk.setUp();
        // initUsersearchWithoutLaunch prepares the SDK, so the activity can be built here by
        // Robolectric instead of being launched.
        new UserinformacoreSDK().initUsersearchWithoutLaunch();
        UsersearchActivity activity = Robolectric.buildActivity(UsersearchActivity.class).setup().get();
        // The number field is looked up again until it is found, so the text is only set once the
        // field exists.
        TestSdk.idleUntil(() -> activity.findViewById(R.id.usersearchMsisdnOneEditText) != null);
        ((EditText) activity.findViewById(R.id.usersearchMsisdnOneEditText)).setText(value);
        activity.findViewById(R.id.usersearchButton).performClick();
        return activity;
    }

    @Test
    public void searchingAMobileNumberShowsTheUserFound() {
        UsersearchActivity activity = search(TestSdk.USER_2);
        TextView shown = activity.findViewById(R.id.usersearchSuccessMessage);
        TestSdk.idleUntil(() -> shown.getText().length() > 0);
        // The success message shows the name of the user who owns USER_2's number.
        assertEquals("Bruno", shown.getText().toString());
    }

    @Test
    public void searchingAnUnknownNumberShowsTheServersError() {
        UsersearchActivity activity = search("7799999999");
        TextView error = activity.findViewById(R.id.usersearchErrorMessage);
        TestSdk.idleUntil(() -> error.getText().length() > 0);
        // The error shows the server's code and message joined by a dash, with the unknown number
        // inside the message.
        assertEquals("USR002 - No user matches 7799999999", error.getText().toString());
    }
}
