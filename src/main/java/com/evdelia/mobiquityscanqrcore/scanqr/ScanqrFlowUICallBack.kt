/*
 * Reports a scan to the caller as a whole ScanqrUiModel, or as an error text.
 */
package com.evdelia.mobiquityscanqrcore.scanqr

interface ScanqrFlowUICallBack {
    fun scanQRSuccess(scanqrUiModel: ScanqrUiModel)
    fun scanQRError(error:String)
}
