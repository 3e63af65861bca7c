/*
 * Handles the delete-favourite API result for the transaction status screen, mirroring the
 * add-favourite handler through the same router callback. Every outcome hides the loader first.
 * Success shows a removal toast and calls onRemoveFavSuccess. Failure shows the first error
 * message in a dialog. A throwable shows an error view whose retry action shows the loader and
 * calls deleteFromFavourite again on the injected view model. Unlike the add path, no favourite id
 * on the router is touched.
 */
package com.evdelia.paymerchantfmacore

import android.widget.Toast
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityfavouritesdk.deletefavourite.DeletefavouriteFlowCallBack
import com.evdelia.mobiquityfavouritesdk.deletefavourite.DeletefavouriteViewModel
import com.evdelia.mobiquityfavouritesdk.deletefavourite.model.DeletefavouriteResponse

class PaymerchantRouterInitateDeleteFavourite(private val deleteFavouriteViewModel: DeletefavouriteViewModel) :
    DeletefavouriteFlowCallBack {
    override fun onDeletefavouriteApiSuccess(deletefavouriteResponse: DeletefavouriteResponse) {
        // The loader is hidden before the toast so the status screen is not left loading.
        PaymerchantRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.hideloader()
        Toast.makeText(
            CoreSDK.getInstance().context, CoreSDK.getInstance().context.resources.getString(
                R.string.paymerchant_success_removefav_toast
            ), Toast.LENGTH_SHORT
        ).show()
        // Runs after the toast so the screen updates once the user has been told of the removal.
        PaymerchantRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.onRemoveFavSuccess()
    }

    override fun onDeletefavouriteApiFailed(deletefavouriteResponse: DeletefavouriteResponse) {
        PaymerchantRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.hideloader()

        // Reads only errorCodeDAOList[0], so the list must hold at least one entry.
        PaymerchantRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showFailedDialog(
            deletefavouriteResponse.errorCodeDAOList[0].message
        )
    }

    override fun onDeletefavouriteThrowable(error: Throwable) {
        PaymerchantRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.hideloader()

        // The retry calls showloader before resending, matching the hideloader at the start of
        // each outcome.
        PaymerchantRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showErrorView(error) {
            PaymerchantRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showloader()
            deleteFavouriteViewModel.deleteFromFavourite()
        }
    }
}
