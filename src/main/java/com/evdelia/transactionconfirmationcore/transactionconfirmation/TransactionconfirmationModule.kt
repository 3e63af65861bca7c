/*
 * Builds the confirmation view model wired to a navigator over the shared SDK instance. Each call
 * creates a fresh navigator and view model.
 */
package com.evdelia.transactionconfirmationcore.transactionconfirmation

import com.evdelia.transactionconfirmationcore.TransactionconfirmationcoreSDK

/**
 * <designed module class>
 */
internal object TransactionconfirmationModule {
    /**
     * Must be assigned before createTransactionconfirmationViewModel runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var transactionconfirmationcoreSDK: TransactionconfirmationcoreSDK
    fun createTransactionconfirmationViewModel(): TransactionconfirmationViewModel {
        val payDetailViewModelNavigator = com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionconfirmationNavigator(transactionconfirmationcoreSDK)
        return com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionconfirmationViewModel(payDetailViewModelNavigator)
    }
}
