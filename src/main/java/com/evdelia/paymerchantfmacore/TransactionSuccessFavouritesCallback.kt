package com.evdelia.paymerchantfmacore

import com.evdelia.mobiquityfavouritesdk.addfavourite.AddfavouriteViewModel
import com.evdelia.mobiquityfavouritesdk.deletefavourite.DeletefavouriteViewModel
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusFavouritesCallback

/**
 * TransactionSuccessFavouritesCallback implement the Favourites callback functions.
 */
class TransactionSuccessFavouritesCallback(private val
                                           deleteFavouriteViewModel: DeletefavouriteViewModel,
                                           private val addFavouriteViewModel: AddfavouriteViewModel)
    : TransactionstatusFavouritesCallback {

    /**
     * when the Remove Favourite is clicked this function will execute.
     */
    override fun onRemoveFavClicked() {
        PaymerchantRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showloader()
        // The view model gets its dependencies before deleteFromFavourite runs, which needs them.
        PaymerchantRouter.initateDeleteFavourite(deleteFavouriteViewModel)
        deleteFavouriteViewModel.deleteFromFavourite()
    }

    /**
     * when the Add Favourite is clicked this function will execute.
     */
    override fun onAddFavClicked() {
        // Dependencies are set before addToFavourite runs. The loader comes second here, unlike
        // the remove path, but it still shows before the request.
        PaymerchantRouter.initateAddFavouriteDependency(addFavouriteViewModel)
        PaymerchantRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showloader()
        addFavouriteViewModel.addToFavourite()
    }
}
