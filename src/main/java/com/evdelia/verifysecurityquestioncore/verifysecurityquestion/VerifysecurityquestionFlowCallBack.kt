/*
 * Callbacks for the verify-security-question flow: one passes on the list of question details, and
 * the other two report a verify response as success or failure.
 */
package com.evdelia.verifysecurityquestioncore.verifysecurityquestion

import com.evdelia.verifysecurityquestioncore.verifysecurityquestion.model.VerifysecurityquestionDetails
import com.evdelia.verifysecurityquestioncore.verifysecurityquestion.model.VerifysecurityquestionResponse

interface VerifysecurityquestionFlowCallBack {

    fun verifySecurityQuestionDetails(details: List<VerifysecurityquestionDetails>)

    fun onVerifySecurityQuestionSuccess(response: VerifysecurityquestionResponse)

    fun onVerifySecurityQuestionFailure(response: VerifysecurityquestionResponse)

}
