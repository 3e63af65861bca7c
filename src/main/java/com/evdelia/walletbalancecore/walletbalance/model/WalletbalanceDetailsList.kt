package com.evdelia.walletbalancecore.walletbalance.model

/**
 * Model class to hold the list of WalletbalanceModel
 **/
class WalletbalanceDetailsList {
    /**
     * This list starts empty, so readers get an empty list rather than null.
     */
    var balanceDetailsList:MutableList<WalletbalanceModel> = arrayListOf()
}
