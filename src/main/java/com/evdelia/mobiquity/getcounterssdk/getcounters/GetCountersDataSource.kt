/*
 * Builds a counters request from the settings held by GetCountersSDK and returns the network call
 * as an Observable. Nothing is sent until GetCountersViewModel subscribes to it.
 */
package com.evdelia.mobiquity.getcounterssdk.getcounters

import com.evdelia.mobiquity.getcounterssdk.GetCountersSDK
import com.evdelia.mobiquity.getcounterssdk.data.GetCountersEndpointConstants
import com.evdelia.mobiquity.getcounterssdk.data.remote.GetCountersApiClient
import com.evdelia.mobiquity.getcounterssdk.getcounters.model.GetCountersRequest
import com.evdelia.mobiquity.getcounterssdk.getcounters.model.GetCountersResponse
import io.reactivex.Observable

/**
 * gets data from api operations
 */
class GetCountersDataSource(val getCountersSDK: GetCountersSDK) {
    fun getCounters(): Observable<GetCountersResponse> {
        // SERVICE_TYPE, serviceFlowId and partnerName go in as given. The view model checks the
        // last two for emptiness before calling.
        val request = GetCountersRequest(getCountersSDK.SERVICE_TYPE,
                getCountersSDK.serviceFlowId, getCountersSDK.partnerName)
        // Every extra parameter configured on the SDK is copied into the request; an empty map
        // adds nothing.
        for ((key, value) in getCountersSDK.getCountersExtraParam) {
            request.setAdditionalParams(key, value)
        }
        return GetCountersApiClient.apiClient.getCounters(GetCountersEndpointConstants.SERVICE_ENDPOINT, request)
    }
}
