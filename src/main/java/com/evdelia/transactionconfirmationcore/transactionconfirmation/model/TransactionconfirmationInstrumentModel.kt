/*
 * Groups one payment mode's name, its selection flag and its instruments; the instrument list is
 * empty by default.
 */
package com.evdelia.transactionconfirmationcore.transactionconfirmation.model

data class TransactionconfirmationInstrumentModel(
    var isSelected: Boolean = false,
    var modeName: String = "",
    var instrumentList : List<PaymentInstrumentUIModel> = emptyList()
)
