/*
 * Wires a new AppconfigViewModel on each call, giving its data source, its navigator and the view
 * model itself the same appconfigSDK.
 */
package com.evdelia.mobiquityappconfigsdk.appconfig

import com.evdelia.mobiquityappconfigsdk.AppconfigSDK

object AppconfigModule {

    /**
     * Must be assigned before any create call.
     */
    lateinit var appconfigSDK: AppconfigSDK

    fun createFetchcurrencydetailsViewModel(): AppconfigViewModel {
        val fetchCurrencyDetailsDataSource =
            AppconfigDataSource(appconfigSDK)
        val fetchCurrencyDetailsNavigator =
            AppconfigNavigator(appconfigSDK)
        return AppconfigViewModel(
            fetchCurrencyDetailsDataSource,
            fetchCurrencyDetailsNavigator,appconfigSDK
        )
    }
}
