/*
 * Sets up the wallet-balance module so that its screens can call back into this app, using the
 * given landing activity as the host for any follow-on screens. It builds one
 * WalletbalanceDependency holding request settings and two callback objects, then registers it
 * through WalletbalanceRouter.initDependency. Both callbacks capture the activity passed in, so a
 * statement tap or a transfer tap opens the next screen through AppRouter from that same activity.
 * Each call replaces the configuration with a new dependency object.
 */
package com.evdelia.mobiquityconsumer.walletbalance

import android.graphics.drawable.Drawable

import androidx.fragment.app.FragmentActivity

import com.evdelia.mobiquityconsumer.landing.LandingActivity
import com.evdelia.mobiquityconsumer.router.AppRouter
import com.evdelia.mobiquityconsumer.util.MobiquityconsumerConstants
import com.evdelia.walletbalancecore.WalletbalanceDependency
import com.evdelia.walletbalancecore.WalletbalanceRouter
import com.evdelia.walletbalancecore.walletbalance.WalletbalanceFlowCallback
import com.evdelia.walletbalancecore.walletbalance.WalletbalanceResponseFlowCallback
import com.evdelia.walletbalancecore.walletbalance.model.WalletbalanceModel

object WalletbalancecoreRouter {
    fun setWalletBalanceDependency(activity: LandingActivity) {
        WalletbalanceDependency().let {
            it.openingBalanceReq = "Y"
            it.initiator = MobiquityconsumerConstants.INITIATOR
            it.idtype = MobiquityconsumerConstants.IDTYPE
            // The response callback receives the list of WalletbalanceModel entries that the
            // module delivers.
            it.walletbalanceResponseFlowCallback = (object : WalletbalanceResponseFlowCallback {
                override fun onWalletResponse(balanceDetailsList: List<WalletbalanceModel>) {
                }
            })
            it.walletbalanceFlowCallback = (object : WalletbalanceFlowCallback {
                override fun onStatementClick(
                    walletbalanceModel: WalletbalanceModel,
                    walletColor: Drawable
                ) {
                    // The tapped wallet's model and its colour drawable are passed on unchanged,
                    // so the details screen can show the same colour as the balance card.
                    AppRouter.openWalletDetails(
                        activity as FragmentActivity,
                        walletbalanceModel,
                        walletColor
                    )
                }

                // Both arguments are wallet models: the first is the source and the second is the
                // target.
                override fun onInterWalletTransferClick(
                    walletbalanceModel: WalletbalanceModel,
                    toWalletbalanceModel: WalletbalanceModel
                ) {
                    // The argument order is kept as source first, then target, so
                    // openIntrawalletTransfer receives them in the order the module supplied.
                    AppRouter.openIntrawalletTransfer(
                        activity as FragmentActivity,
                        walletbalanceModel,
                        toWalletbalanceModel
                    )
                }

                override fun onCancleClick() {
                }

            })
            // Registration comes last, so the object passed in already holds every field and both
            // callbacks set above.
            WalletbalanceRouter.initDependency(it)
        }

    }

}
