/*
 * Builds the pay-merchant view model. The data source, navigator and view model all share the one
 * SDK held in paymerchantrmaSDK, which must be assigned before any creation call.
 */
package com.evdelia.paymerchantrmacorre.paymerchantrma

import com.evdelia.paymerchantrmacorre.PaymerchantrmaSDK

object PaymerchantrmaModule {
    lateinit var paymerchantrmaSDK: PaymerchantrmaSDK

    fun createPaymerchantrmaViewModel(): PaymerchantrmaViewModel {
        val paymerchantrmaDataSource = PaymerchantrmaDataSource(paymerchantrmaSDK)
        val paymerchantrmaNavigator = PaymerchantrmaNavigator(paymerchantrmaSDK)
        val paymerchantViewModel = PaymerchantrmaViewModel(paymerchantrmaSDK, paymerchantrmaDataSource, paymerchantrmaNavigator
        )
        return paymerchantViewModel
    }
}
