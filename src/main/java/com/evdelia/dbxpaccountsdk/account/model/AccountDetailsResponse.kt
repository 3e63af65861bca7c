/*
 * Carries an account's type, currency, net balance, alerts and statement transactions as read from
 * JSON by Jackson, with Rave validation going through DbxpAccountValidatorFactory.
 */
package com.evdelia.dbxpaccountsdk.account.model

import com.evdelia.dbxpaccountsdk.data.DbxpAccountValidatorFactory
import com.evdelia.dbxpaccountsdk.transactions.model.StatementItem
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.uber.rave.annotation.Validated

/**
 * Unknown JSON keys are ignored on reading, and null fields are left out on writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Validated(factory = DbxpAccountValidatorFactory::class)
class AccountDetailsResponse {

    @JsonProperty("accountType")
    var accountType: String? = null

    @JsonProperty("currency")
    var currency: String? = null

    @JsonProperty("netBalance")
    var netBalance: String? = null

    @JsonProperty("alerts")
    var alerts: List<Alert> = listOf()

    /**
     * Starts as an empty list rather than null, as alerts does.
     */
    @JsonProperty("transactions")
    var transactions: MutableList<StatementItem> = mutableListOf()
}
