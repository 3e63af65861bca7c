/*
 * Resolves the four KYC API context paths from string resources through the CoreSDK context. These
 * run once, on first access to the object, so CoreSDK must already hold a context by then.
 */
package com.evdelia.mobiquityuploadkycsdk.data

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityuploadkycsdk.R

object UploadkycEndpointConstants {
    val UPLOAD_KYC_ENDPOINT = CoreSDK.getInstance().context.getString(R.string.upload_kyc_api_context_path)
    val DELETE_KYC_ENDPOINT = CoreSDK.getInstance().context.getString(R.string.delete_kyc_api_context_path)
    val DOWNLOAD_DOCUMENT_ENDPOINT= CoreSDK.getInstance().context.getString(R.string.download_document_api_context_path)
    val DOWNLOAD_KYC_DOCUMENT_ENDPOINT= CoreSDK.getInstance().context.getString(R.string.download_kyc_document_api_context_path)

}
