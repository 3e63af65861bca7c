package com.evdelia.mobiquitywalletbalancesdk.walletbalancerma

import com.evdelia.mobiquitywalletbalancesdk.walletbalancerma.model.WalletbalanceResponse

/**
 * Three outcomes: a success body, a failure body with error entries, or a thrown error.
 */
interface WalletbalancermaFlowCallBack {
    fun onWalletBalanceSuccess(response: WalletbalanceResponse)
    fun onWalletBalanceFailure(response: WalletbalanceResponse)
    fun onWalletBalanceThrowable(error : Throwable)
}
