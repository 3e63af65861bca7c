/*
 * Holds the SDK handle and wires a new landline view model whose data source and navigator share
 * it. getbillersSDK must be assigned before createGetLandlineBillersViewModel runs.
 */
package com.evdelia.mobiquity.getbillersrma.getlandlinebiller

import com.evdelia.mobiquity.getbillersrma.getbillersSDK

object GetLandlineBillersModule {

    lateinit var  getbillersSDK: getbillersSDK

    fun createGetLandlineBillersViewModel(): GetLandlineBillersViewModel {
        val landlineBillersDataSource = GetLandlineBillersDataSource(getbillersSDK)
        val landlineBillersNavigator = GetLandlineBillersNavigator(getbillersSDK)
        return GetLandlineBillersViewModel(getBillersSDK = getbillersSDK, dataSource = landlineBillersDataSource, navigator = landlineBillersNavigator)
    }
}
