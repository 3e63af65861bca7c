/*
 * Closes the screens of a finished send-money transaction, then asks the dependency to refresh the
 * favourites list; it is passed around as a (FragmentActivity) -> Unit function.
 */
package com.evdelia.mobiquitysendmoneycore

import androidx.fragment.app.FragmentActivity

internal object SendmoneyRouterGetTransactionStatusList : (FragmentActivity) -> Unit {
    override fun invoke(fragmentActivity: FragmentActivity) {
        SendmoneyRouter.confirmationcoreSDK.transactionstatusFinishCallback.finishActivity()
        SendmoneyRouter.confirmationcoreSDK.verifypinViewCallback.finishActivity()
        SendmoneyRouter.confirmationcoreSDK.transactionconfirmationFinishCallBack.finishActivity()
        SendmoneyRouter.finishInputCallBack.finishInputAmountActivity()

        // The transfer input screen is closed only in the mobile-number flow.
        if (SendmoneyRouter.isMobileNumberFlow) {
            SendmoneyRouter.finishTransferInputCallBack.finishSendmoneyinputActivity()
        }

        // The refresh runs last, after every screen has been told to finish.
        SendmoneyRouter.sendmoneyDependency.sendMoneyRefreshCallback.updateFavouritesList()
    }
}
