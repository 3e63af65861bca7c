/*
 * Forwards confirmation-screen actions to the callbacks held by the injected SDK instance, one
 * callback per method, and keeps no state of its own. onPaymentMethodUpdated first stamps the
 * dependency's amount onto the chosen instrument. It then passes the instrument and the update
 * function to the payment-mode callback, which can report two payable-detail values back through
 * that function.
 */
package com.evdelia.transactionconfirmationcore.transactionconfirmation

import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSPaymentInstrument
import com.evdelia.transactionconfirmationcore.TransactionconfirmationcoreSDK
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationPayableDetails

/**
 * <Navigator which forwards the screen actions to the SDK callbacks.>
 */
class TransactionconfirmationNavigator(private val transactionconfirmationcoreSDK: TransactionconfirmationcoreSDK) {
    fun onTransactionConfirmationButtonClicked() {
        transactionconfirmationcoreSDK.transactionconfirmationFlowCallback.transactionConfirmationButtonClicked()
    }

    fun onTransactionConfirmationCouponButtonClicked() {
        transactionconfirmationcoreSDK.transactionconfirmationCouponFlowCallback.transactionConfirmationCouponButtonClicked()
    }

    fun onTransactionConfirmationCouponApplySuccessfully() {
        transactionconfirmationcoreSDK.transactionconfirmationCouponOnApplyFlowCallback.onCouponCodeApplied()
    }

    fun onPaymentMethodUpdated(mode: OMSPaymentInstrument, update: (TransactionconfirmationPayableDetails?, TransactionconfirmationPayableDetails?) -> Unit) {
        // Overwrites any amount already on mode, so the callback always sees the dependency's
        // current amount.
        mode.amount = transactionconfirmationcoreSDK.confirmationcoreDependency.amount
        transactionconfirmationcoreSDK.getTransactionConfirmationPaymentModeUpdateCallback().paymentMethodChanged(mode, update)
    }
}
