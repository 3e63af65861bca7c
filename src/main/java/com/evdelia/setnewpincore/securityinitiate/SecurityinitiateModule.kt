/*
 * Holds the SDK instance shared by this flow. forgotpinsetnewpinSDK must be assigned before
 * createSecurityInitiateViewModel, which otherwise throws IllegalStateException. Each call builds
 * a new view model, data source and navigator.
 */
package com.evdelia.setnewpincore.securityinitiate

import com.evdelia.setnewpincore.ForgotpinsetnewpinSDK

/**
 * Module classes to create and provide view models
 *
 */
internal object SecurityinitiateModule {

    lateinit var forgotpinsetnewpinSDK: ForgotpinsetnewpinSDK

    fun createSecurityInitiateViewModel(): SecurityinitiateViewModelProtocol {
        if(!::forgotpinsetnewpinSDK.isInitialized) {
            throw IllegalStateException("ForgotpinsetnewpinSDK should be initialized first")
        }
        return SecurityinitiateViewModel(forgotpinsetnewpinSDK,
                SecurityinitiateDataSource(forgotpinsetnewpinSDK), SecurityinitiateNavigator(forgotpinsetnewpinSDK))

    }

}
