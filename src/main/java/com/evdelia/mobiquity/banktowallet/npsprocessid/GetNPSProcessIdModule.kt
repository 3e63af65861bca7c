/*
 * Assembles a GetNPSProcessIdViewModel with a data source and a navigator that all share one SDK
 * instance.
 */
package com.evdelia.mobiquity.banktowallet.npsprocessid

import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK

object GetNPSProcessIdModule {
    /**
     * This must be assigned before the factory runs, or lateinit access throws.
     */
    lateinit var getBankToWalletToBankSDK: GetBankToWalletToBankSDK
    fun createGetAccountValidationViewModel(): GetNPSProcessIdViewModel {
        val dataSource = GetNPSProcessIdDataSource(getBankToWalletToBankSDK)
        val navigator = GetNPSProcessIdNavigator(getBankToWalletToBankSDK)
        return GetNPSProcessIdViewModel( getBankToWalletToBankSDK, dataSource, navigator)
    }
}
