/*
 * Builds a validation view model whose data source and navigator share one SDK object. That object
 * must be assigned first, or reading the lateinit field throws.
 */
package com.evdelia.mobiquity.banktowallet.accountvalidation

import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK

object GetAccountValidationModule {
    lateinit var getBankToWalletToBankSDK: GetBankToWalletToBankSDK

    fun createGetAccountValidationViewModel(): GetAccountValidationViewModel {
        val dataSource = GetAccountValidationDataSource(getBankToWalletToBankSDK);
        val navigator = GetAccountValidationNavigator(getBankToWalletToBankSDK);
        return GetAccountValidationViewModel(getBankToWalletToBankSDK,dataSource, navigator);
    }
}
