/*
 * Holds the SDK configuration in a lateinit property that must be set before
 * createWalletbalanceViewModel runs. That method wires a new data source, navigator and view model
 * to this same instance.
 */
package com.evdelia.mobiquitywalletbalancesdk.walletbalancerma

import com.evdelia.mobiquitywalletbalancesdk.WalletbalancermaSDK

object WalletbalancermaModule {

    lateinit var walletBalanceSDK: WalletbalancermaSDK

    fun createWalletbalanceViewModel(): WalletbalancermaViewModel {
        return WalletbalancermaViewModel(
                WalletbalancermaDataSource(walletBalanceSDK),
                WalletbalancermaNavigator(walletBalanceSDK),
                walletBalanceSDK
        )
    }
}
