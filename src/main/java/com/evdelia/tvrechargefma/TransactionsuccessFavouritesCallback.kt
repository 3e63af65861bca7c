/*
 * Connects the favourite buttons on the transaction-status screen to the favourite view models.
 * Each click shows the status screen's loader and hands the view model to TVBillPayRouter. Only
 * after that setup does it start the delete or add request.
 */
package com.evdelia.tvrechargefma

import com.evdelia.mobiquityfavouritesdk.addfavourite.AddfavouriteViewModel
import com.evdelia.mobiquityfavouritesdk.deletefavourite.DeletefavouriteViewModel
import com.evdelia.transactionconfirmationcore.transactionstatus.TransactionstatusFavouritesCallback

class TransactionsuccessFavouritesCallback constructor(private val deleteFavouriteViewModel :DeletefavouriteViewModel,private val addFavouriteViewModel :AddfavouriteViewModel):
    TransactionstatusFavouritesCallback {
    override fun onRemoveFavClicked() {
        TVBillPayRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showloader()
        TVBillPayRouter.initateDeleteFavourite(deleteFavouriteViewModel)
        deleteFavouriteViewModel.deleteFromFavourite()
    }

    override fun onAddFavClicked() {
        TVBillPayRouter.initateAddFavouriteDependency(addFavouriteViewModel)
        TVBillPayRouter.confirmationcoreSDK.transactionstatusUpdateFavCallback.showloader()
        addFavouriteViewModel.addToFavourite()
    }
}
