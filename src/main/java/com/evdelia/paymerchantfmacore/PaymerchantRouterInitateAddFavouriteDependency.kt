/*
 * Handles the add-favourite API result for the transaction status screen through the router's
 * shared transactionstatusUpdateFavCallback. Every outcome first hides the loader. Failure then
 * shows a dialog. Success stores the new favourite id on the router, shows a toast and reports
 * success. A throwable shows an error view whose retry action shows the loader again and reissues
 * addToFavourite on the injected view model.
 */
package com.evdelia.paymerchantfmacore

import android.widget.Toast
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityfavouritesdk.addfavourite.AddfavouriteFlowCallBack
import com.evdelia.mobiquityfavouritesdk.addfavourite.AddfavouriteViewModel
import com.evdelia.mobiquityfavouritesdk.addfavourite.model.AddfavouriteResponse

class PaymerchantRouterInitateAddFavouriteDependency(private val addFavouriteViewModel: AddfavouriteViewModel) :
    AddfavouriteFlowCallBack {

    /**
     * Reached when the API answers with an error response rather than throwing.
     */
    override fun onAddfavouriteApiFailed(addfavouriteResponse: AddfavouriteResponse) {

        PaymerchantRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.hideloader()
        // Only the first entry's message is shown; indexing [0] needs errorCodeDAOList to hold at
        // least one entry.
        PaymerchantRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showFailedDialog(
            addfavouriteResponse.errorCodeDAOList[0].message
        )
    }

    override fun onAddfavouriteApiSuccess(addfavouriteResponse: AddfavouriteResponse) {

        PaymerchantRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.hideloader()
        // Kept on the shared PaymerchantRouter object, where any later reader of favouriteId sees
        // this id.
        PaymerchantRouter.favouriteId = addfavouriteResponse.favoriteId
        Toast.makeText(
            CoreSDK.getInstance().context, CoreSDK.getInstance().context.resources.getString(
                R.string.paymerchant_success_addfav_toast
            ), Toast.LENGTH_SHORT
        ).show()
        PaymerchantRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.onAddFavSuccess()
    }

    override fun onAddfavouriteThrowable(error: Throwable) {

        PaymerchantRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.hideloader()
        // The retry lambda calls showloader before re-requesting, which pairs with the hideloader
        // that each outcome runs first.
        PaymerchantRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showErrorView(error) {
            PaymerchantRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showloader()
            addFavouriteViewModel.addToFavourite()
        }
    }
}
