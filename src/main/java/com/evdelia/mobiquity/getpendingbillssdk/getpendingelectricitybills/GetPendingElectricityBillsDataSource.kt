/*
 * Builds a pending electricity bills request from the values held in the SDK object and returns
 * the Retrofit call as a cold Observable. Nothing is sent until the caller subscribes, and each
 * subscription sends the request again.
 */
package com.evdelia.mobiquity.getpendingbillssdk.getpendingelectricitybills

import com.evdelia.mobiquity.getpendingbillssdk.GetPendingBillsSDK
import com.evdelia.mobiquity.getpendingbillssdk.data.GetPendingBillsEndpointConstants
import com.evdelia.mobiquity.getpendingbillssdk.data.remote.GetPendingBillsApiClient
import com.evdelia.mobiquity.getpendingbillssdk.getpendingelectricitybills.model.GetPendingElectricityBillsRequest
import com.evdelia.mobiquity.getpendingbillssdk.getpendingelectricitybills.model.GetPendingElectricityBillsResponse

import io.reactivex.Observable

class GetPendingElectricityBillsDataSource(val getPendingBillsSDK: GetPendingBillsSDK) {

    fun getPendingElectricityBills(): Observable<GetPendingElectricityBillsResponse> {
        // Arguments go in this order: service type code, flow id, partner name, msisdn, scNO and
        // office code. The consumer and user ids are not constructor arguments, so they are set as
        // properties next.
        val request = GetPendingElectricityBillsRequest(
            GetPendingBillsEndpointConstants.SERVICE_TYPE_ELECTRICITY,
            getPendingBillsSDK.serviceFlowID,
            getPendingBillsSDK.partnerName,
            getPendingBillsSDK.msisdn,
            getPendingBillsSDK.scNO,
            getPendingBillsSDK.officeCode
        )

        request.consumerId = getPendingBillsSDK.consumerID
        request.userId = getPendingBillsSDK.userID

        // Every extra param is copied into the request.
        for ((key, value) in getPendingBillsSDK.getPendingBillsExtraParam) {
            request.setAdditionalParams(key, value)
        }

        // A fresh API service is obtained on every call, and the request is posted to
        // SERVICE_ENDPOINT rather than the water path.
        return GetPendingBillsApiClient.getApiClient()
            .getPendingElectricityBills(
                GetPendingBillsEndpointConstants.SERVICE_ENDPOINT,
                request
            )
    }
}
