/*
 * Builds a water counters request from the SDK's service type, flow id and water partner name,
 * copies the SDK's extra parameters onto it, and returns the API client's observable for the water
 * service endpoint.
 */
package com.evdelia.mobiquity.getcounterssdk.getwatercounters

import com.evdelia.mobiquity.getcounterssdk.GetCountersSDK
import com.evdelia.mobiquity.getcounterssdk.data.GetCountersEndpointConstants
import com.evdelia.mobiquity.getcounterssdk.data.remote.GetCountersApiClient
import com.evdelia.mobiquity.getcounterssdk.getwatercounters.model.GetWaterCountersRequest
import com.evdelia.mobiquity.getcounterssdk.getwatercounters.model.GetWaterCountersResponse
import io.reactivex.Observable

internal class GetWaterCountersDataSource(val getCountersSDK: GetCountersSDK) {
    fun getCounters() : Observable<GetWaterCountersResponse> {
        val getCountersRequest = GetWaterCountersRequest(
            getCountersSDK.WATER_SERVICE_TYPE,
            getCountersSDK.serviceFlowId,
            getCountersSDK.waterPartnerName
        )
        // Each key and value pair goes to setAdditionalParams in map iteration order; an empty map
        // adds nothing.
        val entryIterator: Iterator<Map.Entry<String, String>> =
            getCountersSDK.getCountersExtraParam.entries.iterator()
        while (entryIterator.hasNext()) {
            val entry = entryIterator.next()
            getCountersRequest.setAdditionalParams(entry.key, entry.value)
        }

        return GetCountersApiClient.apiClient.getWaterCounters(
            GetCountersEndpointConstants.WATER_SERVICE_ENDPOINT,
            getCountersRequest
        )
    }
}
