/*
 * Tears down the payment screens once the transaction result is reached, clears the router's
 * stored amount and asks the dependency to refresh favourites; the passed activity is not used.
 */
package com.evdelia.paymerchantfmacore

import androidx.fragment.app.FragmentActivity

object PaymerchantRouterGetTransactionStatusList : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {

        PaymerchantRouter.confirmationcoreSDK.transactionstatusFinishCallback.finishActivity()
        PaymerchantRouter.confirmationcoreSDK.verifypinViewCallback.finishActivity()
        PaymerchantRouter.confirmationcoreSDK.transactionconfirmationFinishCallBack.finishActivity()
        PaymerchantRouter.getFinishInputCallBack().finishInputAmountActivity()

        // The transfer input screen is only finished in the mobile-number flow.
        if(PaymerchantRouter.isMobileNumberFlow){
            PaymerchantRouter.getFinishTransferInputCallBack().finishTransferstockinputActivity()
        }
        // Resets the shared amount so later getAmount() calls read an empty string.
        PaymerchantRouter.setAmount("")
        PaymerchantRouter.paymerchantDependency.paymerchantRefreshCallback.updateFavouritesList()
    }
}
