package com.evdelia.transactionconfirmationcore.transactionconfirmation.model

class TransactionconfirmationRadioList {
    var otherDetailTitle : String = ""
    /**
     * Declared as a read-only List, so add or remove entries by assigning a new list.
     */
    var instrumentModel : List<TransactionconfirmationInstrumentModel> = emptyList()

    // The callers reach these members in their accessor form too (the JVM names keep the forms apart).
    @JvmName("assignOtherDetailTitle") fun setOtherDetailTitle(value: String) { otherDetailTitle = value }
    @JvmName("assignInstrumentModel") fun setInstrumentModel(value: List<TransactionconfirmationInstrumentModel>) { instrumentModel = value }
}
