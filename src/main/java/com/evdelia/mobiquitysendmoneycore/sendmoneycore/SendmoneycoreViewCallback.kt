/*
 * Declares one hook that receives the mobile number string from a successful QR scan.
 */
package com.evdelia.mobiquitysendmoneycore.sendmoneycore

interface SendmoneycoreViewCallback {
    fun onScanQRSuccess(mobilenumber: String)
}
