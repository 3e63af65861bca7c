/*
 * Declares the actions a host handles for this screen: a confirmed transfer between two wallets, a
 * statement request with the wallet's colour drawable, and cancel.
 */
package com.evdelia.walletbalancecore.walletbalance

import android.graphics.drawable.Drawable
import com.evdelia.walletbalancecore.walletbalance.model.WalletbalanceModel

interface WalletbalanceFlowCallback {
    fun onInterWalletTransferClick(walletbalanceModel: WalletbalanceModel, toWalletbalanceModel: WalletbalanceModel)
    fun onStatementClick(walletbalanceModel: WalletbalanceModel, walletColor: Drawable)
    fun onCancleClick()
}
