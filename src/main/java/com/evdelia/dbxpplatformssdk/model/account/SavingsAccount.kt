/*
 * Serializable Jackson binding for one savings account entry. Nullable strings stay null when
 * their key is missing and are left out on output, and unknown keys are ignored.
 */
package com.evdelia.dbxpplatformssdk.model.account

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * represents SavingsAccount.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class SavingsAccount : Serializable {
    @JsonProperty("account_type_display_name")
    var accountTypeDisplayName: String? = null

    @JsonProperty("title")
    var title: String? = null

    @JsonProperty("number")
    var number: String? = null

    @JsonProperty("instrumentId")
    var instrumentId: String? = null

    @JsonProperty("card_number")
    var cardNumber: String? = null

    @JsonProperty("balance")
    var balance: String? = null

    @JsonProperty("icon_url")
    var iconUrl: String? = null


    /**
     * The JSON key default maps to this field. A missing key keeps it false, and it is still
     * written since it is never null.
     */
    @JsonProperty("default")
    var isDefaultAccount = false

    companion object {
        /**
         * Fixed version tag for Java serialization. As a const in the companion, it is emitted as
         * a static field on SavingsAccount.
         */
        private const val serialVersionUID = 1L
    }
}
