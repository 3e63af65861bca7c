/*
 * Wires the electricity bills view model by hand. Each call builds a new data source, navigator
 * and view model, and all three share the SDK object stored in getPendingBillsSDK.
 */
package com.evdelia.mobiquity.getpendingbillssdk.getpendingelectricitybills

import com.evdelia.mobiquity.getpendingbillssdk.GetPendingBillsSDK

object GetPendingElectricityBillsModule {
    /**
     * Must be assigned before createGetPendingElectricityBillsViewModel runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var getPendingBillsSDK: GetPendingBillsSDK
    /**
     * Method which returns the fresh instance of GetPendingElectricityBillsViewModel
     */
    fun createGetPendingElectricityBillsViewModel() : GetPendingElectricityBillsViewModel {
        val getPendingElectricityBillsDataSource =
            GetPendingElectricityBillsDataSource(getPendingBillsSDK)
        val getPendingElectricityBillsNavigator =
            GetPendingElectricityBillsNavigator(getPendingBillsSDK)
        return GetPendingElectricityBillsViewModel(
            getPendingBillsSDK,
            getPendingElectricityBillsDataSource,
            getPendingElectricityBillsNavigator
        )
    }

}
