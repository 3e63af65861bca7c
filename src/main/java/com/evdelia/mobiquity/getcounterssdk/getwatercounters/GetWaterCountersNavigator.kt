/*
 * Forwards request outcomes to the flow callback registered on the SDK. When
 * getWaterGetCountersFlowCallback returns null, each method does nothing.
 */
package com.evdelia.mobiquity.getcounterssdk.getwatercounters

import com.evdelia.mobiquity.getcounterssdk.GetCountersSDK
import com.evdelia.mobiquity.getcounterssdk.getwatercounters.model.CounterWaterListItem
import com.evdelia.mobiquity.getcounterssdk.getwatercounters.model.GetWaterCountersResponse

internal class GetWaterCountersNavigator(val getWaterCountersSDK: GetCountersSDK) {

    /**
     * When the Api is called
     */
    fun onApiCalled() {
        // The callback is fetched again on every call, so a callback registered later still
        // receives later events.
        getWaterCountersSDK.getWaterGetCountersFlowCallback()?.onApiCalled()
    }

    /**
     * When the Api is success
     */
    fun onApiSuccess( getWaterCountersResponse: GetWaterCountersResponse,counterList:List<CounterWaterListItem>) {
        getWaterCountersSDK.getWaterGetCountersFlowCallback()?.onApiSuccess(getWaterCountersResponse,counterList)
    }

    /**
     *  When the Api is failed
     */
    fun onApiFailed(getWaterCountersResponse: GetWaterCountersResponse) {
        getWaterCountersSDK.getWaterGetCountersFlowCallback()?.onApiFailed(getWaterCountersResponse)
    }


}
