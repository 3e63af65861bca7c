/*
 * Declares the three outcomes the update view model reports to an outside listener: a success
 * model, an API status error model, or a raw throwable.
 */
package com.evdelia.consumeruserinformacore.updateprofilepic

import com.evdelia.consumeruserinformacore.updateprofilepic.model.UpdateProfilePicErrorModel
import com.evdelia.consumeruserinformacore.updateprofilepic.model.UpdateProfilePicSuccessUiModel

interface UpdateProfilePicFlowCallBack {
    fun onUpdateProfilePicSuccess(successResponse: UpdateProfilePicSuccessUiModel)
    fun onUpdateProfilePicFailed(errorModel: UpdateProfilePicErrorModel)
    fun onUpdateProfilePicThrowable(error: Throwable)
}
