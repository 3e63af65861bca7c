/*
 * Routes taps on the favourite toggle of the transaction status screen. Each handler shows that
 * screen's loader, passes its view model to the router, then starts the request on the view model.
 * The two view models are given at construction and reused on every tap.
 */
package com.evdelia.cashoutagentcore

import com.evdelia.mobiquityfavouritesdk.addfavourite.AddfavouriteViewModel
import com.evdelia.mobiquityfavouritesdk.deletefavourite.DeletefavouriteViewModel
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusFavouritesCallback

class TransactionStatusFavouritesCallback(val deleteFavouriteViewModel: DeletefavouriteViewModel,val addFavouriteViewModel: AddfavouriteViewModel) :TransactionstatusFavouritesCallback{
    override fun onRemoveFavClicked() {
        CashoutagentcoreRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showloader()
        // The router gets the view model before the delete request is started.
        CashoutagentcoreRouter.initateDeleteFavourite(deleteFavouriteViewModel)
        deleteFavouriteViewModel.deleteFromFavourite()
    }

    override fun onAddFavClicked() {
        CashoutagentcoreRouter.initateAddFavouriteDependency(addFavouriteViewModel)
        CashoutagentcoreRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showloader()
        addFavouriteViewModel.addToFavourite()
    }
}
