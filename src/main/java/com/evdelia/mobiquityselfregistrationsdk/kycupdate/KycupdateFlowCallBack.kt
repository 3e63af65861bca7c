package com.evdelia.mobiquityselfregistrationsdk.kycupdate

import com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdateErrorUiModel
import com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdateSuccessUiModel

/**
 * KycupdateFlowCallBack used for sharing data to and from other app using interface.
 */
interface KycupdateFlowCallBack {
    /**
     * One callback per outcome: success, server error response, or any other throwable.
     */
    fun onKYCUpdateSuccess(response: KYCUpdateSuccessUiModel)

    fun onKYCUpdateFailure(response: KYCUpdateErrorUiModel)

    fun onKYCUpdateThrowable(error: Throwable)
}
