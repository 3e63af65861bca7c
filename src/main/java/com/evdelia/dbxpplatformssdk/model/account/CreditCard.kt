/*
 * Jackson binding for one credit card entry in the accounts list. Every field is a nullable
 * string, so a missing key leaves null, and NON_NULL drops such fields when the object is written
 * back to JSON. Unknown keys are skipped rather than failing the read.
 */
package com.evdelia.dbxpplatformssdk.model.account

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/***
 * represents Credit card details.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CreditCard {
    @JsonProperty("account_type_display_name")
    var accountTypeDisplayName: String? = null

    @JsonProperty("number")
    var number: String? = null

    @JsonProperty("cvv")
    var cvv: String? = null

    @JsonProperty("expiry")
    var expiry: String? = null

    /**
     * Both limits and the alert amount are held as text, so this model does no numeric checks or
     * arithmetic on them.
     */
    @JsonProperty("credit_limit")
    var creditLimit: String? = null

    @JsonProperty("cash_limit")
    var cashLimit: String? = null

    @JsonProperty("icon_url")
    var iconUrl: String? = null

    @JsonProperty("alert_amount")
    var alertAmount: String? = null

    @JsonProperty("alert_message")
    var alertMessage: String? = null

    @JsonProperty("type")
    var type: String? = null

    companion object {
        private const val serialVersionUID = 1L
    }
}
