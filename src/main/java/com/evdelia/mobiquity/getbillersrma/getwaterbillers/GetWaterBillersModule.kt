/*
 * Locator for the water screen. getbillersSDK must be assigned before
 * createGetWaterBillersViewModel runs, which builds a new data source, navigator and view model
 * that all share that SDK.
 */
package com.evdelia.mobiquity.getbillersrma.getwaterbillers

import com.evdelia.mobiquity.getbillersrma.getbillersSDK

object GetWaterBillersModule {
    lateinit var getbillersSDK: getbillersSDK
    fun createGetWaterBillersViewModel(): GetWaterBillersViewModel {
        val dataSource = GetWaterBillersDataSource(getbillersSDK)
        val navigation = GetWaterBillersNavigator(getbillersSDK)
        return GetWaterBillersViewModel(getbillersSDK,dataSource,navigation)
    }
}
