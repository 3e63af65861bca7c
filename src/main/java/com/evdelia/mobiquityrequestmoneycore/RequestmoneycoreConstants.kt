/*
 * Holds three shared strings: two tag keys and a service label, all reassignable.
 */
package com.evdelia.mobiquityrequestmoneycore

object RequestmoneycoreConstants {
    var mobileNumberTag= "mobileNumber"
    var remarksTag= "Remarks"
    var p2pUnReg= "P2P"
}
