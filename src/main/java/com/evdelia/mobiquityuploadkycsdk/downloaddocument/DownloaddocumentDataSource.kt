/*
 * Builds the request for one document by appending its id to the download endpoint, and returns
 * the raw response body as an Observable.
 */
package com.evdelia.mobiquityuploadkycsdk.downloaddocument

import com.evdelia.mobiquityuploadkycsdk.UploadkycSDK
import com.evdelia.mobiquityuploadkycsdk.data.UploadkycEndpointConstants
import com.evdelia.mobiquityuploadkycsdk.data.remote.UploadkycApiClient
import io.reactivex.Observable
import okhttp3.ResponseBody

/**
 * Used to fetch documents from the remote source
 */
class DownloaddocumentDataSource constructor(private val  uploadKycSDK: UploadkycSDK) {

    /**
     * The id is appended without encoding, so it must already be valid in a URL path.
     */
    fun downloadDocument(documentId : String): Observable<ResponseBody> {
        return UploadkycApiClient.initBitmapClient()
                .downloadDocument(UploadkycEndpointConstants.DOWNLOAD_DOCUMENT_ENDPOINT + documentId)
    }
}
