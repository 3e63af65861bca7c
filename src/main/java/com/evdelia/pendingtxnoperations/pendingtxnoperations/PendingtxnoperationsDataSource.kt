/*
 * Turns the SDK's current fields into approve or reject requests and returns the API Observable
 * for the caller to subscribe to. Both methods build the same Party from sender type, pay id,
 * mobile number and pin, passing pin in three positions and an empty string in one. Approve uses
 * resumeserviceRequestId and the approve extra params. Reject uses cancelserviceRequestId and the
 * reject extra params. Both also put CoreSDK's source into the additional params.
 */
package com.evdelia.pendingtxnoperations.pendingtxnoperations

import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityBaseApproveRejectpaymentRequest
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityBaseApproveRejectpaymentResponse
import com.evdelia.pendingtxnoperations.PendingtxnoperationsSDK
import com.evdelia.pendingtxnoperations.data.PendingtxnoperationsEndpointConstants
import com.evdelia.pendingtxnoperations.data.remote.PendingtxnoperationsApiClient
import com.evdelia.pendingtxnoperations.pendingtxnoperations.model.PendingtxnoperationsApproveRequest
import com.evdelia.pendingtxnoperations.pendingtxnoperations.model.PendingtxnoperationsRejectRequest

import io.reactivex.Observable

class PendingtxnoperationsDataSource(private val pendingTXSDK: PendingtxnoperationsSDK) {

    fun approvePendingTransaction(): Observable<MobiquityBaseApproveRejectpaymentResponse> {
        // Fields are read at call time, so values changed on the SDK after the view model exists
        // still reach the next request; unset fields go out as empty strings.
        val party = MobiquityBaseApproveRejectpaymentRequest.Party(
            pendingTXSDK.senderIdType,
            pendingTXSDK.senderPayId,
            pendingTXSDK.pin,
            pendingTXSDK.senderMobileNumber,
            pendingTXSDK.pin,
            "",
            pendingTXSDK.pin
        )
        val pendingTransactionApproveRequest = PendingtxnoperationsApproveRequest(
            pendingTXSDK.resumeserviceRequestId,
            pendingTXSDK.mafTenentId,
            pendingTXSDK.providerId,
            pendingTXSDK.language,
            CoreSDK.getInstance().source,
            party
        )
        // The source entry is written before the caller's extras, so an extra keyed "source" is
        // passed to the setter after it.
        pendingTransactionApproveRequest.approveRejectAdditionalParams[PendingtxnoperationsEndpointConstants.KEY_SOURCE] =
            CoreSDK.getInstance().source
        // With an empty map the loop adds nothing, and the request carries only the source entry.
        for ((key, value) in pendingTXSDK.pendingTransactionApproveExtraParams) {
            pendingTransactionApproveRequest.setApproveRejectAdditionalParams(key, value)
        }

        return PendingtxnoperationsApiClient.getApiClient()
            .approvePendingTransaction(PendingtxnoperationsEndpointConstants.PENDING_TRANSACTION_APPROVE, pendingTransactionApproveRequest)
    }

    fun rejectPendingTransaction(): Observable<MobiquityBaseApproveRejectpaymentResponse> {
        // The same Party layout as approve, with the same pin positions and empty string.
        val party = MobiquityBaseApproveRejectpaymentRequest.Party(
            pendingTXSDK.senderIdType,
            pendingTXSDK.senderPayId,
            pendingTXSDK.pin,
            pendingTXSDK.senderMobileNumber,
            pendingTXSDK.pin,
            "",
            pendingTXSDK.pin
        )
        // Differs from approve only in using cancelserviceRequestId and the reject extra params.
        val pendingTransactionRejectRequest = PendingtxnoperationsRejectRequest(
            pendingTXSDK.cancelserviceRequestId,
            pendingTXSDK.mafTenentId,
            pendingTXSDK.providerId,
            pendingTXSDK.language,
            CoreSDK.getInstance().source,
            party
        )
        pendingTransactionRejectRequest.approveRejectAdditionalParams[PendingtxnoperationsEndpointConstants.KEY_SOURCE] =
            CoreSDK.getInstance().source
        for ((key, value) in pendingTXSDK.pendingTransactionRejectExtraParams) {
            pendingTransactionRejectRequest.setApproveRejectAdditionalParams(key, value)
        }

        return PendingtxnoperationsApiClient.getApiClient()
            .rejectPendingTransaction(PendingtxnoperationsEndpointConstants.PENDING_TRANSACTION_REJECT, pendingTransactionRejectRequest)
    }


}
