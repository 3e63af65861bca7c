/*
 * Holds a title and an instrument-model list that starts empty; the setter function is renamed for
 * Java so it does not clash with the property's own setter.
 */
package com.evdelia.transactionconfirmationcore.transactionconfirmation.model

class TransactionconfirmationRadioList {
    var otherDetailTitle : String = ""
    var instrumentModel : List<TransactionconfirmationInstrumentModel> = emptyList()

    @JvmName("assignOtherDetailTitle") fun setOtherDetailTitle(value: String) { otherDetailTitle = value }
}
