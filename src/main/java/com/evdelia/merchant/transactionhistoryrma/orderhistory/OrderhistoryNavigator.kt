/*
 * Forwards order history API events to the callback registered on TransactionhistoryrmaSdk,
 * looking it up again for each event.
 */
package com.evdelia.merchant.transactionhistoryrma.orderhistory

import com.evdelia.merchant.transactionhistoryrma.TransactionhistoryrmaSdk
import com.evdelia.merchant.transactionhistoryrma.orderhistory.model.OrderhistoryDataUiModel
import com.evdelia.merchant.transactionhistoryrma.orderhistory.model.OrderhistoryErrorUiModel
import java.text.ParseException

class OrderhistoryNavigator(val transactionSDK: TransactionhistoryrmaSdk) {

    /**
     * When getOrderhistoryCallback returns null, the event is dropped without error.
     */
    fun onApiCalled() {
        transactionSDK.getOrderhistoryCallback()?.onApiCalled()
    }

    /**
     * Lets Java callers catch a ParseException thrown by the registered callback.
     */
    @Throws(ParseException::class)
    fun onApiSuccess(orderhistoryDataUiModel: OrderhistoryDataUiModel, endOfData: Boolean) {
        transactionSDK.getOrderhistoryCallback()?.onApiSuccess(orderhistoryDataUiModel, endOfData)
    }

    fun onApiFailed(orderhistoryErrorUiModel: OrderhistoryErrorUiModel) {
        transactionSDK.getOrderhistoryCallback()?.onApiFailed(orderhistoryErrorUiModel)
    }
}
