package com.evdelia.dbxpaccountsdk.account.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Additional account details.
 *
 * @property cvv Card verification value
 * @property expiry Card expiry date
 * @property cardNumber Card number
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AdditionalDetails(
    @JsonProperty("cvv")
    val cvv: String? = null,
    
    @JsonProperty("expiry")
    val expiry: String? = null,
    
    @JsonProperty("cardNumber")
    val cardNumber: String? = null
)
