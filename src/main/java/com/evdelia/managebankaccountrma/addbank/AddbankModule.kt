/*
 * Holds the shared ManagebankaccountSDK. createAddbankViewModel builds a new data source,
 * navigator and view model from it on every call, so the SDK must be assigned before the first
 * call.
 */
package com.evdelia.managebankaccountrma.addbank

import com.evdelia.managebankaccountrma.ManagebankaccountSDK

object AddbankModule {

    lateinit var managebankaccountSDK: ManagebankaccountSDK

         fun createAddbankViewModel(): AddbankViewModel {
        val dataSource    = AddbankDataSource(managebankaccountSDK)
        val navigator     = AddbankNavigator(managebankaccountSDK)
        return AddbankViewModel(dataSource, navigator,managebankaccountSDK)
    }
}
