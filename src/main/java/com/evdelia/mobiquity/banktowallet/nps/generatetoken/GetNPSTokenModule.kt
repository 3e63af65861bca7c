/*
 * Builds a fresh token view model, data source and navigator on each call, all sharing the one SDK
 * instance stored here.
 */
package com.evdelia.mobiquity.banktowallet.nps.generatetoken

import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK

/**
 * Module class to create view models
 */
object GetNPSTokenModule {

    /**
     * Must be assigned before createGetTokenViewModel runs, or that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var getBankToWalletToBankSDK : GetBankToWalletToBankSDK

    fun createGetTokenViewModel(): GetNPSTokenViewModel {
        return GetNPSTokenViewModel(getBankToWalletToBankSDK, GetNPSTokenDataSource(getBankToWalletToBankSDK), GetNPSTokenNavigator(getBankToWalletToBankSDK))
    }
}
