/*
 * Service locator for the mobile banking screen: getBankToWalletToBankSDK must be assigned before
 * createGetMobileBankingViewModel is called, and each call builds a new view model, data source
 * and navigator that share that one SDK instance.
 */
package com.evdelia.mobiquity.banktowallet.mBankingVerification

import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK

    object GetMobileBankingModule {

    lateinit var getBankToWalletToBankSDK: GetBankToWalletToBankSDK

    fun createGetMobileBankingViewModel(): GetMobileBankingViewModel =
        GetMobileBankingViewModel(getBankToWalletToBankSDK,
            GetMobileBankingDataSource(getBankToWalletToBankSDK),
            GetMobileBankingNavigator(getBankToWalletToBankSDK))
}
