/*
 * Declares three callbacks for the validation flow: an unexpected throwable, a failed API response
 * carrying an error model, or success with the validated result.
 */
package com.evdelia.mobiquityreferralcode.validatereferralcode

import com.evdelia.mobiquityreferralcode.data.model.ReferralcodeErrorUiModel
import com.evdelia.mobiquityreferralcode.validatereferralcode.model.ValidatereferralcodeSuccessUiModel

interface ValidatereferralcodeFlowCallBack {
    fun onValidatereferralcodeThrowable(error :Throwable)
    fun onValidatereferralcodeApiFailed(referralcodeResponse: ReferralcodeErrorUiModel)
    fun onValidatereferralcodeApiSuccess(referralcodeResponse: ValidatereferralcodeSuccessUiModel)
}
