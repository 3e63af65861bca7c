/*
 * Declares a callback that takes a newly chosen payment instrument. The implementer replies
 * through the update lambda, passing two payable-detail models, and either one may be null.
 */
package com.evdelia.transactionconfirmationcore.transactionconfirmation

import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSPaymentInstrument
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationPayableDetails

interface TransactionConfirmationPaymentModeUpdateCallback {
    fun paymentMethodChanged(
        mode: OMSPaymentInstrument,
        update: (
            model: TransactionconfirmationPayableDetails?,
            verifiedModel: TransactionconfirmationPayableDetails?
        ) -> Unit
    )
}
