/*
 * Holds the settings and callbacks a host fills in before starting the wallet balance flow;
 * WalletbalanceRouter reads its five strings into the balance SDK.
 */
package com.evdelia.walletbalancecore

import android.content.Intent
import com.evdelia.walletbalancecore.walletbalance.WalletbalanceFlowCallback
import com.evdelia.walletbalancecore.walletbalance.WalletbalanceResponseFlowCallback

open class WalletbalanceDependency {
    var currency: String = ""
    var openingBalanceReq: String = ""
    var initiator: String = ""
    var idtype: String = ""
    var productId: String = ""
    /**
     * startActivity needs FLAG_ACTIVITY_NEW_TASK when the context is not an Activity.
     */
    var activityFlags = Intent.FLAG_ACTIVITY_NEW_TASK
    /**
     * Both callbacks are lateinit, so reading either one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var walletbalanceResponseFlowCallback: WalletbalanceResponseFlowCallback
    lateinit var walletbalanceFlowCallback: WalletbalanceFlowCallback
}
