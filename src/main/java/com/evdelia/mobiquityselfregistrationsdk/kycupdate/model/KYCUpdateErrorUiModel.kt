/*
 * Data holder pairing a status code with a status message, both mutable strings.
 */
package com.evdelia.mobiquityselfregistrationsdk.kycupdate.model

data class KYCUpdateErrorUiModel(var statusCode: String, var statusMessage: String)
