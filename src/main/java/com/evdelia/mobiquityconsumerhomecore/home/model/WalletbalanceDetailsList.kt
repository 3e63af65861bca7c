/*
 * Wraps a mutable list of WalletbalanceModel entries that starts empty, never null.
 */
package com.evdelia.mobiquityconsumerhomecore.home.model

class WalletbalanceDetailsList {
    var balanceDetailsList: ArrayList<WalletbalanceModel> = ArrayList()
}
