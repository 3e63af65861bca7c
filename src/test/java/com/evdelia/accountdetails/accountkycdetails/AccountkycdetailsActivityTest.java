/*
 * Checks the KYC documents screen reached from account details, for a user seeded with full KYC: a
 * passport whose image field lists two uploaded pages. Each test signs in, puts the passport and
 * the FULL_KYC profile into the stub server's user, and opens account details through the router.
 * It then polls for the row with the KYC options view and clicks it. The documents screen's
 * download icon must start an ACTION_SEND_MULTIPLE intent carrying one stream per page. The second
 * test repeats the share to check that a later share still carries both pages.
 */
package com.evdelia.accountdetails.accountkycdetails;

import android.content.Intent;
import android.view.View;

import com.evdelia.accountdetails.R;
import com.evdelia.accountdetails.accountdetails.AccountdetailsActivity;
import com.evdelia.mobiquityconsumer.accountdetails.AccountdetailsRouter;
import com.evdelia.mobiquityuploadkycsdk.UploadedDocuments;
import com.evdelia.stubs.server.StubServer;
import com.evdelia.testsupport.TestSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A verified user's KYC documents, listed on the account details screen; one opens, and its pages are downloaded and shared. */
@RunWith(RobolectricTestRunner.class)
public class AccountkycdetailsActivityTest {

    @Test
    public void aListedDocumentOpensAndItsPagesAreDownloadedAndShared() throws Exception {
        String msisdn = "7710000015";
        TestSdk.signIn(msisdn);
        // The user details are changed on the server before the account screen opens, so the
        // screen reads the seeded KYC when it loads.
        StubServer server = TestSdk.server();
        // A customer with full KYC: a passport of two uploaded pages.
        Map<String, Object> passport = new HashMap<>();
        passport.put("kycIdType", "PASSPORT");
        passport.put("kycIdValue", "P1234567");
        passport.put("isPrimaryKYCId", "Y");
        // The page references are joined with a comma into one string; the two uploads here give
        // the two streams expected in the share.
        passport.put("kycImageUrl", UploadedDocuments.upload(msisdn, "front.jpg") + "," + UploadedDocuments.upload(msisdn, "back.jpg"));
        List<Map<String, Object>> kycs = new ArrayList<>();
        kycs.add(passport);
        server.state().user(msisdn).details.put("kycs", kycs);
        // Together with the seeded passport, this profile is expected to make the list show
        // Verified.
        server.state().user(msisdn).details.put("regulatoryProfile", "FULL_KYC");

        // The account details screen, opened as the drawer's profile opens it.
        new AccountdetailsRouter().openAccountDetails(false);
        AccountdetailsActivity account = TestSdk.started(AccountdetailsActivity.class);
        AtomicReference<View> listed = new AtomicReference<>();
        TestSdk.idleUntil(() -> {
            for (View row : TestSdk.rows(account.findViewById(R.id.accountdetailsList))) {
                // Keeps the first row holding the KYC options view; later rows, and later polls
                // once one is found, leave it unchanged.
                if (row.findViewById(R.id.kyc_options_view) != null && listed.get() == null) listed.set(row);
            }
            return listed.get() != null;
        });
        assertTrue(TestSdk.texts(account.findViewById(R.id.accountdetailsList)).contains("Verified"));
        listed.get().findViewById(R.id.kyc_options_view).performClick();

        AccountkycdetailsActivity activity = TestSdk.started(AccountkycdetailsActivity.class);
        // The header is expected to read 2 Documents for one passport of two pages, so its count
        // follows the pages.
        assertTrue(TestSdk.texts(activity.getWindow().getDecorView()).contains("2 Documents"));
        // The second row of the documents list is expected to show the passport number.
        assertTrue(TestSdk.texts(TestSdk.rows(activity.findViewById(R.id.accountkycdetailsList)).get(1)).contains("P1234567"));
        activity.findViewById(R.id.accountkycdetailsDownloadIcon).performClick();
        AtomicReference<Intent> shared = new AtomicReference<>();
        TestSdk.idleUntil(() -> {
            // peekNextStartedActivity leaves the intent in the queue; the wait ends once the head
            // of the queue is a multiple-item share.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (started != null && Intent.ACTION_SEND_MULTIPLE.equals(started.getAction())) shared.set(started);
            return shared.get() != null;
        });
        // Two entries in EXTRA_STREAM, one for each page listed in kycImageUrl.
        assertEquals(2, shared.get().getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    @Test
    public void aDocumentSharedASecondTimeCarriesAllItsPages() throws Exception {
        String msisdn = "7710000016";
        TestSdk.signIn(msisdn);
        StubServer server = TestSdk.server();
        Map<String, Object> passport = new HashMap<>();
        passport.put("kycIdType", "PASSPORT");
        passport.put("kycIdValue", "P7654321");
        passport.put("isPrimaryKYCId", "Y");
        passport.put("kycImageUrl", UploadedDocuments.upload(msisdn, "front.jpg") + "," + UploadedDocuments.upload(msisdn, "back.jpg"));
        List<Map<String, Object>> kycs = new ArrayList<>();
        kycs.add(passport);
        server.state().user(msisdn).details.put("kycs", kycs);
        server.state().user(msisdn).details.put("regulatoryProfile", "FULL_KYC");
        new AccountdetailsRouter().openAccountDetails(false);
        AccountdetailsActivity account = TestSdk.started(AccountdetailsActivity.class);
        AtomicReference<View> listed = new AtomicReference<>();
        TestSdk.idleUntil(() -> {
            for (View row : TestSdk.rows(account.findViewById(R.id.accountdetailsList))) {
                if (row.findViewById(R.id.kyc_options_view) != null && listed.get() == null) listed.set(row);
            }
            return listed.get() != null;
        });
        listed.get().findViewById(R.id.kyc_options_view).performClick();
        AccountkycdetailsActivity activity = TestSdk.started(AccountkycdetailsActivity.class);

        // The same document is shared twice from the screen; each share holds both pages.
        for (int share = 0; share < 2; share++) {
            activity.findViewById(R.id.accountkycdetailsDownloadIcon).performClick();
            AtomicReference<Intent> shared = new AtomicReference<>();
            TestSdk.idleUntil(() -> {
                // getNextStartedActivity removes each intent it returns, unlike the peek in the
                // first test, so the second round sees the second share's intent rather than the
                // first one again.
                Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (started != null && Intent.ACTION_SEND_MULTIPLE.equals(started.getAction())) shared.set(started);
                return shared.get() != null;
            });
            // The second share must still carry both pages.
            assertEquals(2, shared.get().getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        }
    }
}
