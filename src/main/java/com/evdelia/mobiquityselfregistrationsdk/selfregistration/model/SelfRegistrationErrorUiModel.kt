package com.evdelia.mobiquityselfregistrationsdk.selfregistration.model

/**
 * Ui Model class for Self Registration Error
 */
data class SelfRegistrationErrorUiModel(
    var statusCode: String,
    var statusMessage: String
)
