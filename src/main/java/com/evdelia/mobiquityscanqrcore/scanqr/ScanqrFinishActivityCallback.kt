/*
 * Lets ScanqrSDK close the hosting screen; ScanqrActivity implements it.
 */
package com.evdelia.mobiquityscanqrcore.scanqr

interface ScanqrFinishActivityCallback {
    fun finishCashpaymentActivity()
}
