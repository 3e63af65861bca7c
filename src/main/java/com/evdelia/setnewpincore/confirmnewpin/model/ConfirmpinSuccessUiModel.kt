package com.evdelia.setnewpincore.confirmnewpin.model

/**
 * Data class representing a UI model for the Confirm Pin success.
 * Contains the success message and the service request ID.
 */
data class ConfirmpinSuccessUiModel(
    var successMessage: String = "",
    var serviceRequestId: String = ""
)
