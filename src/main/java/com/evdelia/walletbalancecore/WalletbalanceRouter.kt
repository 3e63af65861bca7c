/*
 * Keeps the current wallet balance configuration and opens the balance screen. initDependency
 * stores the given dependency and at once sets up a new WalletbalancermaSDK from its fields, so
 * those fields must be filled in before that call.
 */
package com.evdelia.walletbalancecore

import android.content.Intent
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquitywalletbalancesdk.WalletbalancermaSDK
import com.evdelia.mobiquitywalletbalancesdk.walletbalancerma.WalletbalancermaFlowCallBack
import com.evdelia.mobiquitywalletbalancesdk.walletbalancerma.model.WalletbalanceResponse
import com.evdelia.walletbalancecore.walletbalance.WalletbalanceActivity

object WalletbalanceRouter {

    /**
     * Starts as a default instance with empty strings, so calls made before initDependency use
     * those empty values and the NEW_TASK flag.
     */
    var walletbalancecoreDependency = WalletbalanceDependency()

    fun initDependency(walletbalanceDependency: WalletbalanceDependency) {
        this.walletbalancecoreDependency = walletbalanceDependency
        initWalletSdk()
    }

    fun startWalletBalanceActivity() {
        val intent = Intent(CoreSDK.getInstance().context,WalletbalanceActivity::class.java)
        // Assigning flags replaces any flags the intent already had with the ones from the
        // dependency.
        intent.flags = walletbalancecoreDependency.activityFlags
        CoreSDK.getInstance().context.startActivity(intent)
    }

    fun initWalletSdk() {
        val walletbalancermaSDK = WalletbalancermaSDK()
        walletbalancermaSDK.currency = walletbalancecoreDependency.currency
        walletbalancermaSDK.openingBalanceReq = walletbalancecoreDependency.openingBalanceReq
        walletbalancermaSDK.initiator = walletbalancecoreDependency.initiator
        walletbalancermaSDK.idtype = walletbalancecoreDependency.idtype
        walletbalancermaSDK.productId = walletbalancecoreDependency.productId
        // init() runs before walletBalanceFlowCallBack is assigned, so the callback is set only
        // after initialisation.
        walletbalancermaSDK.init()
        // Each override has an empty body, so success, failure and throwable results stop here.
        walletbalancermaSDK.walletBalanceFlowCallBack = object : WalletbalancermaFlowCallBack{
            override fun onWalletBalanceSuccess(response: WalletbalanceResponse) {
            }

            override fun onWalletBalanceFailure(response: WalletbalanceResponse) {
            }

            override fun onWalletBalanceThrowable(error: Throwable) {
            }

        }
    }

}
