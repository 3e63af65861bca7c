/*
 * Builds the security question view model once the SDK object has been assigned to
 * forgotpinsetnewpinSDK.
 */
package com.evdelia.setnewpincore.securityqna

import com.evdelia.setnewpincore.ForgotpinsetnewpinSDK

object SecurityqnaModule {

        lateinit var forgotpinsetnewpinSDK: ForgotpinsetnewpinSDK

        /**
         * Each call makes a new data source, navigator and view model, all sharing one SDK object.
         * Calling this before assignment throws IllegalStateException.
         */
        fun createSecurityQnaViewModel(): SecurityqnaViewModelProtocol {
            if (::forgotpinsetnewpinSDK.isInitialized) {
                val dataSource = SecurityqnaDataSource(forgotpinsetnewpinSDK)
                val navigator = SecurityqnaNavigator(forgotpinsetnewpinSDK)
                return SecurityqnaViewModel(forgotpinsetnewpinSDK, dataSource, navigator)
            } else {
                throw IllegalStateException("ForgotpinsetnewpinSDK should be initialized first")
            }
        }
}
