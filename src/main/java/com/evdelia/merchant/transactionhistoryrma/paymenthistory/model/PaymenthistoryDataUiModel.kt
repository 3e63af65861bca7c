/*
 * Holds a status code, message and list of payment history rows.
 */
package com.evdelia.merchant.transactionhistoryrma.paymenthistory.model

class PaymenthistoryDataUiModel{
    var statusCode: String = ""
    var message: String = ""
    var paymenthistoryList: ArrayList<PaymenthistoryUiModel> = arrayListOf()
}
