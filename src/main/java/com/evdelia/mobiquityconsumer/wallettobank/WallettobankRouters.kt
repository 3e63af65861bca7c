/*
 * Launches the wallet-to-bank transfer flow from the activity given at construction.
 * startTransferMoney builds a WallettobankDependency, registers it, sets how the bank list is
 * fetched, turns the internet-bank flow off and then starts the transfer activity, in that order.
 */
package com.evdelia.mobiquityconsumer.wallettobank

import androidx.fragment.app.FragmentActivity

import com.evdelia.mobiquityconsumer.landing.LandingActivity
import com.evdelia.mobiquityconsumer.router.AppRouter
import com.evdelia.wallettobankcore.WallettobankDependency
import com.evdelia.wallettobankcore.WallettobankRouter
import com.evdelia.wallettobankcore.transfermoney.TransfermoneyFlowCallback

open class WallettobankRouters constructor(private val activity: FragmentActivity) {

    fun startTransferMoney() {
        WallettobankDependency().let {
            it.showClass = LandingActivity::class.java
            // The add-bank callback captures the constructor's activity, so the payment-method
            // screen opens from it.
            it.transfermoneyFlowCallback = object : TransfermoneyFlowCallback {
                override fun addBank() {
                    AppRouter.openNDPCPaymentMethod(activity)
                }
            }
            it.idType = "mobileNumber"
            // The dependency is registered before the flow is configured and the activity is
            // started, so the launched screen sees these settings.
            WallettobankRouter.initDependency(it)
            WallettobankRouter.setFetchBankListSDK()
            WallettobankRouter.setInternetBankFlow(false)
            WallettobankRouter.startTransferMoneyActivity()
        }
    }
}
