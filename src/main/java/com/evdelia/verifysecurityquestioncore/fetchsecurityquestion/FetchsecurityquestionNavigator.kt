/*
 * Forwards the results of the fetch call to the flow callback registered on the SDK passed in. The
 * success path passes only the list of question details, while the failure path passes the whole
 * response.
 */
package com.evdelia.verifysecurityquestioncore.fetchsecurityquestion

import com.evdelia.verifysecurityquestioncore.ForgotpinverifysecurityquestionSDK
import com.evdelia.verifysecurityquestioncore.fetchsecurityquestion.model.FetchsecurityquestionDetails
import com.evdelia.verifysecurityquestioncore.fetchsecurityquestion.model.FetchsecurityquestionResponse

class FetchsecurityquestionNavigator(private val verifysecurityquestioncoreSDK: ForgotpinverifysecurityquestionSDK) {

    /**
     * to notify listeners of fetchsecurityquestion Api success case
     */
    fun onFetchsecurityquestionSuccess(fetchsecurityquestionResponse:List<FetchsecurityquestionDetails>) {
        // Both methods require a callback to be registered on the SDK beforehand, because if
        // getFetchsecurityquestionFlowCallBack() returns null the !! throws a
        // NullPointerException.
        verifysecurityquestioncoreSDK.getFetchsecurityquestionFlowCallBack()!!
            .onFetchSecurityQuestionSuccess(fetchsecurityquestionResponse)
    }

    /**
     * to notify listeners of fetchsecurityquestion Api failure case
     */
    fun onFetchsecurityquestionFailure(fetchsecurityquestionResponse: FetchsecurityquestionResponse) {
        verifysecurityquestioncoreSDK.getFetchsecurityquestionFlowCallBack()!!
            .onFetchSecurityQuestionFailure(fetchsecurityquestionResponse)
    }

}
