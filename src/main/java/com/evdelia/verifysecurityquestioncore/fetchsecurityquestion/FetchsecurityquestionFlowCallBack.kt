package com.evdelia.verifysecurityquestioncore.fetchsecurityquestion

import com.evdelia.verifysecurityquestioncore.fetchsecurityquestion.model.FetchsecurityquestionDetails
import com.evdelia.verifysecurityquestioncore.fetchsecurityquestion.model.FetchsecurityquestionResponse

/**
 * The navigator passes fetch results to this callback. Success gives only the question list, and
 * failure gives the whole response.
 */
interface FetchsecurityquestionFlowCallBack {
    /**
     * Callback interface when fetch security questions  API call Succeeds.
     * @param response Security Question list
     */
    fun onFetchSecurityQuestionSuccess(response:List<FetchsecurityquestionDetails>);

    /**@param response Fetch Security Question API failure response*/
    fun onFetchSecurityQuestionFailure(response: FetchsecurityquestionResponse)

}
