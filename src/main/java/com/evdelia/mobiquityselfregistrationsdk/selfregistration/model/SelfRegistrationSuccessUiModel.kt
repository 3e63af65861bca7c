package com.evdelia.mobiquityselfregistrationsdk.selfregistration.model

/**
 * Ui Model class for Self Registration Success
 */
data class SelfRegistrationSuccessUiModel(
    var serviceRequestId: String,
    var message: String,
    var serviceFlow: String,
    var status: String,
    var userId: String
)
