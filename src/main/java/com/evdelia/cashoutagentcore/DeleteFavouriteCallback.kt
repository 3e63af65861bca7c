/*
 * Reports the three outcomes of a delete-favourite request to the transaction status screen that
 * confirmationcoreSDK exposes. Every outcome hides that screen's loader first. Success shows a
 * "removed" toast and then calls onRemoveFavSuccess. An API failure shows a dialog. A thrown error
 * shows an error view with a retry action.
 */
package com.evdelia.cashoutagentcore

import android.widget.Toast
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityfavouritesdk.deletefavourite.DeletefavouriteFlowCallBack
import com.evdelia.mobiquityfavouritesdk.deletefavourite.DeletefavouriteViewModel
import com.evdelia.mobiquityfavouritesdk.deletefavourite.model.DeletefavouriteResponse

class DeleteFavouriteCallback(private val deleteFavouriteViewModel: DeletefavouriteViewModel) : DeletefavouriteFlowCallBack {


    override fun onDeletefavouriteApiSuccess(deletefavouriteResponse: DeletefavouriteResponse) {
        CashoutagentcoreRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.hideloader()
        Toast.makeText(CoreSDK.getInstance().getContext(), CoreSDK.getInstance().getContext().getString(R.string.cashoutagent_removed_from_favorites_msg), Toast.LENGTH_SHORT)
            .show()
        CashoutagentcoreRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.onRemoveFavSuccess()
    }

    override fun onDeletefavouriteApiFailed(deletefavouriteResponse: DeletefavouriteResponse) {
        CashoutagentcoreRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.hideloader()
        // The dialog shows only the message of the first error in the list.
        CashoutagentcoreRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showFailedDialog(deletefavouriteResponse.errorCodeDAOList[0].message)

    }

    override fun onDeletefavouriteThrowable(error: Throwable) {
        CashoutagentcoreRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.hideloader()
        CashoutagentcoreRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showErrorView(error, {
            // The retry shows the loader and then calls deleteFromFavourite again on the view
            // model this callback was built with, so the same delete is attempted again.
            CashoutagentcoreRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showloader()
            deleteFavouriteViewModel.deleteFromFavourite()
        })
    }


}
