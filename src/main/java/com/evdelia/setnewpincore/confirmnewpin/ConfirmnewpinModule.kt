/*
 * Builds confirm-PIN view models from the SDK stored in forgotpinsetnewpinSDK, which must be
 * assigned first.
 */
package com.evdelia.setnewpincore.confirmnewpin

import com.evdelia.setnewpincore.ForgotpinsetnewpinSDK

object ConfirmnewpinModule {
    lateinit var forgotpinsetnewpinSDK : ForgotpinsetnewpinSDK
    /**
     * Throws IllegalStateException if the SDK was never assigned. Otherwise each call creates a
     * new data source, navigator and view model that all share one SDK.
     */
    fun createConfirmPinViewModel(): ConfirmnewpinViewModelProtocol {
        if (!::forgotpinsetnewpinSDK.isInitialized) {
            throw IllegalStateException("ForgotpinsetnewpinSDK should be initialized first")
        }
        val dataSource : ConfirmnewpinDataSource = ConfirmnewpinDataSource(forgotpinsetnewpinSDK)
        val navigator : ConfirmnewpinNavigator = ConfirmnewpinNavigator(forgotpinsetnewpinSDK)
        return  ConfirmnewpinViewModel(forgotpinsetnewpinSDK,dataSource,navigator)
    }
}
