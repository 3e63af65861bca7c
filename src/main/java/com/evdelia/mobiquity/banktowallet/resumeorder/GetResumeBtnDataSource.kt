/*
 * Builds a resume request from the resume values stored on the SDK object and posts it to the
 * resume endpoint. The Observable is returned unscheduled, so callers pick the threads.
 */
package com.evdelia.mobiquity.banktowallet.resumeorder

import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK
import com.evdelia.mobiquity.banktowallet.data.GetBankToWalletEndpointConstants
import com.evdelia.mobiquity.banktowallet.data.remote.GetBankToWalletApiClient
import com.evdelia.mobiquity.banktowallet.resumeorder.model.BtnResumeResponse
import com.evdelia.mobiquity.banktowallet.resumeorder.model.GetResumeRequest
import io.reactivex.Observable

class GetResumeBtnDataSource(val getBankToWalletSDK: GetBankToWalletToBankSDK) {
    fun getBtnResume(): Observable<BtnResumeResponse> {
        val resumeRequest = GetResumeRequest(getBankToWalletSDK.resumeIsEigCallRequired, getBankToWalletSDK.resumeServiceRequestId,
            getBankToWalletSDK.resumePaymentStatus, getBankToWalletSDK.resumepaymentDetails,
            getBankToWalletSDK.extensibleFields)
        // Each extra SDK parameter is added as an additional property after the fixed fields are
        // set, so the request carries both.
        for ((key, value) in getBankToWalletSDK.getBtwExtraParam) {
            resumeRequest.setAdditionalProperty(key, value)
        }
        return GetBankToWalletApiClient.getApiClient().getResumeBtn(GetBankToWalletEndpointConstants.RESUME_SERVICE_ENDPOINT, resumeRequest)
    }
}
