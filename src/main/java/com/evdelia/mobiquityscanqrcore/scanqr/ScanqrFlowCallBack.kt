/*
 * Reports a scan to the caller as name and mobile number strings, or as an error text.
 */
package com.evdelia.mobiquityscanqrcore.scanqr

interface ScanqrFlowCallBack {
    fun scanQRSuccess(name:String, mobileNumber:String)
    fun scanQRError(error:String)
}
