package com.evdelia.transactionhistoryfma.wallethistory

import com.evdelia.merchant.transactionhistoryrma.paymenthistory.model.PaymenthistoryUiModel

/**
 * This interface provides the callback to when item is selected in the list.
 *
 */
interface WallethistoryClickListener {
    /**
     * Called when a row's action text is tapped, with that row's bound item.
     */
    fun paymentCompletedClicked(payment: PaymenthistoryUiModel)

    /**
     * Has an empty default body, so implementers need not override it.
     */
    fun callPaymentFilter() {}
}
