/*
 * Wallet payment instrument mapped by Jackson with a productId; init fixes instrumentType to
 * "WALLET".
 */
package com.evdelia.moneyplatformsdk.mobiquitybase.model

import com.fasterxml.jackson.annotation.JsonProperty

class OMSWalletPaymentInstrument : OMSPaymentInstrument() {
    @JsonProperty("productId")
    var productId: String? = null

    init {
        instrumentType = "WALLET"
    }
}
