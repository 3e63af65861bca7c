package com.evdelia.paymerchantrmacorre.pendingtransaction

import com.evdelia.paymerchantrmacorre.PaymerchantrmaSDK

/**
 * This object contains DI factory methods and value to create package filed specific objects to populate through internal
 * code.
 *
 */
object PendingtransactionModule {
    /**
     * field to hold the singleton object of PaymerchantrmaSDK class.
     */
    lateinit var paymerchantrmaSDK: PaymerchantrmaSDK

    /**
     * Provides a new instance of PendingtransactionViewModel class.
     *
     * @return the newly created view model instance
     */
    fun createPendingtransactionViewModel(): PendingtransactionViewModel {
        // paymerchantrmaSDK must be assigned before this is called; otherwise reading it throws
        // UninitializedPropertyAccessException. Each call makes a new data source and view model
        // that share this SDK object.
        val mopendingtransactiondatasource = PendingtransactionDataSource(paymerchantrmaSDK)
        return PendingtransactionViewModel(paymerchantrmaSDK, mopendingtransactiondatasource)
    }
}
