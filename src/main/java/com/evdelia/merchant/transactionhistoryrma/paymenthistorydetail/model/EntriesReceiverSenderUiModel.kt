/*
 * Holds one side's payment method type, account id and currency for a single entry.
 */
package com.evdelia.merchant.transactionhistoryrma.paymenthistorydetail.model

class EntriesReceiverSenderUiModel {
    var paymentMethodType: String = ""
    var accountId: String = ""
    var currency: String = ""
}
