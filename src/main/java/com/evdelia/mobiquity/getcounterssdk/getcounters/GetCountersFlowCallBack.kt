/*
 * Lets the host app follow the counters flow. GetCountersNavigator forwards events to whatever
 * implementation GetCountersSDK returns, if there is one.
 */
package com.evdelia.mobiquity.getcounterssdk.getcounters

import com.evdelia.mobiquity.getcounterssdk.getcounters.model.CounterListItem
import com.evdelia.mobiquity.getcounterssdk.getcounters.model.GetCountersResponse

/**
 * callback interface for the getcounters flow
 */
interface GetCountersFlowCallBack {

    fun onApiCalled()

    fun onApiSuccess(getCountersResponse: GetCountersResponse, counterList: List<CounterListItem>)

    /**
     * Called from handleSuccess when the status differs from the success value.
     */
    fun onApiFailed(getCountersResponse: GetCountersResponse)

}
