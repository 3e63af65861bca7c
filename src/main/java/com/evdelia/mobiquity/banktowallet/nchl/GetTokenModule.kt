/*
 * Builds a GetTokenViewModel from the SDK object set here, which must be assigned before
 * createGetTokenViewModel or the lateinit read throws.
 */
package com.evdelia.mobiquity.banktowallet.nchl

import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK

object GetTokenModule {

    lateinit var getBankToWalletToBankSDK : GetBankToWalletToBankSDK

    fun createGetTokenViewModel(): GetTokenViewModel {
        val dataSource = GetTokenDataSource(getBankToWalletToBankSDK)
        val navigator = GetTokenNavigator(getBankToWalletToBankSDK)
        return GetTokenViewModel(getBankToWalletToBankSDK, dataSource, navigator)
    }
}
