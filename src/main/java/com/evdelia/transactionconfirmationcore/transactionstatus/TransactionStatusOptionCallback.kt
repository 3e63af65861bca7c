/*
 * Lets the implementer choose status-screen buttons for a given, possibly null, service code.
 */
package com.evdelia.transactionconfirmationcore.transactionstatus

interface TransactionStatusOptionCallback {
    fun setStatusButtonOptions(serviceCode:String?)
}
