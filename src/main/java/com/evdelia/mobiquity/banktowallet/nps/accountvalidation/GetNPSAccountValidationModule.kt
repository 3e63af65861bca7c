/*
 * Builds the account validation view model with a data source and a navigator that share one SDK
 * instance.
 */
package com.evdelia.mobiquity.banktowallet.nps.accountvalidation

import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK

object GetNPSAccountValidationModule {

    /**
     * This must be assigned before createGetAccountValidationViewModel is called, or reading it
     * throws.
     */
    lateinit var getBankToWalletToBankSDK: GetBankToWalletToBankSDK

    fun createGetAccountValidationViewModel(): GetNPSAccountValidationViewModel {
        val dataSource = GetNPSAccountValidationDataSource(getBankToWalletToBankSDK)
        val navigator = GetNPSAccountValidationNavigator(getBankToWalletToBankSDK)
        return GetNPSAccountValidationViewModel(
            this.getBankToWalletToBankSDK, dataSource,
            navigator
        )
    }
}
