package com.evdelia.mobiquityinputamountcore

/**
 * Default constants used in inputamount.
 */
object InputamountConstant {

    const val randomByte1 = 0xff
    const val randomByte2 = 0x100

    /**
     * Declared var, not const, so callers can reassign this tag.
     */
    var amountTag = "amount"
}
