/*
 * Declares hooks for a successful response, a failed response, and a thrown error from a
 * resend-OTP call.
 */
package com.evdelia.otprmacore.resendotprma

import com.evdelia.otprmacore.resendotprma.model.ResendotprmaResponse

interface ResendotprmaFlowCallBack {

    fun onResendotprmaSuccess(resendotprmaResponse: ResendotprmaResponse)

    fun onResendotprmaFailed(resendotprmaResponse: ResendotprmaResponse)

    fun onResendotprmaThrowable(error: Throwable)
}
