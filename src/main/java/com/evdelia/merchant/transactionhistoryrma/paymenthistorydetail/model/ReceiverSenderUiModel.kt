/*
 * Identifies one party of a payment by method type, account, currency, user and wallet type, all
 * empty by default.
 */
package com.evdelia.merchant.transactionhistoryrma.paymenthistorydetail.model

class ReceiverSenderUiModel {
    var paymentMethodType: String = ""
    var accountId: String = ""
    var currency: String = ""
    var userId: String = ""
    var walletTypeId: String = ""
}
