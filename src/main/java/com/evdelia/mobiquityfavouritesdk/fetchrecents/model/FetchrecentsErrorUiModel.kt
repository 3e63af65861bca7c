/*
 * Mutable holder pairing a status code with its message for a failed fetch.
 */
package com.evdelia.mobiquityfavouritesdk.fetchrecents.model

data class FetchrecentsErrorUiModel(
    var statusCode: String,
    var statusMessage: String,
)
