/*
 * Holds one payment's detail as display strings: its entries, sender and receiver, identifiers,
 * balances before and after, status fields, date and value. Every field starts empty rather than
 * null, so a partly filled model can be read without null checks.
 */
package com.evdelia.merchant.transactionhistoryrma.paymenthistorydetail.model

class PaymenthistorydetailUiModel {
    var entries: ArrayList<EntriesUiModel> = arrayListOf()
    var sender: ReceiverSenderUiModel = ReceiverSenderUiModel()
    var receiver: ReceiverSenderUiModel = ReceiverSenderUiModel()
    var externalRefId: String = ""
    var failureReason: String = ""
    var narration: String = ""
    var orderId: String = ""
    var postBalance: String = ""
    var preBalance: String = ""
    var remarks: String = ""
    var serviceCode: String = ""
    var status: String = ""
    var transactionId: String = ""
    var transactionStatus: String = ""
    var transferDate: String = ""
    var transferValue: String = ""
    var userId: String = ""
}
