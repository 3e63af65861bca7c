/*
 * Assembles the bank-list view model from a data source and a navigator that share one SDK
 * instance; getBankToWalletToBankSDK must be assigned before createGetBnkListViewModel runs, or it
 * throws UninitializedPropertyAccessException.
 */
package com.evdelia.mobiquity.banktowallet.npsbankList

import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK

object GetNPSBnkListModule {
    lateinit var getBankToWalletToBankSDK: GetBankToWalletToBankSDK

    fun createGetBnkListViewModel(): GetNPSBnkListViewModel {
        val dataSourceBnkList =
            GetNPSBnkListDataSource(getBankToWalletToBankSDK)
        val navigator =
            GetNPSBnkListNavigator(
                getBankToWalletToBankSDK
            )
        return GetNPSBnkListViewModel(
            getBankToWalletToBankSDK,
            dataSourceBnkList,
            navigator
        )
    }
}
