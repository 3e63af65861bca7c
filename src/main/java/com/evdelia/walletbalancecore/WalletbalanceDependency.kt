package com.evdelia.walletbalancecore

import com.evdelia.walletbalancecore.walletbalance.WalletbalanceFlowCallback
import com.evdelia.walletbalancecore.walletbalance.WalletbalanceResponseFlowCallback

open class WalletbalanceDependency {
    var currency: String = ""
    var openingBalanceReq: String = ""
    var initiator: String = ""
    var idtype: String = ""
    var productId: String = ""
    /**
     * 0x10000000 is Intent.FLAG_ACTIVITY_NEW_TASK. startActivity needs it when the context is not
     * an Activity.
     */
    var activityFlags = 0x10000000
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var walletbalanceResponseFlowCallback: WalletbalanceResponseFlowCallback
    lateinit var walletbalanceFlowCallback: WalletbalanceFlowCallback
}
