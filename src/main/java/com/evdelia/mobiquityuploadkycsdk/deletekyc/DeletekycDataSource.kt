/*
 * Issues the delete KYC request, reading the document ID from the shared SDK instance at call
 * time.
 */
package com.evdelia.mobiquityuploadkycsdk.deletekyc

import com.evdelia.mobiquityuploadkycsdk.UploadkycSDK
import com.evdelia.mobiquityuploadkycsdk.data.UploadkycEndpointConstants
import com.evdelia.mobiquityuploadkycsdk.data.remote.UploadkycApiClient
import com.evdelia.mobiquityuploadkycsdk.deletekyc.model.DeletekycResponse
import io.reactivex.Observable

class DeletekycDataSource(private val uploadKycSDK: UploadkycSDK) {
    /*
    * Delete Kyc Request
    */
    fun deleteKyc(): Observable<DeletekycResponse> {
        // The ID is joined with no separator, so the endpoint string must end where the ID begins;
        // with the default empty ID only the bare endpoint is requested.
        return UploadkycApiClient.getApiClient().deleteKyc(UploadkycEndpointConstants.DELETE_KYC_ENDPOINT + uploadKycSDK.deleteKYCID)
    }
}
