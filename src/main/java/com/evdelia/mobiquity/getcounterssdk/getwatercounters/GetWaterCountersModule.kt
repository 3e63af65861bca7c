/*
 * Creates water counters view models wired to one shared SDK instance; getWaterCountersSDK must be
 * assigned before the first call, or reading the lateinit property throws.
 */
package com.evdelia.mobiquity.getcounterssdk.getwatercounters

import com.evdelia.mobiquity.getcounterssdk.GetCountersSDK

internal object GetWaterCountersModule {

    lateinit var getWaterCountersSDK: GetCountersSDK

    /**
     * Creates the instance of GetWaterCounters ViewModel
     */
    fun createWaterGetCountersViewModel() : GetWaterCountersViewModel =
        GetWaterCountersViewModel(
            getWaterCountersSDK,
            GetWaterCountersDataSource(getWaterCountersSDK),
            GetWaterCountersNavigator(getWaterCountersSDK)
    )

}
