/*
 * Passes verification outcomes on to the flow callback that the SDK supplies. Each method makes a
 * single forwarding call and keeps no state of its own. The callback is looked up again on every
 * call instead of being stored, so whatever the SDK returns at that moment gets the result.
 */
package com.evdelia.verifysecurityquestioncore.verifysecurityquestion

import com.evdelia.verifysecurityquestioncore.ForgotpinverifysecurityquestionSDK
import com.evdelia.verifysecurityquestioncore.verifysecurityquestion.model.VerifysecurityquestionDetails
import com.evdelia.verifysecurityquestioncore.verifysecurityquestion.model.VerifysecurityquestionResponse

class VerifysecurityquestionNavigator(private val verifysecurityquestioncoreSDK: ForgotpinverifysecurityquestionSDK) {

    fun onVerifysecurityquestionSuccess(response: VerifysecurityquestionResponse) {
        verifysecurityquestioncoreSDK.getVerifysecurityquestionFlowCallBack().onVerifySecurityQuestionSuccess(response)
    }

    fun onVerifysecurityquestionFailure(response: VerifysecurityquestionResponse) {
        verifysecurityquestioncoreSDK.getVerifysecurityquestionFlowCallBack().onVerifySecurityQuestionFailure(response)
    }

    /**
     * Forwards the list unchanged to the callback's verifySecurityQuestionDetails.
     */
    fun verifysecurityquestionDetails(details: List<VerifysecurityquestionDetails>) {
        verifysecurityquestioncoreSDK.getVerifysecurityquestionFlowCallBack().verifySecurityQuestionDetails(details)
    }

}
