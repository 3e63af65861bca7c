/*
 * Shared values for ATM cash-out: an amount length limit and three key strings.
 */
package com.evdelia.cashoutatmcore

object CashoutatmcoreConstants {
    const val randomByte1 = 0xFF
    const val randomByte2 = 0x100

    const val amountMaxLength = 6
    var mPinKey = "MPIN"
    var mobileNumberTag = "mobileNumber"
    var amountTag = "amount"
}
