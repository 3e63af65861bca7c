/*
 * Holds the page-level texts for the confirmation screen and a list of mixed item objects.
 */
package com.evdelia.transactionconfirmationcore.transactionconfirmation.model

import java.util.ArrayList

class TransactionconfirmationModel {
    var transactionConfirmationPageTitle: String = ""
    var transactionConfirmationButtonText: String = ""
    var transactionConfirmationCaption: String = ""
    var tranasctionConfirmationFooter: String = ""
    /**
     * Typed as Any, so readers must type-check each element.
     */
    var transactionconfirmationList : MutableList<Any> = ArrayList()
}
