/*
 * Passes the referral code flow's outcomes on to the host's ReferralcodeFlowCallBack, one method
 * per outcome.
 */
package com.evdelia.mobiquityreferralcode.referralcode

import com.evdelia.mobiquityreferralcode.ReferralcodeSDK
import com.evdelia.mobiquityreferralcode.data.model.ReferralcodeErrorUiModel
import com.evdelia.mobiquityreferralcode.referralcode.model.ReferralcodeSuccessUiModel

/**
 * @ReferralcodeNavigator
 * Provides error ,success ,throwable response from api to the SDK flow callback
 * */

class ReferralcodeNavigator(private val referralcodeSDK: ReferralcodeSDK) {
    /**
     * The callback is fetched from the SDK on every call rather than stored, so each event goes to
     * whatever callback the SDK returns at that moment.
     */
    fun onReferralcodeSuccess(referralCodeResponse: ReferralcodeSuccessUiModel) {
        referralcodeSDK.getReferralCodeFlowCallBack().onReferralcodeApiSuccess(referralCodeResponse)
    }

    fun onReferralcodeFailure(referralCodeResponse: ReferralcodeErrorUiModel) {
        referralcodeSDK.getReferralCodeFlowCallBack().onReferralcodeApiFailed(referralCodeResponse)
    }

    fun onReferralcodeThrowble(error: Throwable) {
        referralcodeSDK.getReferralCodeFlowCallBack().onReferralcodeThrowable(error)

    }

}
