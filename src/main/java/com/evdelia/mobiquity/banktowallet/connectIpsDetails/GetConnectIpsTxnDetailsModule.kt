/*
 * Builds the view model together with a data source and a navigator that all share one SDK object.
 * That object must be assigned before createGetConnectIpsTxnDetailsViewModel is called.
 */
package com.evdelia.mobiquity.banktowallet.connectIpsDetails

import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK

object GetConnectIpsTxnDetailsModule {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var getBankToWalletToBankSDK: GetBankToWalletToBankSDK

    fun createGetConnectIpsTxnDetailsViewModel(): GetConnectIpsTxnDetailsViewModel {
        val dataSource = GetConnectIpsTxnDetailsDataSource(getBankToWalletToBankSDK)
        val navigator = GetConnectIpsTxnDetailsNavigator(getBankToWalletToBankSDK)
        return GetConnectIpsTxnDetailsViewModel(getBankToWalletToBankSDK, dataSource, navigator)
    }
}
