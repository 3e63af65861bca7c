/*
 * Handles the favourite toggles on the transaction status screen: each click first passes the
 * matching view model to SendmoneyRouter, then asks that view model to delete or add the
 * favourite.
 */
package com.evdelia.mobiquitysendmoneycore

import com.evdelia.mobiquityfavouritesdk.addfavourite.AddfavouriteViewModel
import com.evdelia.mobiquityfavouritesdk.deletefavourite.DeletefavouriteViewModel
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusFavouritesCallback

class TransactionSuccessFavouritesCallback(
    val deleteFavouriteViewModel: DeletefavouriteViewModel,
    val addFavouriteViewModel: AddfavouriteViewModel
) : TransactionstatusFavouritesCallback {

    override fun onRemoveFavClicked() {
        // The router call comes first, so whatever it sets on the view model is in place before
        // deleteFromFavourite runs.
        SendmoneyRouter.initateDeleteFavourite(deleteFavouriteViewModel)
        deleteFavouriteViewModel.deleteFromFavourite()

    }

    override fun onAddFavClicked() {
        SendmoneyRouter.initateAddFavouriteDependency(addFavouriteViewModel)
        addFavouriteViewModel.addToFavourite()
    }
}
