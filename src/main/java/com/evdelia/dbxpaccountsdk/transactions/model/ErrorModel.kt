/*
 * Holds one error entry, a code and a message, both optional and null by default.
 */
package com.evdelia.dbxpaccountsdk.transactions.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ErrorModel(
    @field:JsonProperty("code")
    val code: String? = null,
    @field:JsonProperty("message")
    val message: String? = null
)
