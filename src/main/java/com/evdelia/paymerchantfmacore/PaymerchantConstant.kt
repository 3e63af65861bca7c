/*
 * Holds two integer constants and four mutable string tags that can be reassigned at runtime.
 */
package com.evdelia.paymerchantfmacore

object PaymerchantConstant {
    const val randomByte1 = 255
    const val randomByte2 = 256

    var mPinKey: String  ="MPIN"
    var mobileNumberTag: String = "mobileNumber"
    var amountTag: String= "amount"
    var remarksTag: String = "Remarks"
}
