package com.evdelia.mobiquityrequestmoneysdk.requestmoney

import com.evdelia.mobiquityrequestmoneysdk.RequestmoneySDK

object RequestmoneyModule {

    /**
     * Must be assigned before createRequestmoneyViewModel runs, or the lateinit access throws.
     * Every view model built afterwards shares this instance.
     */
    lateinit var requestmoneySDK: RequestmoneySDK

    /**
     * Method to create RequestmoneyViewModel
     *
     * @return RequestmoneyViewModel object which is ready to use
     */
    fun createRequestmoneyViewModel(): RequestmoneyViewModel {
        // Each call builds a new data source and navigator.
        val requestmoneyDataSource = RequestmoneyDataSource(requestmoneySDK)
        val navigator = RequestmoneyNavigator(requestmoneySDK)
        return RequestmoneyViewModel(requestmoneyDataSource,navigator,requestmoneySDK)
    }
}
