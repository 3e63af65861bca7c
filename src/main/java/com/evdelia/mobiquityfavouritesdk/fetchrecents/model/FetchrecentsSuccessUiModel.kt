/*
 * Mutable result of a successful fetch-recents call, where the message, service id and operator id
 * default to empty strings and every other field must be supplied.
 */
package com.evdelia.mobiquityfavouritesdk.fetchrecents.model

data class FetchrecentsSuccessUiModel(
    var successMessage: String = "",
    var serviceId: String = "",
    var amount: String,
    var msisdn: String,
    var name: String?,
    var currency: String,
    var operatorID: String? = "",
    var additionalData: FetchrecentsAdditionalDetails
)
