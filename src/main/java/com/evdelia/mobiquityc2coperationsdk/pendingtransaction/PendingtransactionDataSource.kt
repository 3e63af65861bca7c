/*
 * Builds approve and reject requests for a pending transaction from values held on a
 * C2coperationSDK instance, then sends them through C2coperationApiClient. The two methods build
 * the same kind of party, and they differ only in the service request id, the MAF type, the
 * extra-params collection and the endpoint. Each request is built when its method is called, from
 * whatever the SDK fields hold at that moment, and the Observable that comes back carries the
 * server's response.
 */
package com.evdelia.mobiquityc2coperationsdk.pendingtransaction

import com.evdelia.mobiquityc2coperationsdk.C2coperationSDK
import com.evdelia.mobiquityc2coperationsdk.data.C2coperationEndpointConstants
import com.evdelia.mobiquityc2coperationsdk.data.remote.C2coperationApiClient
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityApprovepaymentRequest
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityBaseApproveRejectpaymentRequest
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityBaseApproveRejectpaymentResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityRejectpaymentRequest
import io.reactivex.Observable

class PendingtransactionDataSource(private val c2coperationSDK: C2coperationSDK) {

    fun approvePendingTransaction(): Observable<MobiquityBaseApproveRejectpaymentResponse> {

        // The Party is filled by position from the sender id type, provider, pin and sender mobile
        // number.
        val partyInfo = MobiquityBaseApproveRejectpaymentRequest.Party(c2coperationSDK.senderIdType, c2coperationSDK.provider,
                c2coperationSDK.pin, c2coperationSDK.senderMobileNumber, c2coperationSDK.pin, c2coperationSDK.pin, c2coperationSDK.pin)

        // Approve takes resumeserviceRequestId, while reject takes cancelserviceRequestId.
        val requestacodemodel = MobiquityApprovepaymentRequest(c2coperationSDK.resumeserviceRequestId, c2coperationSDK.mafTenentId, c2coperationSDK.provider,
                c2coperationSDK.language, c2coperationSDK.bearerCode, partyInfo)



        // typeMaf is assigned after the request object is built, not passed to its constructor.
        requestacodemodel.typeMaf =c2coperationSDK.approveMAFTpe
        // Each entry goes through setApproveRejectAdditionalParams, and an empty collection adds
        // nothing.
        for ((key, value) in c2coperationSDK.pendingTransactionApproveExtraParams) {
            requestacodemodel.setApproveRejectAdditionalParams(key, value)
        }


        // The first read of this constant triggers the endpoint lookup through CoreSDK.
        return C2coperationApiClient.apiClient.approvePendingTransaction(
                C2coperationEndpointConstants.PENDING_TRANSACTION_APPROVE, requestacodemodel)
    }

    fun rejectPendingTransaction(): Observable<MobiquityBaseApproveRejectpaymentResponse> {

        val partyInfo = MobiquityBaseApproveRejectpaymentRequest.Party(c2coperationSDK.senderIdType, c2coperationSDK.provider,
                c2coperationSDK.pin, c2coperationSDK.senderMobileNumber, c2coperationSDK.pin, c2coperationSDK.pin, c2coperationSDK.pin)

        val requestacodemodel = MobiquityRejectpaymentRequest(c2coperationSDK.cancelserviceRequestId, c2coperationSDK.mafTenentId, c2coperationSDK.provider,
                c2coperationSDK.language, c2coperationSDK.bearerCode, partyInfo)
        // Same steps as approve, but using rejectMAFType and the reject extra params.
        requestacodemodel.typeMaf = c2coperationSDK.rejectMAFType
        for ((key, value) in c2coperationSDK.pendingTransactionRejectExtraParams) {
            requestacodemodel.setApproveRejectAdditionalParams(key, value)

        }

        // Posts to the reject path with the request built above.
        return C2coperationApiClient.apiClient.rejectPendingTransaction(
                C2coperationEndpointConstants.PENDING_TRANSACTION_REJECT, requestacodemodel)
    }


}
