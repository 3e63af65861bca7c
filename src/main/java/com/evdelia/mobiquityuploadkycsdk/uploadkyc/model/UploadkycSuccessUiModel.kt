package com.evdelia.mobiquityuploadkycsdk.uploadkyc.model

/**
 * @Purpose UI model holding the details of a successful KYC upload.
 */

data class UploadkycSuccessUiModel(
    var status: String,
    var documentId: String,
    var fileName: String,
    var message: String,
    var referenceId: String,

)
