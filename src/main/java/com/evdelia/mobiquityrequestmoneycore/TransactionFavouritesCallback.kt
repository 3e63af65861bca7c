/*
 * Handles the add and remove favourite buttons on the transaction status screen. Each handler
 * first has the router set up the matching view model, and the add path also passes this
 * transaction's id. Only then does it trigger the request, so the setup call must stay first.
 */
package com.evdelia.mobiquityrequestmoneycore

import com.evdelia.mobiquityfavouritesdk.addfavourite.AddfavouriteViewModel
import com.evdelia.mobiquityfavouritesdk.deletefavourite.DeletefavouriteViewModel
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusFavouritesCallback

class TransactionFavouritesCallback(private val deleteFavouriteViewModel: DeletefavouriteViewModel,
                                    private val addFavouriteViewModel: AddfavouriteViewModel,
                                    private val transactionId: String
) : TransactionstatusFavouritesCallback {
    override fun onRemoveFavClicked() {
        RequestmoneycoreRouter.initateDeleteFavourite(deleteFavouriteViewModel)
        deleteFavouriteViewModel.deleteFromFavourite()
    }

    override fun onAddFavClicked() {
        RequestmoneycoreRouter.initateAddFavouriteDependency(addFavouriteViewModel, transactionId)
        addFavouriteViewModel.addToFavourite()
    }
}
