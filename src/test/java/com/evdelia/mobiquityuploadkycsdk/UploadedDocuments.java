/*
 * Writes a small JPEG into the app's cache directory, uploads it through the upload SDK's view
 * model for the given number, and returns the document id from the success callback. The owner and
 * document type travel in a params map, which is set on the SDK before the upload starts. The call
 * blocks in TestSdk.idleUntil until the id arrives; the failure and throwable callbacks do
 * nothing.
 */
package com.evdelia.mobiquityuploadkycsdk;

import android.graphics.Bitmap;

import com.evdelia.mobiquityuploadkycsdk.uploadkyc.UploadkycFlowCallBack;
import com.evdelia.mobiquityuploadkycsdk.uploadkyc.UploadkycModule;
import com.evdelia.mobiquityuploadkycsdk.uploadkyc.model.UploadkycErrorUiModel;
import com.evdelia.mobiquityuploadkycsdk.uploadkyc.model.UploadkycSuccessUiModel;
import com.evdelia.testsupport.TestSdk;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Documents put on the stand-in server through the upload SDK, as the camera screen puts them. */
public final class UploadedDocuments {
    /**
     * Static helpers only; never instantiated.
     */
    private UploadedDocuments() {
    }

    /** Uploads a small photo for the user and returns the id that the server gave it. */
    public static String upload(String msisdn, String name) throws IOException {
        // The name is both the cache file name and the multipart file name, so uploading the same
        // name twice writes over the earlier file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The image content does not matter; an 8 by 8 bitmap compressed at quality 90 just
            // yields a valid JPEG file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Null means no answer yet. The anonymous callback sets the value and idleUntil polls it.
        AtomicReference<String> documentId = new AtomicReference<>();
        UploadkycSDK sdk = new UploadkycSDK();
        // Prepares the SDK without opening its screen, so the upload can go straight through the
        // module's view model below.
        sdk.initWithoutLaunching();
        HashMap<String, Object> params = new HashMap<>();
        params.put("referenceId", msisdn);
        params.put("documentType", "KYC");
        // Must be set before uploadKyc: "referenceId" ties the document to the msisdn and
        // "documentType" marks it as KYC.
        sdk.setUploadDocumentParam(params);
        sdk.setUploadkycFlowCallBack(new UploadkycFlowCallBack() {
            @Override
            public void onUploadKycSuccess(UploadkycSuccessUiModel successResponse) {
                documentId.set(successResponse.getDocumentId());
            }

            @Override
            public void onUploadKycFailure(UploadkycErrorUiModel errorResponse) {
            }

            @Override
            public void onUploadKycThrowable(Throwable error) {
            }
        });
        // Sent as form field "file" with the file's own name and the image/jpeg media type.
        UploadkycModule.INSTANCE.createUploadkycViewModel().uploadKyc(MultipartBody.Part.createFormData("file",
                file.getName(), RequestBody.create(MediaType.get("image/jpeg"), file)));
        TestSdk.idleUntil(() -> documentId.get() != null);
        // The id set by onUploadKycSuccess; the wait above ensures it is not null here.
        return documentId.get();
    }
}
