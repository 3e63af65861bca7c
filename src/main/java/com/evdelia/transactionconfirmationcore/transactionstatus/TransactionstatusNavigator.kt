package com.evdelia.transactionconfirmationcore.transactionstatus

import com.evdelia.transactionconfirmationcore.TransactionconfirmationcoreSDK

/**
 * Forwards the status screen's button clicks to the flow callback held by the SDK.
 */
class TransactionstatusNavigator(private val transactionconfirmationcoreSDK: TransactionconfirmationcoreSDK) {

    fun onPrimaryButtonClicked() {
        transactionconfirmationcoreSDK.getTransactionstatusFlowCallback().onPrimaryButtonClicked()
    }

    fun onSecondaryButtonClicked() {
        transactionconfirmationcoreSDK.getTransactionstatusFlowCallback().onSecondaryButtonClicked()
    }
}
