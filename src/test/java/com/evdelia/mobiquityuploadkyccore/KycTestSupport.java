package com.evdelia.mobiquityuploadkyccore;

import android.Manifest;
import android.view.View;

import com.evdelia.mobiquityselfregistrationsdk.SelfregistrationSDK;
import com.evdelia.mobiquityselfregistrationsdk.kycupdate.KycupdateFlowCallBack;
import com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdateErrorUiModel;
import com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdateSuccessUiModel;
import com.evdelia.mobiquityuploadkyccore.document.DocumentCamera;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityKYCDetails;
import com.evdelia.testsupport.TestSdk;

import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.robolectric.Shadows.shadowOf;

/** Test support of the KYC screens (the rest is TestSdk's): the camera screen's photo, and a KYC upgrade sent. */
public final class KycTestSupport {
    private KycTestSupport() {
    }

    /** Takes a photo with the camera screen that the app just opened, and picks it. */
    public static void takePhoto() {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DocumentCamera camera = TestSdk.started(DocumentCamera.class);
        camera.findViewById(R.id.snap).performClick();
        TestSdk.idleUntil(() -> camera.findViewById(R.id.cameraCapturePictureBottomLayout).getVisibility() == View.VISIBLE);
        camera.findViewById(R.id.selectImageView).performClick();
    }

    /** Sends the signed-in user's KYC upgrade with the document, as the KYC upgrade screen does, and waits until it is sent. */
    public static void sendKycUpdate(MobiquityKYCDetails document) {
        AtomicBoolean sent = new AtomicBoolean();
        SelfregistrationSDK registration = new SelfregistrationSDK();
        registration.initWithoutLaunchingSendKcDetails();
        registration.setSendKycDetailsFlowCallBack(new KycupdateFlowCallBack() {
            @Override
            public void onKYCUpdateSuccess(KYCUpdateSuccessUiModel response) {
                sent.set(true);
            }

            @Override
            public void onKYCUpdateFailure(KYCUpdateErrorUiModel response) {
            }

            @Override
            public void onKYCUpdateThrowable(Throwable error) {
            }
        });
        registration.getKycupdateViewModel().sendKycDetail(Collections.singletonList(document));
        TestSdk.idleUntil(sent::get);
    }
}
