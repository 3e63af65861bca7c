/*
 * Declares a hook that receives a mobile number from a successful QR scan.
 */
package com.evdelia.mobiquityrequestmoneycore.requestmoneycore

interface RequestmoneycoreViewCallback {
    fun onScanQRSuccess(mobilenumber: String)
}
