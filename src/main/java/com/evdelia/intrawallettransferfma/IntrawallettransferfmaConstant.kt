/*
 * Fixed values for the transfer screens: masking and spacing strings, alpha and size factors, an
 * approval label, and a default exchange amount.
 */
package com.evdelia.intrawallettransferfma

object IntrawallettransferfmaConstant {
    const val BUTTONALPHA = 0.5f
    const val CONFIRMEDTEXT = "Approved"
    const val MASKINGSTRING = "*"
    const val UNMASKEDLENGTH = 4
    const val CONSTANTSPACE = " "
    const val CURRENCYSIZE = 0.6f
    const val AMOUNTSIZE = 9
    const val DEFAULT_AMOUNT_EXCHANGE_RATE = "1.0"
}
