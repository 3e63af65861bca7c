/*
 * Builds the request from the SDK's current fields each time the list is fetched, and posts it to
 * the configured endpoint.
 */
package com.evdelia.mobiquity.getinstrumentlistsdk.getinstrumentlist

import com.evdelia.mobiquity.getinstrumentlistsdk.GetInstrumentListSdk
import com.evdelia.mobiquity.getinstrumentlistsdk.data.GetInstrumentListEndpointConstants
import com.evdelia.mobiquity.getinstrumentlistsdk.data.remote.GetInstrumentListApiClient
import com.evdelia.mobiquity.getinstrumentlistsdk.getinstrumentlist.model.GetInstrumentListRequest
import com.evdelia.mobiquity.getinstrumentlistsdk.getinstrumentlist.model.GetInstrumentListResponse
import io.reactivex.Observable

class GetInstrumentListDataSource(val getInstrumentListSdk: GetInstrumentListSdk) {

    fun getInstrumentList(): Observable<GetInstrumentListResponse> {
        // Values are read at call time, so changes to the SDK's userId, auth or filters apply to
        // the next fetch.
        val getInstrumentListRequest = GetInstrumentListRequest(getInstrumentListSdk.userId, getInstrumentListSdk.auth, getInstrumentListSdk.filters)
        // Each extra param is added as an additional param; an empty map adds none.
        getInstrumentListSdk.getBankListExtraParam.forEach {
            getInstrumentListRequest.setAdditionalParams(it.key , it.value)
        }
        return GetInstrumentListApiClient.getApiClient().getInstrumentList(GetInstrumentListEndpointConstants.SERVICE_ENDPOINT, getInstrumentListRequest)
    }

}
