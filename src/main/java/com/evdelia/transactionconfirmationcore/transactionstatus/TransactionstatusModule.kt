package com.evdelia.transactionconfirmationcore.transactionstatus

import com.evdelia.transactionconfirmationcore.TransactionconfirmationcoreSDK

object TransactionstatusModule {

    /**
     * Set by TransactionconfirmationcoreSDK.init before the status screen is opened.
     */
    private lateinit var transactionconfirmationcoreSDK: TransactionconfirmationcoreSDK

    fun setTransactionconfirmationcoreSDK(transactionconfirmationcoreSDK: TransactionconfirmationcoreSDK) {
        this.transactionconfirmationcoreSDK = transactionconfirmationcoreSDK
    }

    fun getTransactionconfirmationcoreSDK(): TransactionconfirmationcoreSDK = transactionconfirmationcoreSDK

    /**
     * Each call builds a new navigator and view model bound to the current SDK.
     */
    fun createTransactionstatusViewModel(): TransactionstatusViewModel {
        return TransactionstatusViewModel(TransactionstatusNavigator(transactionconfirmationcoreSDK))
    }
}
