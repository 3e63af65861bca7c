/*
 * Named group of payment instruments, whose list can hold bank or wallet subtypes.
 */
package com.evdelia.moneyplatformsdk.mobiquitybase.model

class PaymentModes {
    var modeName: String? = null
    var modes: List<OMSPaymentInstrument> = emptyList()
}
