/*
 * Reports the three outcomes of an add-to-favourite request to the transaction status screen
 * reached through CashoutagentcoreRouter.confirmationcoreSDK. Every outcome hides that screen's
 * loader first. Success also shows a toast and a success notice. An API failure shows a dialog. A
 * thrown error shows an error view with a retry action.
 */
package com.evdelia.cashoutagentcore

import android.widget.Toast
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityfavouritesdk.addfavourite.AddfavouriteFlowCallBack
import com.evdelia.mobiquityfavouritesdk.addfavourite.AddfavouriteViewModel
import com.evdelia.mobiquityfavouritesdk.addfavourite.model.AddfavouriteResponse

class AddFavouriteCallback(private val addFavouriteViewModel: AddfavouriteViewModel) : AddfavouriteFlowCallBack {

    override fun onAddfavouriteApiSuccess(addfavouriteResponse: AddfavouriteResponse) {
        CashoutagentcoreRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.hideloader()
        // The new favourite id is stored on the shared router before onAddFavSuccess runs, so
        // anything that reads it during that notice already sees the id.
        CashoutagentcoreRouter.favouriteId = addfavouriteResponse.favoriteId
        Toast.makeText(CoreSDK.getInstance().getContext(), CoreSDK.getInstance().getContext().getString(R.string.cashoutagent_added_to_favorites_msg), Toast.LENGTH_SHORT)
            .show()
        CashoutagentcoreRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.onAddFavSuccess()

    }


    override fun onAddfavouriteApiFailed(addfavouriteResponse: AddfavouriteResponse) {
        CashoutagentcoreRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.hideloader()
        // Only the first entry of the error list is shown in the dialog.
        CashoutagentcoreRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showFailedDialog(addfavouriteResponse.getErrorCodeDAOList()[0].getMessage())
    }

    override fun onAddfavouriteThrowable(error: Throwable) {
        CashoutagentcoreRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.hideloader()
        CashoutagentcoreRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showErrorView(error, {
            // The retry shows the loader again and then repeats the request through the same view
            // model this callback was built with.
            CashoutagentcoreRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showloader()
            addFavouriteViewModel.addToFavourite()
        })
    }
}
