/*
 * Handles the favourite toggle on the transaction status screen: each click shows the status
 * screen's loader, hands the matching view model to BillPayRouter, then starts the delete or add
 * request on that view model.
 */
package com.evdelia.billpayfmacore

import com.evdelia.mobiquityfavouritesdk.addfavourite.AddfavouriteViewModel
import com.evdelia.mobiquityfavouritesdk.deletefavourite.DeletefavouriteViewModel
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusFavouritesCallback

class TransactionStatusFavouritesCallback(
        private val deleteFavouriteViewModel: DeletefavouriteViewModel,
        private val addFavouriteViewModel: AddfavouriteViewModel
) : TransactionstatusFavouritesCallback {
    override fun onRemoveFavClicked() {
        BillPayRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showloader()
        BillPayRouter.initateDeleteFavourite(deleteFavouriteViewModel)
        // The request starts only after the router has received this view model.
        deleteFavouriteViewModel.deleteFromFavourite()
    }

    override fun onAddFavClicked() {
        BillPayRouter.initateAddFavouriteDependency(addFavouriteViewModel)
        BillPayRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showloader()
        addFavouriteViewModel.addToFavourite()
    }
}
