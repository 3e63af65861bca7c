/*
 * Builds GetEBankingViewModel with a data source and navigator that all share one SDK object.
 * getBankToWalletToBankSDK must be assigned before createGetEBankingViewModel runs, or reading the
 * lateinit property throws UninitializedPropertyAccessException.
 */
package com.evdelia.mobiquity.banktowallet.eBankingVerification

import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK

object GetEBankingModule {
    lateinit var getBankToWalletToBankSDK: GetBankToWalletToBankSDK

    /**
     * Each call creates a new data source, navigator and view model.
     */
    fun createGetEBankingViewModel(): GetEBankingViewModel {
        val getEBankingDataSource = GetEBankingDataSource(getBankToWalletToBankSDK)
        val getEBankingNavigator = GetEBankingNavigator(getBankToWalletToBankSDK)
        return GetEBankingViewModel(getBankToWalletToBankSDK, getEBankingDataSource, getEBankingNavigator)
    }
}
