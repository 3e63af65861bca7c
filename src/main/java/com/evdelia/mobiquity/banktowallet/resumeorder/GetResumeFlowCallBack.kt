/*
 * Callbacks reporting that a resume-order call started, succeeded or failed; the failure response
 * is nullable.
 */
package com.evdelia.mobiquity.banktowallet.resumeorder

import com.evdelia.mobiquity.banktowallet.resumeorder.model.BtnResumeResponse

interface GetResumeFlowCallBack {
    fun onApiCalled()
    fun onApiSuccess(getCountersResponse: BtnResumeResponse)
    fun onApiFailed(getCountersResponse: BtnResumeResponse?)
}
