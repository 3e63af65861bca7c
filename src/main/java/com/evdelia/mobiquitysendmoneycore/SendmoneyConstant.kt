/*
 * Shared key and tag strings, held as vars that any caller may reassign.
 */
package com.evdelia.mobiquitysendmoneycore

object SendmoneyConstant {
    var mPinKey: String = "MPIN"
    var mobileNumberTag: String = "mobileNumber"
    var remarksTag: String = "Remarks"

    var p2pUnReg = "P2PNONREG"
}
