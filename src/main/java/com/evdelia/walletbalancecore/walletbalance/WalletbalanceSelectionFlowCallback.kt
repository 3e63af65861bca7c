package com.evdelia.walletbalancecore.walletbalance

import com.evdelia.walletbalancecore.walletbalance.model.WalletbalanceModel

/**
 * Called by WalletbalanceListAdapter only when a row becomes checked, never when unchecked.
 */
interface WalletbalanceSelectionFlowCallback {

    /**
     * Called when user select a wallet from the list
     *
     * @param walletbalanceModel selected wallet details
     * @param position selcted position
     */
    fun onWalletSelected(walletbalanceModel: WalletbalanceModel, position: Int)
}
