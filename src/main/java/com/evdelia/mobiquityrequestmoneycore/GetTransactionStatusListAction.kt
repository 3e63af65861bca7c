/*
 * A function object that, given an activity, closes the request money screens one after another
 * and then asks the host dependency to refresh its favourites list.
 */
package com.evdelia.mobiquityrequestmoneycore

import androidx.fragment.app.FragmentActivity

//Closes the request money screens and refreshes the favourites list
internal object GetTransactionStatusListAction : (FragmentActivity) -> Unit {
    override fun invoke(fragmentActivity: FragmentActivity) {
        RequestmoneycoreRouter.confirmationcoreSDK.transactionstatusFinishCallback.finishActivity()
        RequestmoneycoreRouter.confirmationcoreSDK.verifypinViewCallback.finishActivity()
        RequestmoneycoreRouter.confirmationcoreSDK.transactionconfirmationFinishCallBack.finishActivity()
        // The input callbacks may be null, in which case those screens are skipped; the request
        // money input screen is closed only in the mobile number flow.
        RequestmoneycoreRouter.getFinishInputCallBack()?.finishInputAmountActivity()
        if(RequestmoneycoreRouter.isMobileNumberFlow){
            RequestmoneycoreRouter.getFinishTransferInputCallBack()?.finishRequestmoneyinputActivity()
        }
        RequestmoneycoreRouter.requestmoneycoreDependency.requestmoneycoreRefreshCallback.updateFavouritesList()
    }
}
