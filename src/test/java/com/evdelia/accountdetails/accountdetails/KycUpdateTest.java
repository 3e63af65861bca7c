package com.evdelia.accountdetails.accountdetails;

import android.Manifest;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdelia.accountdetails.AccountdetailsDependency;
import com.evdelia.accountdetails.AccountdetailsRouter;
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels;
import com.evdelia.mobiquityuploadkyccore.PartCTestSupport;
import com.evdelia.mobiquityuploadkyccore.R;
import com.evdelia.mobiquityuploadkyccore.UploadkycRouter;
import com.evdelia.mobiquityuploadkyccore.document.DocumentActivity;
import com.evdelia.mobiquityuploadkyccore.document.DocumentViewActivity;
import com.evdelia.testsupport.TestSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A KYC update from the account details screen: a document's details and photo (uploaded, listed
 * and viewed on the document screen), then the update sent for approval.
 */
@RunWith(RobolectricTestRunner.class)
public class KycUpdateTest {

    @Test
    public void aDocumentIsUploadedViewedAndSentForApproval() {
        TestSdk.signIn("7710000013");
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AccountdetailsDependency dependency = new AccountdetailsDependency();
        dependency.setMsisdn("7710000013");
        dependency.setDocumentIdMaxLength(25);
        dependency.setDocumentTypeMaxLength(25);
        dependency.setKycFlowRequired(true);
        dependency.setStartUpdateKyc(true);
        AccountdetailsRouter.INSTANCE.init(dependency);
        UploadkycRouter.INSTANCE.setShowMandatoryImage(false);
        AccountdetailsActivity account = Robolectric.buildActivity(AccountdetailsActivity.class).setup().get();

        // The upload screen opens at once with one document to fill in.
        TestSdk.idleUntil(() -> !TestSdk.rows(account.findViewById(R.id.uploadDocumentRecyclerView)).isEmpty());
        TestSdk.rows(account.findViewById(R.id.uploadDocumentRecyclerView)).get(0)
                .findViewById(R.id.uploadDocumentOne).performClick();
        DocumentActivity document = TestSdk.started(DocumentActivity.class);

        document.findViewById(R.id.documentTypeViewImageView).performClick();
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.choosedocumentRecyclerView);
        TestSdk.rows(types).get(1).findViewById(R.id.documentTypeParentLayout).performClick();
        TestSdk.idleUntil(() -> field(document, R.id.documentTypeView).equals("National ID card"));
        field(document, R.id.documentIdNumberEdittext, "ID4455667");
        field(document, R.id.documentHolderNameEdittext, "Asha Karim");

        // Upload: a photo of the first page.
        RecyclerView pages = document.findViewById(R.id.documentUploadRecyclerView);
        TestSdk.rows(pages).get(0).findViewById(R.id.documentUploadLayout).performClick();
        PartCTestSupport.takePhoto();
        TestSdk.idleUntil(() -> TestSdk.texts(TestSdk.rows(pages).get(0)).contains("Uploaded"));

        // View: the uploaded page opens in the document viewer.
        TestSdk.rows(pages).get(0).findViewById(R.id.documentUploadProgressIcon).performClick();
        DocumentViewActivity viewer = TestSdk.started(DocumentViewActivity.class);
        TestSdk.idleUntil(() -> ((ImageView) viewer.findViewById(R.id.ducumentViewImage)).getDrawable() != null);
        viewer.finish();

        document.findViewById(R.id.uploadDocumentSaveButton).performClick();
        assertTrue(document.isFinishing());

        View next = account.findViewById(R.id.uploadDocumentButton);
        TestSdk.idleUntil(next::isEnabled);
        next.performClick();
        TestSdk.idleUntil(() -> TestSdk.dialogTexts().stream().anyMatch(t -> t.contains("waiting for approval")));
    }

    private static String field(DocumentActivity activity, int id) {
        return ((EdittextFloatingLabels) activity.findViewById(id)).getInputBox().getText().toString();
    }

    private static void field(DocumentActivity activity, int id, String value) {
        ((EdittextFloatingLabels) activity.findViewById(id)).getInputBox().setText(value);
    }
}
