/*
 * Maps the JSON reply to an export request into an object through Jackson. Each field is nullable
 * and defaults to null, so a missing key leaves null and unknown keys are skipped.
 */
package com.evdelia.dbxpaccountsdk.transactions.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ExportResponse(
    @field:JsonProperty("serviceRequestId")
    val serviceRequestId: String? = null,

    @field:JsonProperty("status")
    val status: String? = null,

    @field:JsonProperty("message")
    val message: String? = null,

    @field:JsonProperty("documentUrl")
    val documentUrl: String? = null,

    @field:JsonProperty("documentId")
    val documentId: String? = null,

    @field:JsonProperty("errors")
    val errors: List<ErrorModel>? = null,
)
