/*
 * Receives the outcome of a KYC upload, with one method each for a mapped success, a mapped server
 * error and any other throwable.
 */
package com.evdelia.mobiquityuploadkycsdk.uploadkyc

import com.evdelia.mobiquityuploadkycsdk.uploadkyc.model.UploadkycErrorUiModel
import com.evdelia.mobiquityuploadkycsdk.uploadkyc.model.UploadkycSuccessUiModel

interface UploadkycFlowCallBack {
    fun onUploadKycSuccess(successResponse: UploadkycSuccessUiModel)

    fun onUploadKycFailure(errorResponse: UploadkycErrorUiModel)

    fun onUploadKycThrowable(error: Throwable)
}
