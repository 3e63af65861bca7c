/*
 * Builds a wallet-to-bank view model together with its data source and navigator, all sharing the
 * SDK stored here. getWalletToBankSDK must be assigned before createGetWalletToBankViewModel runs,
 * or the lateinit read throws.
 */
package com.evdelia.mobiquity.banktowallet.wallettobank

import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK

object GetWalletToBankModule {

    lateinit var getWalletToBankSDK: GetBankToWalletToBankSDK

    fun createGetWalletToBankViewModel(): GetWalletToBankViewModel {

        val dataSource = GetWalletToBankDataSource(this.getWalletToBankSDK)
        val navigator = GetWalletToBankNavigator(this.getWalletToBankSDK)
        val viewModel = GetWalletToBankViewModel(this.getWalletToBankSDK, dataSource, navigator)

        return viewModel
    }
}
