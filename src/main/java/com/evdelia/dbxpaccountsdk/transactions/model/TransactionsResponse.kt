/*
 * Holds an account's type, net balance and currency, along with its statement items.
 */
package com.evdelia.dbxpaccountsdk.transactions.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class TransactionsResponse(
    @field:JsonProperty("accountType")
    val accountType: String? = null,

    @field:JsonProperty("netBalance")
    val netBalance: String? = null,

    @field:JsonProperty("currency")
    val currency: String? = null,

    @field:JsonProperty("transactions")
    val statement: List<StatementItem>? = null
)
