/*
 * Receives the outcome of the add-favourite request and drives the transaction status screen
 * through the router's shared favourite callback. Each path hides the loader first. Success stores
 * the new favourite id on the router, shows a short toast and reports success. Failure shows the
 * first server error. A thrown error opens an error view whose retry restarts the request through
 * the view model passed in.
 */
package com.evdelia.mobiquityrequestmoneycore

import android.widget.Toast

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityfavouritesdk.addfavourite.AddfavouriteFlowCallBack
import com.evdelia.mobiquityfavouritesdk.addfavourite.AddfavouriteViewModel
import com.evdelia.mobiquityfavouritesdk.addfavourite.model.AddfavouriteResponse

/**
 * This class implements callbacks for post add favourite api
 */
class AddFavouriteCallback constructor(private val addFavouriteViewModel: AddfavouriteViewModel) :
    AddfavouriteFlowCallBack {

    override fun onAddfavouriteApiSuccess(addfavouriteResponse: AddfavouriteResponse) {
        RequestmoneycoreRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.hideloader()
        // Stored on the shared router, where other code in the module can read it.
        RequestmoneycoreRouter.favouriteId = addfavouriteResponse.favoriteId
        Toast.makeText(
            CoreSDK.getInstance().context,
            CoreSDK.getInstance().context.getString(R.string.requestmoney_added_to_favorites_msg),
            Toast.LENGTH_SHORT
        ).show()
        RequestmoneycoreRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.onAddFavSuccess()
    }

    override fun onAddfavouriteApiFailed(addfavouriteResponse: AddfavouriteResponse) {
        RequestmoneycoreRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.hideloader()
        // Only the first error's message is shown. The list must hold at least one entry.
        RequestmoneycoreRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showFailedDialog(
            addfavouriteResponse.errorCodeDAOList[0].message
        )
    }

    /**
     * The retry lambda shows the loader again before resending, because every outcome above hides
     * it.
     */
    override fun onAddfavouriteThrowable(error: Throwable) {
        RequestmoneycoreRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.hideloader()
        RequestmoneycoreRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showErrorView(
            error
        ) {
            // Retry adding the favourite
            RequestmoneycoreRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showloader()
            addFavouriteViewModel.addToFavourite()
        }
    }
}
