/*
 * Called by the adapter for row taps and for approve or reject presses, each with the row's item
 * and its list position.
 */
package com.evdelia.pendingtransactionfma.pendingtransaction

import com.evdelia.merchant.transactionhistoryrma.paymenthistory.model.PaymenthistoryUiModel

interface PendingtransactionClickListener {
    fun transactioncompletedClicked(transactionHistory: PaymenthistoryUiModel, postion: Int)
    fun onApprovedButtonClicked(transactionHistory: PaymenthistoryUiModel, position: Int);
    fun onRejectButtonClicked(transactionHistory: PaymenthistoryUiModel, position: Int);
}
