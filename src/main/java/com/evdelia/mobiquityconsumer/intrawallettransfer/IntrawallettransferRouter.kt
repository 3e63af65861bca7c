/*
 * Starts the transfer between two of the user's own wallets. The first wallet model supplies the
 * source currency and the second the target currency. The dependency also gets the landing screen,
 * the service code and the user's mobile number, and is handed to IntrawallettransferfmaRouter
 * before that router starts its screen.
 */
package com.evdelia.mobiquityconsumer.intrawallettransfer

import androidx.fragment.app.FragmentActivity

import com.evdelia.intrawallettransferfma.IntrawallettransferfmaDependency
import com.evdelia.intrawallettransferfma.IntrawallettransferfmaRouter
import com.evdelia.mobiquityconsumer.landing.LandingActivity
import com.evdelia.mobiquityconsumer.util.MobiquityconsumerConstants
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.walletbalancecore.walletbalance.model.WalletbalanceModel

/**
 * Opens the transfer between two of the user's wallets: from the first wallet to the second.
 */
object IntrawallettransferRouter {
    fun setIntrawalletTransferDependency(
        activity: FragmentActivity,
        walletbalanceModel: WalletbalanceModel,
        toWalletbalanceModel: WalletbalanceModel
    ) {
        val dependency = IntrawallettransferfmaDependency().apply {
            showClass = LandingActivity::class.java
            requestServiceCode = MobiquityconsumerConstants.INTRAWALLET_TRANSFER_SERVICE_CODE
            // Only the currency code of each wallet is passed on; any other wallet data does not
            // reach the transfer flow.
            sourceCurrencyCode = walletbalanceModel.walletCurrencyCode
            targetCurrencyCode = toWalletbalanceModel.walletCurrencyCode
            // Read from PlatformDataManager when the method runs, so the user must be logged in.
            intrawalletTransferIdValue = PlatformDataManager.getMoneyUserInfo().userMobileNumber
        }
        // initDependency must come before the start call so the started screen finds this
        // dependency.
        IntrawallettransferfmaRouter.initDependency(dependency)
        IntrawallettransferfmaRouter.startIntrawallettransferActivity()
    }
}
