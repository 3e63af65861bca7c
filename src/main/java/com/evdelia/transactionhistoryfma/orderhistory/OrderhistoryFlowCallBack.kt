/*
 * Declares callbacks for menu visibility, customer support, refunds and tab selection, which an
 * implementer must handle.
 */
package com.evdelia.transactionhistoryfma.orderhistory

import com.evdelia.merchant.transactionhistoryrma.paymenthistory.model.PaymenthistoryUiModel

interface OrderhistoryFlowCallBack {
    fun hideMenus()
    fun showMenus()
    fun onCustomerSupportClicked()
    fun onRefundClicked(transactionDataModel:PaymenthistoryUiModel)
    fun onOrderTabSelect(selectedTab:Int)
}
