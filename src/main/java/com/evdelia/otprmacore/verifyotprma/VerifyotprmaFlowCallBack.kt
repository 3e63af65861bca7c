package com.evdelia.otprmacore.verifyotprma

import com.evdelia.otprmacore.verifyotprma.model.VerifyotprmaResponse

/*
 * This interface is responsible to handle callback on verifyotprma
 */
interface VerifyotprmaFlowCallBack {
    fun onVerifyotprmaSuccess(verifyotprmaResponse : VerifyotprmaResponse)
    fun onVerifyotprmaFailed(verifyotprmaResponse : VerifyotprmaResponse)
    /**
     * The two methods above receive a response object; this one receives a raw Throwable instead.
     */
    fun onVerifyotprmaThrowable(error: Throwable)
}
