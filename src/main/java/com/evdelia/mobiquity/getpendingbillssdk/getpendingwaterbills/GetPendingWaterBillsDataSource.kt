/*
 * Builds a pending water bills request from the values stored in the SDK object and returns the
 * API client's observable for the water endpoint.
 */
package com.evdelia.mobiquity.getpendingbillssdk.getpendingwaterbills

import com.evdelia.mobiquity.getpendingbillssdk.GetPendingBillsSDK
import com.evdelia.mobiquity.getpendingbillssdk.data.GetPendingBillsEndpointConstants
import com.evdelia.mobiquity.getpendingbillssdk.data.remote.GetPendingBillsApiClient
import com.evdelia.mobiquity.getpendingbillssdk.getpendingwaterbills.model.GetPendingWaterBillsRequest
import com.evdelia.mobiquity.getpendingbillssdk.getpendingwaterbills.model.GetPendingWaterBillsResponse
import io.reactivex.Observable

class GetPendingWaterBillsDataSource(val getPendingBillsSDK: GetPendingBillsSDK) {

    fun getPendingWaterBills():Observable<GetPendingWaterBillsResponse> {
        // The SDK fields are read when this method runs, so later changes to the SDK do not affect
        // a request already built.
        val getPendingWaterBillsRequest = GetPendingWaterBillsRequest(GetPendingBillsEndpointConstants.SERVICE_TYPE_WATER, getPendingBillsSDK!!.serviceFlowID
                , getPendingBillsSDK!!.waterpartnerName, getPendingBillsSDK!!.msisdn, getPendingBillsSDK!!.customerCode,getPendingBillsSDK!!.counter)

        getPendingWaterBillsRequest.userId = getPendingBillsSDK!!.userID
        // Every entry of the extra-parameter map is copied into the request; an empty map adds
        // nothing.
        for (entry in getPendingBillsSDK!!.getPendingwaterBillsExtraParam.entries) {
            getPendingWaterBillsRequest.setAdditionalParams(entry.key,entry.value)
        }
        return GetPendingBillsApiClient.getApiClient().getPendingWaterBills(GetPendingBillsEndpointConstants.SERVICE_ENDPOINT_WATER, getPendingWaterBillsRequest)
    }

}
