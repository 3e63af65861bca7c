/*
 * Passes a complete list of wallet balance models to the receiver in one call.
 */
package com.evdelia.walletbalancecore.walletbalance

import com.evdelia.walletbalancecore.walletbalance.model.WalletbalanceModel

interface WalletbalanceResponseFlowCallback {
    fun onWalletResponse(balanceDetailsList: List<WalletbalanceModel>)
}
