/*
 * Forwards counters flow events to the host's GetCountersFlowCallBack. The callback is looked up
 * from GetCountersSDK on every call, so one registered later is still reached. When the SDK
 * returns null, the ?. turns each method into a no-op.
 */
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
        getCountersSDK.getGetCountersFlowCallback()?.onApiCalled()

    }

    /**
     * Receives the response together with its counter list, which GetCountersViewModel passes as
     * response.counterList.
     */
    fun onApiSuccess(getCountersResponse: GetCountersResponse, counterList: List<CounterListItem>){
        getCountersSDK.getGetCountersFlowCallback()?.onApiSuccess(getCountersResponse,counterList)
    }

    fun onApiFailed(getCountersResponse: GetCountersResponse){
        getCountersSDK.getGetCountersFlowCallback()?.onApiFailed(getCountersResponse)
    }
}
