/*
 * Callback that hands a host the list of wallet balance models.
 */
package com.evdelia.mobiquityconsumerhomecore.home

import com.evdelia.mobiquityconsumerhomecore.home.model.WalletbalanceModel

interface HomeWalletbalanceFlowCallback {
    fun onWalletResponse(balanceDetailsList: List<WalletbalanceModel>)

}
