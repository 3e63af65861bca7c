/*
 * Receives AccountDataManager outcomes, with one success and one error path for banks and three
 * paths for wallets.
 */
package com.evdelia.mobiquityuilibrary.account

import com.evdelia.mobiquityuilibrary.account.model.WalletErrorUIModel

interface AccountFetchListener {
    fun onBankListUpdated()
    fun onBankFetchError(error: String)
    fun onWalletListUpdated()
    fun onWalletFetchError(error: WalletErrorUIModel)
    fun onWalletFetchThrowable(error: Throwable)
}
