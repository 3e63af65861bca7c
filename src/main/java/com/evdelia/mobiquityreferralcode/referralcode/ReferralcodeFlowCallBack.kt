/*
 * Contract through which the referral code flow reports its outcome to the host: a mapped success,
 * an API error status, or a thrown error.
 */
package com.evdelia.mobiquityreferralcode.referralcode

import com.evdelia.mobiquityreferralcode.data.model.ReferralcodeErrorUiModel
import com.evdelia.mobiquityreferralcode.referralcode.model.ReferralcodeSuccessUiModel

/**
 * @ReferralcodeFlowCallBack
 * Provides ReferralcodeFlowCallBack callbacks each specifies success failure and throwable
 * */

interface ReferralcodeFlowCallBack {

    fun onReferralcodeApiSuccess(referralcodeResponse: ReferralcodeSuccessUiModel)
    fun onReferralcodeApiFailed(referralcodeResponse: ReferralcodeErrorUiModel)
    fun onReferralcodeThrowable(error: Throwable)

}
