/*
 * Handles the result of an add-to-favourites request from AddfavouriteViewModel on the transaction
 * status screen. Each outcome first hides the loader of transactionstatusUpdateFavCallback.
 * Success stores the returned favourite id in SendmoneyRouter, shows a toast and reports the
 * addition. Failure shows an error message in a dialog. A thrown error shows an error view whose
 * retry shows the loader and calls addToFavourite again on the same view model.
 */
package com.evdelia.mobiquitysendmoneycore

import android.widget.Toast
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityfavouritesdk.addfavourite.AddfavouriteFlowCallBack
import com.evdelia.mobiquityfavouritesdk.addfavourite.AddfavouriteViewModel
import com.evdelia.mobiquityfavouritesdk.addfavourite.model.AddfavouriteResponse

class SendmoneyRouterInitateAddFavouriteDependency internal constructor(private val addFavouriteViewModel: AddfavouriteViewModel) : AddfavouriteFlowCallBack {

    override fun onAddfavouriteApiFailed(addfavouriteResponse: AddfavouriteResponse) {
        SendmoneyRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.hideloader()
        // Only the message of the first entry in the error list reaches the dialog.
        SendmoneyRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showFailedDialog((addfavouriteResponse).getErrorCodeDAOList()[0].message)
    }

    override fun onAddfavouriteApiSuccess(addfavouriteResponse: AddfavouriteResponse) {
        SendmoneyRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.hideloader()
        // The new id is stored in the router before the screen is told of the success through
        // onAddFavSuccess.
        SendmoneyRouter.favouriteId = addfavouriteResponse.favoriteId
        Toast.makeText(CoreSDK.getInstance().context, CoreSDK.getInstance().context.getString(R.string.sendmoney_added_to_favorites_msg), Toast.LENGTH_SHORT).show()

        SendmoneyRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.onAddFavSuccess()
    }

    override fun onAddfavouriteThrowable(error: Throwable) {
        SendmoneyRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.hideloader()
        // Retry action: show the loader again and repeat the add request
        SendmoneyRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showErrorView(error) {
            SendmoneyRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showloader()
            addFavouriteViewModel.addToFavourite()
        }
    }
}
