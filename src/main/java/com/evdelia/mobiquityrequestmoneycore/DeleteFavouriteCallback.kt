/*
 * Receives the outcome of the delete-favourite request and updates the transaction status screen
 * through the router's shared favourite callback. Each path first hides the loader. Success shows
 * a short removed toast and reports the removal, and failure shows only the first server error. A
 * thrown error opens an error view whose retry calls the view model's delete again.
 */
package com.evdelia.mobiquityrequestmoneycore

import android.widget.Toast

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityfavouritesdk.deletefavourite.DeletefavouriteFlowCallBack
import com.evdelia.mobiquityfavouritesdk.deletefavourite.DeletefavouriteViewModel
import com.evdelia.mobiquityfavouritesdk.deletefavourite.model.DeletefavouriteResponse

/**
 * This class implements callbacks for post delete favourite api
 */

class DeleteFavouriteCallback constructor(private val deleteFavouriteViewModel: DeletefavouriteViewModel) :
    DeletefavouriteFlowCallBack {

    override fun onDeletefavouriteApiSuccess(deletefavouriteResponse: DeletefavouriteResponse) {
        RequestmoneycoreRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.hideloader()
        // Unlike the add path, this path does not change the favourite id on the router, so the
        // stored id keeps its old value.
        Toast.makeText(
            CoreSDK.getInstance().context,
            CoreSDK.getInstance().context.getString(R.string.requestmoney_removed_from_favorites_msg),
            Toast.LENGTH_SHORT
        ).show()
        RequestmoneycoreRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.onRemoveFavSuccess()
    }

    override fun onDeletefavouriteApiFailed(deletefavouriteResponse: DeletefavouriteResponse) {
        RequestmoneycoreRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.hideloader()
        // Only the first error's message is shown. The list must hold at least one entry.
        RequestmoneycoreRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showFailedDialog(
            deletefavouriteResponse.errorCodeDAOList[0].message
        )
    }

    /**
     * Retry goes through the view model given to the constructor and shows the loader again first,
     * because every outcome hides it.
     */
    override fun onDeletefavouriteThrowable(error: Throwable) {
        RequestmoneycoreRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.hideloader()
        RequestmoneycoreRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showErrorView(
            error
        ) {
            // Retry removing the favourite
            RequestmoneycoreRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showloader()
            deleteFavouriteViewModel.deleteFromFavourite()
        }
    }
}
