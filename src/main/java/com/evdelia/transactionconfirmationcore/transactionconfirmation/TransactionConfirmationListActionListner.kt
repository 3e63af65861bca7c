/*
 * Declares callbacks for a payment-instrument list: one receives the list size and the other the
 * instrument chosen as payment mode.
 */
package com.evdelia.transactionconfirmationcore.transactionconfirmation

import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSPaymentInstrument

interface TransactionConfirmationListActionListner {
    fun onInstrumentList(size: Int)
    fun onPaymentModeUpdated(mode: OMSPaymentInstrument)
}
