/*
 * Pairs a title with an account-details object that starts as a freshly constructed default
 * instance and can be replaced through setAccountDetails.
 */
package com.evdelia.transactionconfirmationcore.transactionconfirmation.model

class TransactionconfirmationPayerDetails {
    var otherDetailsTitle : String = ""
     var accountDetails = TransactionconfirmationAccountDetails()

    @JvmName("assignAccountDetails") fun setAccountDetails(value: TransactionconfirmationAccountDetails) { accountDetails = value }
}
