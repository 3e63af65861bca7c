/*
 * Data class for one selectable option: its name and whether it is selected.
 */
package com.evdelia.transactionconfirmationcore.transactionconfirmation.model

data class TransactionconfirmationRadioItem(
    var selected: Boolean = false,
    var selectOptionName : String = ""
)
