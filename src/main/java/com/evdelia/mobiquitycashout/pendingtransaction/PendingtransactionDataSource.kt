/*
 * Builds the approve and reject requests for a pending transaction from values held on the
 * CashoutSDK, then sends them through the cashout API client. Both methods read the SDK's fields
 * at call time, so values changed after construction are picked up. Each returns the Retrofit
 * Observable, so nothing is sent until the caller subscribes.
 */
package com.evdelia.mobiquitycashout.pendingtransaction

import com.evdelia.mobiquitycashout.CashoutSDK
import com.evdelia.mobiquitycashout.data.CashoutEndpointConstants
import com.evdelia.mobiquitycashout.data.remote.CashoutApiClient
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityApprovepaymentRequest
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityBaseApproveRejectpaymentRequest
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityBaseApproveRejectpaymentResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityRejectpaymentRequest

import io.reactivex.Observable

class PendingtransactionDataSource(private val cashoutSDK: CashoutSDK) {

    fun approvePendingTransaction(): Observable<MobiquityBaseApproveRejectpaymentResponse> {
        // Party details are built the same way for approve and reject.
        val mobErrPartyDetails = MobiquityBaseApproveRejectpaymentRequest.Party(
                cashoutSDK.senderIdType,
                cashoutSDK.provider,
                cashoutSDK.pin,
                cashoutSDK.senderMobileNumber,
                cashoutSDK.pin,
                cashoutSDK.pin,
                cashoutSDK.pin
        )

        // Approve uses resumeserviceRequestId where reject uses cancelserviceRequestId; the other
        // constructor values match.
        val mobiquityApprovepaymentRequest = MobiquityApprovepaymentRequest(
                cashoutSDK.resumeserviceRequestId,
                cashoutSDK.mafTenentId,
                cashoutSDK.provider,
                cashoutSDK.language1,
                cashoutSDK.bearerCode,
                mobErrPartyDetails
        )

        // typeMaf is not a constructor argument, so it is set afterwards; approve and reject each
        // read their own SDK field for it.
        mobiquityApprovepaymentRequest.typeMaf = cashoutSDK.approveMAFTpe

        // Every entry of the approve-only extra map is copied onto the request; an empty map adds
        // nothing.
        cashoutSDK.pendingTransactionApproveExtraParams.forEach {
            mobiquityApprovepaymentRequest.setApproveRejectAdditionalParams(it.key, it.value)
        }

        // The path is read from CashoutEndpointConstants at this point, so a reassigned value
        // takes effect on the next call.
        return CashoutApiClient.apiClient.approvePendingTransaction(CashoutEndpointConstants.PENDING_TRANSACTION_APPROVE, mobiquityApprovepaymentRequest)
    }



    fun rejectPendingTransaction(): Observable<MobiquityBaseApproveRejectpaymentResponse> {
        val mobErrPartyDetails = MobiquityBaseApproveRejectpaymentRequest.Party(
                cashoutSDK.senderIdType,
                cashoutSDK.provider,
                cashoutSDK.pin,
                cashoutSDK.senderMobileNumber,
                cashoutSDK.pin,
                cashoutSDK.pin,
                cashoutSDK.pin
        )

        // Same shape as the approve request, but keyed by cancelserviceRequestId instead.
        val mobiquityRejectpaymentRequest = MobiquityRejectpaymentRequest(
                cashoutSDK.cancelserviceRequestId,
                cashoutSDK.mafTenentId,
                cashoutSDK.provider,
                cashoutSDK.language1,
                cashoutSDK.bearerCode,
                mobErrPartyDetails
        )

        mobiquityRejectpaymentRequest.typeMaf = cashoutSDK.rejectMAFType

        // Reject has its own extra map, kept apart from the approve one.
        cashoutSDK.pendingTransactionRejectExtraParams.forEach {
            mobiquityRejectpaymentRequest.setApproveRejectAdditionalParams(it.key, it.value)
        }

        return CashoutApiClient.apiClient.rejectPendingTransaction(CashoutEndpointConstants.PENDING_TRANSACTION_REJECT, mobiquityRejectpaymentRequest)
    }
}
