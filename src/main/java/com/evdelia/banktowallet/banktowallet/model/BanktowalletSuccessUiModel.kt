/*
 * Holds the request id, message, order id and timestamp from a successful bank-to-wallet request.
 */
package com.evdelia.banktowallet.banktowallet.model

data class BanktowalletSuccessUiModel(
        var serviceRequestId: String,
        var message: String,
        var orderId: String,
        var transactionTimeStamp : String
)
