package com.evdelia.setnewpincore.confirmnewpin.model

/**
 * Data class representing a UI model for the Confirm Pin error.
 * Contains the status code and status message returned in case of an error.
 */
data class ConfirmpinErrorUiModel(
    var statusCode: String,
    var statusMessage: String
)
