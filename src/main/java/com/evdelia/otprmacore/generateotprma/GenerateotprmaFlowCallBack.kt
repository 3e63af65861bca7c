/*
 * Contract through which the OTP generation flow reports a success response, a failure response,
 * or a thrown error.
 */
package com.evdelia.otprmacore.generateotprma

import com.evdelia.otprmacore.generateotprma.model.GenerateotprmaResponse

interface GenerateotprmaFlowCallBack {

    fun onGenerateotprmaSuccess(userinfoResponse: GenerateotprmaResponse)
    fun onGenerateotprmaFailed(userinfoResponse: GenerateotprmaResponse)
    fun onGenerateotprmaThrowable(error: Throwable)
}
