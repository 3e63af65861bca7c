package com.evdelia.transactionconfirmationcore.transactionconfirmation.model

class TransactionconfirmationPayerDetails {
    var otherDetailsTitle : String = ""
     /**
      * Non-null type, so every instance starts with its own TransactionconfirmationAccountDetails.
      */
     var accountDetails = TransactionconfirmationAccountDetails()

    // The callers reach these members in their accessor form too (the JVM names keep the forms apart).
    @JvmName("assignOtherDetailsTitle") fun setOtherDetailsTitle(value: String) { otherDetailsTitle = value }
    @JvmName("assignAccountDetails") fun setAccountDetails(value: TransactionconfirmationAccountDetails) { accountDetails = value }
}
