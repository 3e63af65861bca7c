/*
 * Forwards each outcome of referral code validation to the flow callback that the SDK returns,
 * fetching that callback again on every call. Success, API error and unexpected throwable each
 * reach the host through their own callback method.
 */
package com.evdelia.mobiquityreferralcode.validatereferralcode

import com.evdelia.mobiquityreferralcode.ReferralcodeSDK
import com.evdelia.mobiquityreferralcode.data.model.ReferralcodeErrorUiModel
import com.evdelia.mobiquityreferralcode.validatereferralcode.model.ValidatereferralcodeSuccessUiModel

class ValidatereferralcodeNavigator(private val referralcodeSDK: ReferralcodeSDK) {


    fun onValidatereferralcodeSuccess(referralCodeResponse: ValidatereferralcodeSuccessUiModel) {
        referralcodeSDK.getValidateReferralCodeFlowCallBack().onValidatereferralcodeApiSuccess(
            referralCodeResponse
        )
    }


    fun onValidatereferralcodeFailure(referralCodeResponse: ReferralcodeErrorUiModel) {
        referralcodeSDK.getValidateReferralCodeFlowCallBack().onValidatereferralcodeApiFailed(
            referralCodeResponse
        )
    }


    /**
     * Receives any failure that is not a parsed API error response, as routed by the view model's
     * handleFailure.
     */
    fun onValidatereferralcodeThrowble(error: Throwable) {
        referralcodeSDK.getValidateReferralCodeFlowCallBack().onValidatereferralcodeThrowable(
            error
        )
    }
}
