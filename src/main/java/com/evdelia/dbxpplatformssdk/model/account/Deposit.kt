/*
 * Jackson binding for one entry under the deposits key. Dates, amount and payout stay as raw
 * strings with no parsing. Unknown keys are ignored, and null strings are omitted when the object
 * is serialized.
 */
package com.evdelia.dbxpplatformssdk.model.account

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class Deposit {
    @JsonProperty("account_type_display_name")
    var accountTypeDisplayName: String? = null

    @JsonProperty("number")
    var number: String? = null

    @JsonProperty("deposit_id")
    var depositId: String? = null

    @JsonProperty("amount")
    var amount: String? = null

    @JsonProperty("creation_date")
    var creationDate: String? = null

    @JsonProperty("maturity_date")
    var maturityDate: String? = null

    @JsonProperty("debit_date")
    var debitDate: String? = null

    /**
     * This and tenureInMonths are primitives with zero defaults. A missing rate therefore reads as
     * 0.0, and because these fields are never null they are always written out.
     */
    @JsonProperty("interest_rate")
    var interestRate: Double = 0.0

    @JsonProperty("tenure_in_months")
    var tenureInMonths: Int = 0

    @JsonProperty("payout")
    var payout: String? = null

    @JsonProperty("deposit_type")
    var depositType: String? = null



}
