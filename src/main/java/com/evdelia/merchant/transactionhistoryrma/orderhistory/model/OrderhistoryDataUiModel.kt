package com.evdelia.merchant.transactionhistoryrma.orderhistory.model

import com.evdelia.merchant.transactionhistoryrma.paymenthistory.model.PaymenthistoryUiModel

/**
 * All fields start as empty values rather than null until the response is mapped.
 */
class OrderhistoryDataUiModel() {

    // Status code of the order history api response
    var statusCode = ""

    // Status message of the order history api response
    var message = ""

    // List of order history
    var orderhistoryList = ArrayList<PaymenthistoryUiModel>()
}
