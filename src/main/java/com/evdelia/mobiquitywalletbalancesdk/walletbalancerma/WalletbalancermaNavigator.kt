/*
 * Forwards each wallet balance outcome to the SDK's walletBalanceFlowCallBack: a success response,
 * an error-code response, or a raised throwable, one method each.
 */
package com.evdelia.mobiquitywalletbalancesdk.walletbalancerma

import com.evdelia.mobiquitywalletbalancesdk.WalletbalancermaSDK
import com.evdelia.mobiquitywalletbalancesdk.walletbalancerma.model.WalletbalanceResponse

class WalletbalancermaNavigator(private val walletBalanceSDK: WalletbalancermaSDK) {
    fun onWalletBalanceSuccess(response: WalletbalanceResponse) {
        // The callback is read from the SDK on every call rather than stored here.
        walletBalanceSDK.walletBalanceFlowCallBack.onWalletBalanceSuccess(response)
    }

    fun onWalletBalanceFailure(response: WalletbalanceResponse) {
        walletBalanceSDK.walletBalanceFlowCallBack.onWalletBalanceFailure(response)
    }

    fun onWalletBalanceThrowable(throwable: Throwable) {
        walletBalanceSDK.walletBalanceFlowCallBack.onWalletBalanceThrowable(throwable)
    }
}
