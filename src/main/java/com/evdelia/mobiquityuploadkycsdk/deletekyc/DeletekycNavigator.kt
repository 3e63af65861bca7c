/*
 * Forwards delete-KYC outcomes to the host through the SDK's deletekycFlowCallBack; the view model
 * calls it after publishing each result on its own subjects.
 */
package com.evdelia.mobiquityuploadkycsdk.deletekyc

import com.evdelia.mobiquityuploadkycsdk.UploadkycSDK
import com.evdelia.mobiquityuploadkycsdk.deletekyc.model.DeletekycResponse

class DeletekycNavigator constructor(private val uploadkycSDK: UploadkycSDK) {

    fun onDeleteKycSuccess(successResponse: DeletekycResponse) {
        uploadkycSDK.deletekycFlowCallBack.onDeleteKycSuccess(successResponse)
    }

    //Fetching data failure
    fun onDeleteKycThrowable(throwable: Throwable) {
        uploadkycSDK.deletekycFlowCallBack.onDeleteKycThrowable(throwable)
    }

}
