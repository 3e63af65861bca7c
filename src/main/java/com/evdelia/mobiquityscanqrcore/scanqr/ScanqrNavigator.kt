/*
 * Forwards scan results to callbacks fetched from scanqrSDK, and the safe calls make each method
 * do nothing when no callback is set. Name and number success and errors go to the flow callback,
 * while ScanqrUiModel success goes to the UI callback.
 */
package com.evdelia.mobiquityscanqrcore.scanqr

import com.evdelia.mobiquityscanqrcore.ScanqrSDK

class ScanqrNavigator constructor(scanqrSDK: ScanqrSDK) {

    private val scanqrSDK: ScanqrSDK

    init {
        this.scanqrSDK = scanqrSDK
    }

    fun onScanQrSuccess(
        name: String,
        mobileNumber: String
    ) {
        scanqrSDK.getScanqrFlowCallBack()?.scanQRSuccess(
            name,
            mobileNumber
        )
    }

    fun onScanQRSuccess(scanqrUiModel: ScanqrUiModel){
        scanqrSDK.getScanqrFlowUiCallBack()?.scanQRSuccess(
           scanqrUiModel
        )
    }

    fun onScanQrError(error: String){
        scanqrSDK.getScanqrFlowCallBack()?.scanQRError(error)
    }
}
