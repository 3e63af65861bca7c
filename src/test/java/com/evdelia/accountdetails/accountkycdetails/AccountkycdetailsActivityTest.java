package com.evdelia.accountdetails.accountkycdetails;

import android.content.Intent;

import com.evdelia.accountdetails.AccountdetailsDependency;
import com.evdelia.accountdetails.AccountdetailsRouter;
import com.evdelia.accountdetails.R;
import com.evdelia.mobiquityuploadkyccore.PartCTestSupport;
import com.evdelia.mobiquityuploadkycsdk.UploadedDocuments;
import com.evdelia.moneyplatformsdk.selfregistrationmodel.KYCDetailsModel;
import com.evdelia.testsupport.TestSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A KYC document's details screen, which downloads the document's pages and shares them. */
@RunWith(RobolectricTestRunner.class)
public class AccountkycdetailsActivityTest {

    @Test
    public void theDocumentsPagesAreDownloadedAndShared() throws Exception {
        PartCTestSupport.signIn(TestSdk.USER_1);
        String pages = UploadedDocuments.upload(TestSdk.USER_1, "front.jpg") + ","
                + UploadedDocuments.upload(TestSdk.USER_1, "back.jpg");
        AccountdetailsRouter.INSTANCE.init(new AccountdetailsDependency());
        KYCDetailsModel details = new KYCDetailsModel();
        details.setDocumentType("PASSPORT");
        details.setDocumentID("P1234567");
        details.setUrl(pages);
        AccountdetailsRouter.INSTANCE.setDetailsModel(details);
        AccountkycdetailsActivity activity = Robolectric.buildActivity(AccountkycdetailsActivity.class).setup().get();
        TestSdk.idleUntil(() -> activity.findViewById(R.id.accountkycdetailsDownloadIcon) != null);
        assertTrue(PartCTestSupport.texts(activity.getWindow().getDecorView()).contains("2 Documents"));

        activity.findViewById(R.id.accountkycdetailsDownloadIcon).performClick();
        AtomicReference<Intent> shared = new AtomicReference<>();
        TestSdk.idleUntil(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (started != null && Intent.ACTION_SEND_MULTIPLE.equals(started.getAction())) shared.set(started);
            return shared.get() != null;
        });
        assertEquals(2, shared.get().getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }
}
