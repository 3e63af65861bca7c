/*
 * Bank payment instrument mapped by Jackson with an instrumentId; init fixes instrumentType to
 * "BANK".
 */
package com.evdelia.moneyplatformsdk.mobiquitybase.model

import com.fasterxml.jackson.annotation.JsonProperty

class OMSBankPaymentInstrument : OMSPaymentInstrument() {
    @JsonProperty("instrumentId")
    var instrumentId: String? = null

    init {
        instrumentType = "BANK"
    }
}
