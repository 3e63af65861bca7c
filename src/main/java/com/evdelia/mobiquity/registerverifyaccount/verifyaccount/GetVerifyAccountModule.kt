/*
 * Assembles a verify-account view model with its data source and navigator, all sharing one
 * GetRVOSDK. getRvoSDK must be set first, or the lateinit access throws.
 */
package com.evdelia.mobiquity.registerverifyaccount.verifyaccount

import com.evdelia.mobiquity.registerverifyaccount.GetRVOSDK

object GetVerifyAccountModule {

    lateinit var getRvoSDK: GetRVOSDK

    fun createGetVerifyViewModel(): GetVerifyAccountViewModel {
        val dataSource = GetVerifyAccountDataSource(getRvoSDK)
        val navigator = GetVerifyAccountNavigator(getRvoSDK)
        return GetVerifyAccountViewModel(getRvoSDK, dataSource, navigator)
    }
}
