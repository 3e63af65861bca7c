/*
 * Uploads a document for USER_1, deletes it from the delete screen, then asks to download it and
 * expects the server's message that no such document exists. One UploadkycSDK instance carries the
 * delete id, the delete callback and later the download callback. Each callback is set before its
 * init call. The delete is checked both through the callback and through the screen's text.
 */
package com.evdelia.mobiquityuploadkycsdk.deletekyc;

import android.graphics.Bitmap;
import android.widget.TextView;

import com.evdelia.mobiquityuploadkycsdk.R;
import com.evdelia.mobiquityuploadkycsdk.UploadedDocuments;
import com.evdelia.mobiquityuploadkycsdk.UploadkycSDK;
import com.evdelia.mobiquityuploadkycsdk.deletekyc.model.DeletekycResponse;
import com.evdelia.mobiquityuploadkycsdk.downloaddocument.DownloaddocumentFlowCallBack;
import com.evdelia.mobiquityuploadkycsdk.downloaddocument.DownloaddocumentModule;
import com.evdelia.testsupport.TestSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;

/** The delete-document screen of the upload SDK. */
@RunWith(RobolectricTestRunner.class)
public class DeletekycActivityTest {

    @Test
    public void aDeletedDocumentIsGoneFromTheServer() throws Exception {
        // There is no @Before here, so the test sets up TestSdk itself before uploading.
        TestSdk.setUp();
        // Gives the server a real document and returns the id it assigned.
        String id = UploadedDocuments.upload(TestSdk.USER_1, "page.jpg");
        UploadkycSDK sdk = new UploadkycSDK();
        // The button click below passes no id; the document deleted is the one set on the SDK
        // here.
        sdk.setDeleteKYCID(id);
        AtomicReference<DeletekycResponse> deleted = new AtomicReference<>();
        // Only success is recorded. A failure or throwable leaves the reference null and the wait
        // below unfinished.
        sdk.setDeletekycFlowCallBack(new DeletekycFlowCallBack() {
            @Override
            public void onDeleteKycFailure(String errorResponse) {
            }

            @Override
            public void onDeleteKycThrowable(Throwable error) {
            }

            @Override
            public void onDeleteKycSuccess(DeletekycResponse successResponse) {
                deleted.set(successResponse);
            }
        });
        // Called only after the id and callback are set, and before the screen is built.
        sdk.initDeleteWithoutLaunching();
        DeletekycActivity activity = Robolectric.buildActivity(DeletekycActivity.class).setup().get();
        activity.findViewById(R.id.deleteKycButton).performClick();
        // The delete finishes asynchronously, so the test waits for the callback before reading
        // the screen's text.
        TestSdk.idleUntil(() -> deleted.get() != null);
        assertEquals("Success", ((TextView) activity.findViewById(R.id.deleteKycText)).getText().toString());

        // Downloading the deleted document now fails with the server's message.
        AtomicReference<String> failure = new AtomicReference<>();
        // Reuses the same SDK object; the download callback must be in place before
        // initDownloadDocWithoutLaunching.
        sdk.setDownlaodDocFlowCallBack(new DownloaddocumentFlowCallBack() {
            @Override
            public void onDownloadDocSuccess(List<Bitmap> successResponse) {
            }

            @Override
            public void onDownloadDocFailure(String errorResponse) {
                failure.set(errorResponse);
            }

            @Override
            public void onDownloadDocThrowable(Throwable error) {
            }
        });
        sdk.initDownloadDocWithoutLaunching();
        // The download goes through the module's view model with the deleted id; no download
        // screen is opened.
        DownloaddocumentModule.INSTANCE.createDownloaddocumentViewModel().onDownloaddocumentClicked(id);
        TestSdk.idleUntil(() -> failure.get() != null);
        // The message names the id, which shows the delete reached the server.
        assertEquals("No document has the id " + id, failure.get());
    }
}
