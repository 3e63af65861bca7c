/*
 * A payment-mode callback that records the instrument chosen on the confirmation screen in the
 * router's shared dependency object. It leaves the update function untouched.
 */
package com.evdelia.wallettobankcore

import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSPaymentInstrument
import com.evdelia.transactionconfirmationcore.transactionconfirmation.TransactionConfirmationPaymentModeUpdateCallback
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationPayableDetails

class WallettobankRouterTransactionConfirmationsPaymentModeUpdateCallback :
    TransactionConfirmationPaymentModeUpdateCallback {
    override fun paymentMethodChanged(
        mode: OMSPaymentInstrument,
        update: (TransactionconfirmationPayableDetails?, TransactionconfirmationPayableDetails?) -> Unit
    ) {
        // Each call overwrites the earlier value, so the most recently selected mode is the one
        // that stays.
        WallettobankRouter.wallettobankDependency.paymentInstrument = mode
    }
}
