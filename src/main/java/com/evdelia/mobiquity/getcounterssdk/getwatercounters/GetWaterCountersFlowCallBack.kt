package com.evdelia.mobiquity.getcounterssdk.getwatercounters

import com.evdelia.mobiquity.getcounterssdk.getwatercounters.model.CounterWaterListItem
import com.evdelia.mobiquity.getcounterssdk.getwatercounters.model.GetWaterCountersResponse

/**
 * Interface to get water counters api response
 */
interface GetWaterCountersFlowCallBack {
    /**
     * Can be used to show loader on api call and hide on api success/fail
     */
    fun onApiCalled()

    /**
     * Called only when the response status equals the success status; counterList is the
     * response's own list.
     */
    fun onApiSuccess(
        getWaterCountersResponse: GetWaterCountersResponse,
        counterList: List<CounterWaterListItem>
    )

    /**
     * Called when a response arrives with any other status. Network errors and empty request data
     * do not reach this callback.
     */
    fun onApiFailed(getWaterCountersResponse: GetWaterCountersResponse)
}
