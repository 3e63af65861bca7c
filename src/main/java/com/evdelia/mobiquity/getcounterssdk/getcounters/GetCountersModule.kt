package com.evdelia.mobiquity.getcounterssdk.getcounters

import com.evdelia.mobiquity.getcounterssdk.GetCountersSDK

 /**
 * module class for getcouters view model object
 */
object GetCountersModule {
    /**
     *parameters from getcounterssdk object
     */
    lateinit var getCountersSDK: GetCountersSDK

    /**
     * getCountersSDK must be assigned first, or the lateinit read throws.
     */
    fun createGetCountersViewModel(): GetCountersViewModel {
        val dataSource = GetCountersDataSource(getCountersSDK)
        val navigator = GetCountersNavigator(getCountersSDK)

        return GetCountersViewModel(getCountersSDK, dataSource, navigator)
    }
}
