package com.evdelia.mobiquityuploadkycsdk.uploadkyc.model

/**
 * @Purpose UI model holding the error code and message of a failed KYC upload.
 */

data class UploadkycErrorUiModel(
    var statusCode: String,
    var statusMessage: String
)
