package com.evdelia.paymerchantfmacore.paymerchant

/**
 * PaymerchantViewCallback declares the scanQr success callback functions.
 */
interface PaymerchantViewCallback {

    /**
     * once the scan is completed successfully it will return the mobile number as result.
     */
    fun onScanQRSuccess(mobilenumber: String)
}
