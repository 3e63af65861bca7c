/*
 * Holds the SDK object registered by WalletbalancermaSDK's init block and builds a view model and
 * data source that share it; it must be set before the factory runs.
 */
package com.evdelia.mobiquitywalletbalancesdk.childuserbalance

import com.evdelia.mobiquitywalletbalancesdk.WalletbalancermaSDK

object ChilduserbalanceModule {
    lateinit var walletBalanceSDK: WalletbalancermaSDK

  fun createChilduserbalanceViewModel(): ChilduserbalanceViewModel {
        return ChilduserbalanceViewModel(
            walletBalanceSDK,
            ChilduserbalanceDataSource(walletBalanceSDK)
        )
    }
}
