/*
 * Host-side callbacks for a delete KYC call's outcomes: error text, a thrown error or a success
 * response.
 */
package com.evdelia.mobiquityuploadkycsdk.deletekyc

import com.evdelia.mobiquityuploadkycsdk.deletekyc.model.DeletekycResponse

interface DeletekycFlowCallBack {
    fun onDeleteKycFailure(errorResponse: String)
    fun onDeleteKycThrowable(error: Throwable)
    fun onDeleteKycSuccess(successResponse: DeletekycResponse)
}
