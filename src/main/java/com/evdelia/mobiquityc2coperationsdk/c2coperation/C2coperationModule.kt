/*
 * Builds a C2coperationViewModel wired to a new data source and a new navigator on each call, all
 * sharing the SDK instance held here.
 */
package com.evdelia.mobiquityc2coperationsdk.c2coperation

import com.evdelia.mobiquityc2coperationsdk.C2coperationSDK

object C2coperationModule {
    /**
     * Must be assigned before createC2CoperationViewModel is called, because reading an unassigned
     * lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var c2CoperationSDK: C2coperationSDK
    fun createC2CoperationViewModel() : C2coperationViewModel {
        val dataSource = C2coperationDataSource(c2CoperationSDK);
        val navigator = C2coperationNavigator(c2CoperationSDK)
        return C2coperationViewModel(dataSource = dataSource, c2CoperationSDK = c2CoperationSDK,
            navigator = navigator)
    }
}
