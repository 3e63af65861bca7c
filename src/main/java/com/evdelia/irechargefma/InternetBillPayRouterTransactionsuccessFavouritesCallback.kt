package com.evdelia.irechargefma

import com.evdelia.mobiquityfavouritesdk.addfavourite.AddfavouriteViewModel
import com.evdelia.mobiquityfavouritesdk.deletefavourite.DeletefavouriteViewModel
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusFavouritesCallback

/**
 * Bridges the SDK's favourite buttons to the router, which receives each view model before that
 * view model's request is sent.
 */
class InternetBillPayRouterTransactionsuccessFavouritesCallback(
    private val deleteFavouriteViewModel: DeletefavouriteViewModel,
    private val addFavouriteViewModel: AddfavouriteViewModel
) :
    TransactionstatusFavouritesCallback {
    /**
     * This method is called by the SDK when user clicks on Remove from Fav button.
     */
    override fun onRemoveFavClicked() {
        // The loader is shown before the delete request is started, so it is visible for the whole
        // call.
        InternetBillPayRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showloader()
        InternetBillPayRouter.initateDeleteFavourite(deleteFavouriteViewModel)
        deleteFavouriteViewModel.deleteFromFavourite()
    }


    /**
     * This method is called by the SDK when user clicks on Add to Fav button
     */
    override fun onAddFavClicked() {
        InternetBillPayRouter.initateAddFavouriteDependency(addFavouriteViewModel)
        InternetBillPayRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showloader()
        addFavouriteViewModel.addToFavourite()
    }
}
