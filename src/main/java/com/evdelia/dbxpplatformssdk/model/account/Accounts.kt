package com.evdelia.dbxpplatformssdk.model.account

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The Class Account used to hold the savings accounts, credit cards and deposits in the json.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class Accounts {
    /**
     * Jackson needs this no-argument constructor to create the object before setting its
     * properties.
     */
    constructor()

    /**
     * Lists start empty, so a missing key leaves an empty list, which NON_NULL still writes out.
     */
    @JsonProperty("savings_account")
    var savingsAccount: MutableList<SavingsAccount> = mutableListOf()

    @JsonProperty("credit_card")
    var creditCard: MutableList<CreditCard> = mutableListOf()

    @JsonProperty("deposits")
    var deposits : MutableList<Deposit> = mutableListOf()

    override fun toString(): String {
        return "Accounts{, savingsAccount=$savingsAccount}"
    }

}
