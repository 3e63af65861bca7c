/*
 * Robolectric tests that open the referral-code screen through AppRouter for a signed-in user and
 * check it against the StubServer's data. The first test waits until the screen shows a code and
 * compares it with the server's user id. It then presses share and checks which activity starts
 * and which URL the web-view router holds. The second test lets the router start the screen and
 * rebuilds that activity from the captured intent. It then recreates it as a rotation would and
 * counts the fragments in its container.
 */
package com.evdelia.mobiquityreferralcodecore.referralcodecore;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evdelia.mobiquityconsumer.router.AppRouter;
import com.evdelia.mobiquityreferralcodecore.R;
import com.evdelia.mobiquityreferralcodecore.ReferralcodecoreRouter;
import com.evdelia.stubs.server.StubServer;
import com.evdelia.testsupport.TestSdk;
import com.evdelia.webviewbuildercore.webviewbuilder.WebViewBuilderRouter;
import com.evdelia.webviewbuilderfmacore.webviewbuildercore.WebviewbuildercoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The invite-and-earn screen, opened as the app opens it: the user's own referral code, to share. */
@RunWith(RobolectricTestRunner.class)
public class ReferralcodecoreActivityTest {

    @Test
    public void theUsersCodeIsShownAndItsShareButtonOpensTheWebView() {
        AppRouter.INSTANCE.openReferralCode(TestSdk.signIn(TestSdk.USER_2));
        ReferralcodecoreActivity activity = TestSdk.started(ReferralcodecoreActivity.class);
        StubServer server = TestSdk.server();
        TextView code = activity.findViewById(R.id.referralCodeValue);
        // Waits until the code view has text, because the view starts out empty. With a userId
        // such as "U-42", stripping the non-digits leaves "42", so the expected code is "REF42".
        TestSdk.idleUntil(() -> code.getText().length() > 0);
        // The stand-in server gives each user the code "REF" and the digits of its user id.
        assertEquals("REF" + server.state().user(TestSdk.USER_2).userId.replaceAll("\\D", ""), code.getText().toString());

        activity.findViewById(R.id.referralCodeShareButton).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The share button starts the web-view activity, and by then the web-view router's base
        // URL must equal the referral router's privacy URL.
        assertEquals(WebviewbuildercoreActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(ReferralcodecoreRouter.INSTANCE.getPrivacyURL(), WebViewBuilderRouter.INSTANCE.getBaseURL());
    }

    @Test
    public void afterARotationTheScreenHoldsOneReferralFragmentTheActivitysOwn() {
        AppRouter.INSTANCE.openReferralCode(TestSdk.signIn(TestSdk.USER_2));
        // A one-slot array, because the lambda can only capture effectively final locals; the
        // array lets the wait loop hand the matching intent out.
        Intent[] intent = {null};
        // getNextStartedActivity removes each intent it returns, so the loop drops any other
        // started activity until the referral screen's intent shows up.
        TestSdk.idleUntil(() -> {
            intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return intent[0] != null && intent[0].getComponent() != null
                    && ReferralcodecoreActivity.class.getName().equals(intent[0].getComponent().getClassName());
        });
        // The activity is built from the intent the router produced, extras included, and setup
        // takes it to the resumed state.
        ActivityController<ReferralcodecoreActivity> controller =
                Robolectric.buildActivity(ReferralcodecoreActivity.class, intent[0]).setup();
        controller.recreate();
        ReferralcodecoreActivity activity = controller.get();
        int inContainer = 0;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Counts only fragments attached to the container. A recreated activity that added a
            // fresh fragment on top of the restored one would count 2 here.
            if (f.getId() == R.id.framelayout_referralcodecore_fragmentContainer) inContainer++;
        }
        assertEquals(1, inContainer);
        // The fragment the activity hands out from getFragment must be attached as well.
        assertTrue(activity.getFragment().isAdded());
    }
}
