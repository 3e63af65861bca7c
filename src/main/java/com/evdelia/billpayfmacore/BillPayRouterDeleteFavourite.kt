/*
 * Receives the results of a delete-favourite request and reports them on the transaction status
 * screen through BillPayRouter's shared callback. Every outcome hides the loader first. On success
 * it shows a toast and calls onRemoveFavSuccess. An API failure shows a dialog with the first
 * error message. A thrown error shows an error view instead.
 */
package com.evdelia.billpayfmacore

import android.widget.Toast
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityfavouritesdk.deletefavourite.DeletefavouriteFlowCallBack
import com.evdelia.mobiquityfavouritesdk.deletefavourite.DeletefavouriteViewModel
import com.evdelia.mobiquityfavouritesdk.deletefavourite.model.DeletefavouriteResponse

/**
 * The view model is held only so that the error view's retry action can send the same delete
 * request again.
 */
class BillPayRouterDeleteFavourite(private val deleteFavouriteViewModel: DeletefavouriteViewModel) : DeletefavouriteFlowCallBack {
    override fun onDeletefavouriteApiSuccess(deletefavouriteResponse: DeletefavouriteResponse) {
        BillPayRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.hideloader()

        Toast.makeText(CoreSDK.getInstance().context, CoreSDK.getInstance().context.resources.getString(R.string.billpay_success_removefav_toast), Toast.LENGTH_SHORT).show()
        BillPayRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.onRemoveFavSuccess()
    }

    override fun onDeletefavouriteApiFailed(deletefavouriteResponse: DeletefavouriteResponse) {
        BillPayRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.hideloader()
        // Only the first entry of errorCodeDAOList is read, so that list must not be empty.
        BillPayRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showFailedDialog(deletefavouriteResponse.errorCodeDAOList[0].message)
    }

    override fun onDeletefavouriteThrowable(error: Throwable) {
        // The loader is hidden before the error view opens, and the retry action shows it again
        // before sending the request.
        BillPayRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.hideloader()
        // Retry action: show the loader again and repeat the delete request
        BillPayRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showErrorView(error) {
            BillPayRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showloader()
            deleteFavouriteViewModel.deleteFromFavourite()
        }
    }

}
