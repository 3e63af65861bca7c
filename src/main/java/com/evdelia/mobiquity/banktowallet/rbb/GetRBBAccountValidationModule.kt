/*
 * Builds the RBB validation view model with a data source and a navigator that share one SDK
 * instance.
 */
package com.evdelia.mobiquity.banktowallet.rbb

import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK

object GetRBBAccountValidationModule {
/**
 * Must be assigned before createGetAccountValidationViewModel runs, or reading it throws.
 */
lateinit var getBankToWalletToBankSDK: GetBankToWalletToBankSDK

/**
 * Returns a new instance on every call.
 */
fun createGetAccountValidationViewModel() : GetRBBAccountValidationViewModel {
        return GetRBBAccountValidationViewModel(
                getBankToWalletToBankSDK,
                GetRBBAccountValidationDataSource(getBankToWalletToBankSDK),
                GetRBBAccountValidationNavigator(getBankToWalletToBankSDK)
           )
    }

}
