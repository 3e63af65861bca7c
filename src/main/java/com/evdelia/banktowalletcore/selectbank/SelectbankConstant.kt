/*
 * Holds fixed values for the select-bank module: an amount size and a currency scale factor, the
 * masking character, how many characters stay unmasked, a single-space separator, an
 * approved-status label and a button alpha.
 */
package com.evdelia.banktowalletcore.selectbank

/*
 *****************************************************************************************
 * SelectbankConstant.kt                                                               *
 *****************************************************************************************
 * Description: Constants used in the select bank module                                 *
 *****************************************************************************************
 */
object SelectbankConstant {
    const val AMOUNTSIZE = 9
    const val CURRENCYSIZE = 0.6f
    const val MASKINGSTRING = "*"
    const val UNMASKEDLENGTH = 4
    const val CONSTANTSPACE = " "
    const val CONFIRMEDTEXT = "Approved"
    const val BUTTONALPHA = 0.5f
}
