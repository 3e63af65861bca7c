/*
 * Holds the SDK instance, which must be assigned before createGetPendingWaterBillsViewModel is
 * called. Each call builds a fresh data source, navigator and view model that share that instance.
 */
package com.evdelia.mobiquity.getpendingbillssdk.getpendingwaterbills

import com.evdelia.mobiquity.getpendingbillssdk.GetPendingBillsSDK

object GetPendingWaterBillsModule {
    lateinit var getPendingBillsSDK: GetPendingBillsSDK
    /**
     * @return Returns a new view model instance
     */
    fun createGetPendingWaterBillsViewModel(): GetPendingWaterBillsViewModel {
        val dataSource = GetPendingWaterBillsDataSource(getPendingBillsSDK!!)
        val hubNavigator = GetPendingWaterBillsNavigator(getPendingBillsSDK!!)
        return GetPendingWaterBillsViewModel(getPendingBillsSDK!!,dataSource, hubNavigator)
    }
}
