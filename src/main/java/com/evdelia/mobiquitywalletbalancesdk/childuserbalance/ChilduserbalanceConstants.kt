/*
 * Map keys for the optional currency and wallet type request parameters.
 */
package com.evdelia.mobiquitywalletbalancesdk.childuserbalance

object ChilduserbalanceConstants {
    const val CURRENCY: String = "currency"
    const val WALLET_TYPE: String = "walletType"
}
