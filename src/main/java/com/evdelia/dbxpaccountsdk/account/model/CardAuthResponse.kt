/*
 * Holds a card authentication reply that Jackson reads from JSON, mapping each JSON key to the
 * property of the same name.
 */
package com.evdelia.dbxpaccountsdk.account.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped rather than failing the parse, and because every property defaults to
 * null, a missing key leaves that property null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CardAuthResponse(
    @JsonProperty("instrumentType") val instrumentType: String? = null,
    @JsonProperty("serviceRequestId") val serviceRequestId: String? = null,
    @JsonProperty("mfsTenantId") val mfsTenantId: String? = null,
    @JsonProperty("instrumentValue") val instrumentValue: String? = null,
    @JsonProperty("serviceFlow") val serviceFlow: String? = null,
    @JsonProperty("additionalDetails") val additionalDetails: AdditionalDetails? = null,
    @JsonProperty("originalServiceRequestId") val originalServiceRequestId: String? = null,
    @JsonProperty("status") val status: String? = null
)
