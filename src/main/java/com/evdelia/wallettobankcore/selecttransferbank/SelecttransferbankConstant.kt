/*
 * Groups fixed size, alpha, text and masking values as compile-time constants.
 */
package com.evdelia.wallettobankcore.selecttransferbank

object SelecttransferbankConstant {
    const val AMOUNTSIZE = 9
    const val CURRENCYSIZE = 0.6f
    const val BUTTONALPHA = 0.5f
    const val UNMASKEDLENGTH = 4
    const val CONSTANTSPACE = " "
    const val CONFIRMEDTEXT = "Approved"
    const val MASKINGSTRING = "*"
}
