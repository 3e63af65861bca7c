package com.evdelia.transactionconfirmationcore.transactionstatus

/**
 * What the status screen offers to the add and remove favourite flows: its loader, an error
 * dialog or retry view, and the favourite icon's update once a call succeeds.
 */
interface TransactionstatusUpdateFavCallback {
    fun showloader()

    fun hideloader()

    fun showFailedDialog(message: String)

    fun showErrorView(throwable: Throwable, action: () -> Unit)

    fun onAddFavSuccess()

    fun onRemoveFavSuccess()
}
