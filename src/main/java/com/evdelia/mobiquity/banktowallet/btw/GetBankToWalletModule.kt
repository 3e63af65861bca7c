/*
 * Wiring point for the flow: getBankToWalletToBankSDK must be assigned before
 * createGetBankToWalletViewModel runs, or the lateinit access throws. Each call builds a new view
 * model whose data source and navigator share that SDK.
 */
package com.evdelia.mobiquity.banktowallet.btw

import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK

object GetBankToWalletModule {

    lateinit var getBankToWalletToBankSDK: GetBankToWalletToBankSDK

    fun createGetBankToWalletViewModel(): GetBankToWalletViewModel {
        return GetBankToWalletViewModel(
            getBankToWalletToBankSDK,
            GetBankToWalletDataSource(getBankToWalletToBankSDK),
            GetBankToWalletNavigator(getBankToWalletToBankSDK)
        )
    }
}
