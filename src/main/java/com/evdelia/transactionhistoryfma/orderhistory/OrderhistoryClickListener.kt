/*
 * Callback contract through which the adapter reports a tapped transaction row, plus an optional
 * filter hook.
 */
package com.evdelia.transactionhistoryfma.orderhistory

import com.evdelia.merchant.transactionhistoryrma.paymenthistory.model.PaymenthistoryUiModel

interface OrderhistoryClickListener {
    fun orderCompletedClicked(order: PaymenthistoryUiModel, isCompleteOrder: Boolean)
    fun callOrderFilter(){}
   

}
