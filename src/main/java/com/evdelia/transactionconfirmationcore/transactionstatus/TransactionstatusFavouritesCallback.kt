package com.evdelia.transactionconfirmationcore.transactionstatus

/**
 * Receives clicks that add or remove the transaction from favourites.
 */
interface TransactionstatusFavouritesCallback {
    fun onAddFavClicked()
    fun onRemoveFavClicked()
}
