/*
 * Assembles the register view model with a navigator and a data source that share one GetRVOSDK.
 * getRvoSDK is lateinit, so it must be assigned before createGetRegisterViewModel runs.
 */
package com.evdelia.mobiquity.registerverifyaccount.getregisteraccount

import com.evdelia.mobiquity.registerverifyaccount.GetRVOSDK

object GetRegisterAccountModule {

    lateinit var getRvoSDK: GetRVOSDK
    fun createGetRegisterViewModel(): GetRegisterAccountViewModel {
        val getRegisterNavigator = GetRegisterAccountNavigator(getRvoSDK)
        val dataSource = GetRegisterAccountDataSource(getRvoSDK)
        return GetRegisterAccountViewModel(getRvoSDK, dataSource, getRegisterNavigator)
    }
}
