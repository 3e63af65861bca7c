package com.evdelia.mobiquityreferralcodecore.referralcodecore;

import android.content.Intent;
import android.widget.TextView;

import com.evdelia.mobiquityreferralcodecore.R;
import com.evdelia.mobiquityreferralcodecore.ReferralcodecoreRouter;
import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityReferralCodeDetails;
import com.evdelia.stubs.server.StubServer;
import com.evdelia.testsupport.TestSdk;
import com.evdelia.webviewbuildercore.webviewbuilder.WebViewBuilderRouter;
import com.evdelia.webviewbuilderfmacore.webviewbuildercore.WebviewbuildercoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The invite-and-earn screen: the signed-in user's own referral code, to share. */
@RunWith(RobolectricTestRunner.class)
public class ReferralcodecoreActivityTest {

    @Test
    public void theUsersCodeIsShownAndItsShareButtonOpensTheWebView() {
        StubServer server = TestSdk.signIn(TestSdk.USER_2);
        // The referral programme's texts, as the app's configuration call leaves them.
        MobiquityReferralCodeDetails details = new MobiquityReferralCodeDetails();
        details.setTitle("Invite and earn USD5");
        details.setDetails("Your friend gets USD2");
        MoneyPlatformDataManager.setMobiquityReferralCodeDetails(details);
        ReferralcodecoreRouter.INSTANCE.setDependency();
        ReferralcodecoreActivity activity = Robolectric.buildActivity(ReferralcodecoreActivity.class).setup().get();
        TextView code = activity.findViewById(R.id.referralCodeValue);
        TestSdk.idleUntil(() -> code.getText().length() > 0);
        // The stand-in server gives each user the code "REF" and the digits of its user id.
        assertEquals("REF" + server.state().user(TestSdk.USER_2).userId.replaceAll("\\D", ""), code.getText().toString());

        activity.findViewById(R.id.referralCodeShareButton).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebviewbuildercoreActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(ReferralcodecoreRouter.INSTANCE.getPrivacyURL(), WebViewBuilderRouter.INSTANCE.getBaseURL());
    }
}
