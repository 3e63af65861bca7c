/*
 * Builds the bank-list request with the bank-list service type and copies every entry of the SDK's
 * extra-param map onto it. It then returns the API client's call to the service endpoint as an
 * Observable for the view model to subscribe to.
 */
package com.evdelia.mobiquity.getbanklistsdk.getbanklist

import com.evdelia.mobiquity.getbanklistsdk.GetBankListSDK
import com.evdelia.mobiquity.getbanklistsdk.data.GetBankListEndpointConstants
import com.evdelia.mobiquity.getbanklistsdk.data.remote.GetBankListApiClient
import com.evdelia.mobiquity.getbanklistsdk.getbanklist.model.GetBankListRequest
import com.evdelia.mobiquity.getbanklistsdk.getbanklist.model.GetBankListResponse

import io.reactivex.Observable

class GetBankListDataSource(val getBankListSDK: GetBankListSDK) {

    fun getBankList(): Observable<GetBankListResponse> {
        val getBankListRequest = GetBankListRequest(GetBankListEndpointConstants.SERVICE_TYPE_BANKLIST)

        // The map is read on each call, so changes to the SDK's extra params apply to the next
        // request.
        for ((key, value) in getBankListSDK.getBankListExtraParam) {
            getBankListRequest.setAdditionalParams(key, value)
        }

        return GetBankListApiClient.getApiClient().getBankList(GetBankListEndpointConstants.SERVICE_ENDPOINT, getBankListRequest)
    }

}
