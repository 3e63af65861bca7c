/*
 * Handles the result of a favourite delete started from the transaction status screen. Every
 * outcome first hides the status screen's loader. Success clears the favourited flag in the shared
 * model, shows a toast and tells the screen. A failure shows the first error message in a dialog.
 * A thrown error shows an error view whose retry shows the loader and runs the delete again on the
 * same view model.
 */
package com.evdelia.rechargeother

import android.widget.Toast

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityfavouritesdk.deletefavourite.DeletefavouriteFlowCallBack
import com.evdelia.mobiquityfavouritesdk.deletefavourite.DeletefavouriteViewModel
import com.evdelia.mobiquityfavouritesdk.deletefavourite.model.DeletefavouriteResponse
import com.evdelia.rechargeother.rechargeotherdata.RechargeotherdataManager

class RechargeotherRouterInitateDeleteFavourite(
    private val deleteFavouriteViewModel: DeletefavouriteViewModel
) : DeletefavouriteFlowCallBack {

    override fun onDeletefavouriteApiSuccess(deletefavouriteResponse: DeletefavouriteResponse) {
        RechargeotherRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.hideloader()
        // Clearing the flag before notifying the screen means the shared model is already up to
        // date when the screen reacts.
        RechargeotherdataManager.rechargeUiModel.isFavorited = false
        Toast.makeText(
            CoreSDK.getInstance().context,
            CoreSDK.getInstance().context.resources.getString(
                R.string.rechargeothers_success_removefav_toast
            ),
            Toast.LENGTH_SHORT
        ).show()
        RechargeotherRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.onRemoveFavSuccess()
    }

    override fun onDeletefavouriteApiFailed(deletefavouriteResponse: DeletefavouriteResponse) {
        RechargeotherRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.hideloader()
        // Only the message of the first entry in errorCodeDAOList is shown.
        RechargeotherRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showFailedDialog(
            deletefavouriteResponse.errorCodeDAOList[0].message
        )
    }

    override fun onDeletefavouriteThrowable(error: Throwable) {
        RechargeotherRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.hideloader()
        RechargeotherRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showErrorView(error) {
            RechargeotherRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showloader()
            deleteFavouriteViewModel.deleteFromFavourite()
        }
    }

}
