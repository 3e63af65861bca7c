/*
 * Wires up the NPS redirection view model. getBankToWalletToBankSDK must be assigned before
 * createGetNpsRdViewModel runs, and the same instance is shared by the data source, the navigator
 * and the view model.
 */
package com.evdelia.mobiquity.banktowallet.npsRedirection

import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK

object GetNpsRdModule {
    lateinit var getBankToWalletToBankSDK: GetBankToWalletToBankSDK
    fun createGetNpsRdViewModel(): GetNpsRdViewModel{
        val dataSource = GetNpsRdDataSource(getBankToWalletToBankSDK)
        val navigator = GetNpsRdNavigator(getBankToWalletToBankSDK)

        return GetNpsRdViewModel(getBankToWalletToBankSDK,dataSource,navigator)
    }
}
