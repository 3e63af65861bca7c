/*
 * Holds the code and message of the first error entry the server reports, for the UI and
 * navigator.
 */
package com.evdelia.exchangeraterma.exchangeraterma.model

data class ExchangeraterErrorUiModel(
    var statusCode: String,
    var statusMessage: String
)
