/*
 * Data holder pairing a status with a message, both mutable strings.
 */
package com.evdelia.mobiquityselfregistrationsdk.kycupdate.model

data class KYCUpdateSuccessUiModel(var status: String, var message: String)
