/*
 * Holds a status code and message for showing a failed bank-to-wallet request.
 */
package com.evdelia.banktowallet.banktowallet.model

data class BanktowalletErrorUiModel(
        var statusCode: String,
        var statusMessage: String
)
