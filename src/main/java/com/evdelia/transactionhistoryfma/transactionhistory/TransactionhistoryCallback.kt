/*
 * Declares the menu visibility and customer support actions a host implements.
 */
package com.evdelia.transactionhistoryfma.transactionhistory

interface TransactionhistoryCallback {
    fun hideMenus()
    fun showMenus()
    fun onCustomerSupportClicked()
}
