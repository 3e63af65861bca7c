/*
 * Builds the verify-mobile-number view model, handing the same SDK instance to its data source,
 * navigator and the view model itself.
 */
package com.evdelia.verifymobilenumbercore.verifymobilenumber

import com.evdelia.verifymobilenumbercore.ForgotpinverifymobilenumbercoreSDK

object VerifymobilenumberModule {

    /**
     * Must be assigned before the factory runs, because reading an unset lateinit property throws.
     */
    lateinit var verifymobilenumbercoreSDK: ForgotpinverifymobilenumbercoreSDK

    fun createVerifymobilenumberViewModel(): VerifymobilenumberViewModel {
        val dataSource = VerifymobilenumberDataSource(verifymobilenumbercoreSDK)
        val navigator = VerifymobilenumberNavigator(verifymobilenumbercoreSDK)
        return VerifymobilenumberViewModel(
                verifymobilenumbercoreSDK,
                dataSource,
                navigator
        )
    }
}
