/*
 * Builds a ScanqrViewModel and its ScanqrNavigator from the shared scanqrSDK, which must be
 * assigned beforehand.
 */
package com.evdelia.mobiquityscanqrcore.scanqr

import com.evdelia.mobiquityscanqrcore.ScanqrSDK

object ScanqrModule {
    lateinit var scanqrSDK: ScanqrSDK

    fun createScanqrViewModel(): ScanqrViewModel {
        val scanNavigator: ScanqrNavigator = ScanqrNavigator(scanqrSDK)
        return ScanqrViewModel(scanNavigator,scanqrSDK)
    }
}
