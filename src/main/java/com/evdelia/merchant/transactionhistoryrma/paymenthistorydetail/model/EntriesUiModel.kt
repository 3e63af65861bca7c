/*
 * Describes an entry's amount and type, with sender and receiver defaulting to empty objects, so
 * they are never null.
 */
package com.evdelia.merchant.transactionhistoryrma.paymenthistorydetail.model

class EntriesUiModel {
    var amount: String = ""
    var entryType: String = ""
    var sender: EntriesReceiverSenderUiModel = EntriesReceiverSenderUiModel()
    var receiver: EntriesReceiverSenderUiModel = EntriesReceiverSenderUiModel()
}
