/*
 * Describes one transaction in a statement as Jackson reads it from JSON. Every value, including
 * date and amount, stays a string, so callers must parse it themselves. Each field may be null.
 */
package com.evdelia.dbxpaccountsdk.transactions.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class StatementItem(
    @field:JsonProperty("date")
    val date: String? = null,

    @field:JsonProperty("transactionAmount")
    val transactionAmount: String? = null,

    @field:JsonProperty("transactionMessage")
    val transactionMessage: String? = null,

    @field:JsonProperty("transactionId")
    val transactionId: String? = null,

    @field:JsonProperty("transactionType")
    val transactionType: String? = null,

    @field:JsonProperty("transactionMode")
    val transactionMode: String? = null,

    @field:JsonProperty("contact")
    val contact: String? = null,

    @field:JsonProperty("payee")
    val payee: String? = null,

    @field:JsonProperty("status")
    val status: String? = null,

    @field:JsonProperty("website")
    val website: String? = null,

    @field:JsonProperty("location")
    val location: Location? = null,
)
