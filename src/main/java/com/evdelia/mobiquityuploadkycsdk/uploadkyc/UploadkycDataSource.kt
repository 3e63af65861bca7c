/*
 * Uploads one multipart file part to the KYC upload endpoint through UploadkycApiClient. It passes
 * uploadDocumentParam, read from the injected UploadkycSDK on each call, and returns the call as
 * an Observable for the caller to subscribe to.
 */
package com.evdelia.mobiquityuploadkycsdk.uploadkyc

import com.evdelia.mobiquityuploadkycsdk.UploadkycSDK
import com.evdelia.mobiquityuploadkycsdk.data.UploadkycEndpointConstants
import com.evdelia.mobiquityuploadkycsdk.data.remote.UploadkycApiClient
import com.evdelia.mobiquityuploadkycsdk.uploadkyc.model.UploadkycResponse

import io.reactivex.Observable

import okhttp3.MultipartBody

class UploadkycDataSource(private val uploadKycSDK: UploadkycSDK) {

    fun uploadKyc(
        request: MultipartBody.Part
    ): Observable<UploadkycResponse> {
        return UploadkycApiClient.getApiClient().uploadAttachment(
            UploadkycEndpointConstants.UPLOAD_KYC_ENDPOINT,
            uploadKycSDK.uploadDocumentParam,
            request
        )
    }
}
