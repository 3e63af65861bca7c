/*
 * Handles the result of a remove-from-favourites request from DeletefavouriteViewModel on the
 * transaction status screen. Every outcome starts by hiding the loader of
 * transactionstatusUpdateFavCallback. Success shows a removal toast and calls onRemoveFavSuccess.
 * Failure shows an error message in a dialog. A thrown error shows an error view whose retry shows
 * the loader and calls deleteFromFavourite again on the same view model.
 */
package com.evdelia.mobiquitysendmoneycore

import android.widget.Toast
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityfavouritesdk.deletefavourite.DeletefavouriteFlowCallBack
import com.evdelia.mobiquityfavouritesdk.deletefavourite.DeletefavouriteViewModel
import com.evdelia.mobiquityfavouritesdk.deletefavourite.model.DeletefavouriteResponse

class SendmoneyRouterInitateDeleteFavourite internal constructor(private val deleteFavouriteViewModel: DeletefavouriteViewModel) : DeletefavouriteFlowCallBack {

    override fun onDeletefavouriteApiSuccess(deletefavouriteResponse: DeletefavouriteResponse) {
        SendmoneyRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.hideloader()
        // Unlike the add flow, success here stores nothing in SendmoneyRouter, so favouriteId
        // keeps whatever value it had.
        Toast.makeText(CoreSDK.getInstance().context, CoreSDK.getInstance().context.getString(R.string.sendmoney_removed_from_favorites_msg), Toast.LENGTH_SHORT).show()
        SendmoneyRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.onRemoveFavSuccess()
    }

    override fun onDeletefavouriteApiFailed(deletefavouriteResponse: DeletefavouriteResponse) {
        SendmoneyRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.hideloader()
        // Only the message of the first entry in the error list is shown.
        SendmoneyRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showFailedDialog((deletefavouriteResponse).getErrorCodeDAOList()[0].message)
    }

    override fun onDeletefavouriteThrowable(error: Throwable) {
        SendmoneyRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.hideloader()
        // Retry action: show the loader again and repeat the delete request
        SendmoneyRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showErrorView(error) {
            SendmoneyRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showloader()
            deleteFavouriteViewModel.deleteFromFavourite()
        }
    }
}
