/*
 * Builds approve and reject request bodies from values held by the injected PaymerchantrmaSDK and
 * sends them through the shared API client, returning each call as an Observable. Both methods
 * follow the same steps: build a Party, wrap it in a request with a service request id, tenant,
 * provider, language and the CoreSDK source, then copy an extra-params map onto it. Nothing is
 * cached, so the SDK fields are read again on every call and must be set beforehand.
 */
package com.evdelia.paymerchantrmacorre.pendingtransaction

import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityApprovepaymentRequest
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityBaseApproveRejectpaymentRequest
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityBaseApproveRejectpaymentResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityRejectpaymentRequest
import com.evdelia.paymerchantrmacorre.PaymerchantrmaSDK
import com.evdelia.paymerchantrmacorre.data.PaymerchantrmaEndpointConstants
import com.evdelia.paymerchantrmacorre.data.remote.PaymerchantrmaApiClient

import io.reactivex.Observable

/**
 * DataSource for Pending Transaction Approve and Reject API calls.
 *
 */

class PendingtransactionDataSource(private val paymerchantrmaSDK: PaymerchantrmaSDK) {


    /**
     * Calls the approve API and returns the response observable.
     *
     */
    fun approvePendingTransaction(): Observable<MobiquityBaseApproveRejectpaymentResponse> {

        // The same Party layout is used for reject, so a change to its arguments here should be
        // mirrored there.
        val party = MobiquityBaseApproveRejectpaymentRequest.Party(
            paymerchantrmaSDK.senderIdType, paymerchantrmaSDK.providerId, paymerchantrmaSDK.pin, paymerchantrmaSDK.senderMobileNumber,paymerchantrmaSDK.pin,paymerchantrmaSDK.pin,paymerchantrmaSDK.pin)

        // Approve uses resumeserviceRequestId, while reject uses cancelserviceRequestId.
        val payerapprovepaymentRequest = MobiquityApprovepaymentRequest(
            paymerchantrmaSDK.resumeserviceRequestId, paymerchantrmaSDK.mafTenentId,
            paymerchantrmaSDK.providerId, paymerchantrmaSDK.language, CoreSDK.getInstance().source, party)


        // Each map entry becomes an extra request field, and an empty map adds nothing.
        val additionalParams = paymerchantrmaSDK.pendingTransactionApproveExtraParams
        for (entry in additionalParams.entries) {
            payerapprovepaymentRequest.setApproveRejectAdditionalParams(entry.key, entry.value)
        }
        // The Observable is handed back as is, so threading and subscription are left to the
        // caller.
        return PaymerchantrmaApiClient.apiClient
            .approvePendingTransaction(PaymerchantrmaEndpointConstants.PENDING_TRANSACTION_APPROVE,payerapprovepaymentRequest)
    }


    /**
     * Calls the reject API and returns the response observable.
     *
     */
    fun rejectPendingTransaction(): Observable<MobiquityBaseApproveRejectpaymentResponse> {

        val party = MobiquityBaseApproveRejectpaymentRequest.Party(paymerchantrmaSDK.senderIdType, paymerchantrmaSDK.providerId,paymerchantrmaSDK.pin,paymerchantrmaSDK.senderMobileNumber,paymerchantrmaSDK.pin,paymerchantrmaSDK.pin,paymerchantrmaSDK.pin)

        val paymerchantrmapaymentRequest = MobiquityRejectpaymentRequest(
            paymerchantrmaSDK.cancelserviceRequestId, paymerchantrmaSDK.mafTenentId,
            paymerchantrmaSDK.providerId, paymerchantrmaSDK.language, CoreSDK.getInstance().source, party)


        // Reject reads its own map, so approve-only extras never reach a reject request.
        val additionalParams = paymerchantrmaSDK.pendingTransactionRejectExtraParams
        for (entry in additionalParams.entries) {
            paymerchantrmapaymentRequest.setApproveRejectAdditionalParams(entry.key, entry.value)
        }
        // Posts to the reject endpoint constant and returns the response Observable without
        // handling errors here.
        return PaymerchantrmaApiClient.apiClient.rejectPendingTransaction(
            PaymerchantrmaEndpointConstants.PENDING_TRANSACTION_REJECT ,paymerchantrmapaymentRequest)

    }


}
