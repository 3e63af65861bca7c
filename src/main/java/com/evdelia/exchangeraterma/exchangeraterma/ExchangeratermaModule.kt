/*
 * Holds the SDK set by the host and builds a new data source, navigator and view model around it
 * on each call; exchangeratermaSDK must be assigned before createExchangeratermaViewModel, or
 * reading the lateinit throws.
 */
package com.evdelia.exchangeraterma.exchangeraterma

import com.evdelia.exchangeraterma.ExchangeratermaSDK

object ExchangeratermaModule {

    lateinit var exchangeratermaSDK: ExchangeratermaSDK

    fun createExchangeratermaViewModel(): ExchangeratermaViewModel {
        val dataSource =
            ExchangeratermaDataSource(exchangeratermaSDK = exchangeratermaSDK)
        val navigator =
            ExchangeratermaNavigator(exchangeratermaSDK = exchangeratermaSDK)
        return ExchangeratermaViewModel(
            dataSource, navigator, exchangeratermaSDK
        )
    }
}
