/*
 * Declares the callback through which a scanned mobile number is delivered.
 */
package com.evdelia.cashoutagentcore.cashoutagentcore

interface CashoutagentcoreViewCallback{
    fun onScanQRSuccess(mobilenumber: String)
}
