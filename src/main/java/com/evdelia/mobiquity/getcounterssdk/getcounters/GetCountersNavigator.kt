package com.evdelia.mobiquity.getcounterssdk.getcounters

import com.evdelia.mobiquity.getcounterssdk.GetCountersSDK
import com.evdelia.mobiquity.getcounterssdk.getcounters.model.CounterListItem
import com.evdelia.mobiquity.getcounterssdk.getcounters.model.GetCountersResponse

/**
 * navigation flow operations
 */
class GetCountersNavigator(val getCountersSDK: GetCountersSDK) {

    /**
     * callback methods of different operations
     */

    fun onApiCalled() {
        // With no callback registered, the ?. call skips the event.
        getCountersSDK.getCountersFlowCallback?.onApiCalled()

    }

    fun onApiSuccess(getCountersResponse: GetCountersResponse, counterList: List<CounterListItem>){
        getCountersSDK.getCountersFlowCallback?.onApiSuccess(getCountersResponse,counterList)
    }

    fun onApiFailed(getCountersResponse: GetCountersResponse){
        getCountersSDK.getCountersFlowCallback?.onApiFailed(getCountersResponse)
    }
}
