/*
 * Jackson-mapped base for payment instruments, with amount and type strings both null until set.
 */
package com.evdelia.moneyplatformsdk.mobiquitybase.model

import com.fasterxml.jackson.annotation.JsonProperty

open class OMSPaymentInstrument {

    @JsonProperty("amount")
    var amount: String? = null

    @JsonProperty("instrumentType")
    var instrumentType: String? = null
}
