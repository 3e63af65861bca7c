package com.evdelia.mobiquity.banktowallet.bankList

import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK

/**
 * @Class : GetBnkListModule
 *
 * It's Dependency injection class for GetBnkListViewModel which has dependency of GetBnkListDataSource
 * and GetBnkListNavigator
 *
 */
object GetBnkListModule {

    /**
     * Must be assigned before createGetBnkListViewModel, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var getBankToWalletToBankSDK : GetBankToWalletToBankSDK

    fun createGetBnkListViewModel(): GetBnkListViewModel {

        val getBnkListDataSource = GetBnkListDataSource(getBankToWalletToBankSDK)
        val getBnkListNavigator = GetBnkListNavigator(getBankToWalletToBankSDK)
        // Each call builds a fresh view model; the data source, navigator and view model all share
        // one SDK instance.
        return GetBnkListViewModel(getBankToWalletToBankSDK,getBnkListDataSource,getBnkListNavigator)
    }

}
