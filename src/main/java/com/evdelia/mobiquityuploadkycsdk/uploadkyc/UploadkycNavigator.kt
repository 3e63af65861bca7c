/*
 * Passes each upload KYC outcome (success model, error model or throwable) unchanged to the flow
 * callback of the UploadkycSDK given at construction. The view model calls these methods after it
 * publishes the same value on its own subjects.
 */
package com.evdelia.mobiquityuploadkycsdk.uploadkyc

import com.evdelia.mobiquityuploadkycsdk.UploadkycSDK
import com.evdelia.mobiquityuploadkycsdk.uploadkyc.model.UploadkycErrorUiModel
import com.evdelia.mobiquityuploadkycsdk.uploadkyc.model.UploadkycSuccessUiModel

/**
 * @Purpose This class forwards upload KYC results to the SDK flow callback.
 */

class UploadkycNavigator(private val uploadkycSDK: UploadkycSDK) {

    fun onUploadKycSuccess(successResponse: UploadkycSuccessUiModel){
        uploadkycSDK.uploadkycFlowCallBack.onUploadKycSuccess(successResponse)
    }

    fun onUploadKycFailure(errorResponse: UploadkycErrorUiModel){
        uploadkycSDK.uploadkycFlowCallBack.onUploadKycFailure(errorResponse)
    }

    fun onUploadKycThrowable(throwable: Throwable){
        uploadkycSDK.uploadkycFlowCallBack.onUploadKycThrowable(throwable)
    }
}
