/*
 * Holds one payment history row as mutable fields; every text field starts as an empty string and
 * postBalance starts at zero, so unset values read as empty rather than null.
 */
package com.evdelia.merchant.transactionhistoryrma.paymenthistory.model

class PaymenthistoryUiModel {
    /**
     * This is the only numeric field; the amount in transferAmount is kept as text.
     */
    var postBalance: Float = 0f
    var transferId: String = ""
    var transferDate: String = ""
    var serviceCode: String = ""
    var transactionType: String = ""
    var fromValue: String = ""
    var transactor: String = ""
    var toValue: String = ""
    var firstName: String = ""
    var transferAmount: String = ""
    var serviceName: String = ""
    var serviceRequestId: String = ""
    var currencyCode: String = ""
    var currencySymbol: String = ""
    var txnStatus: String = ""
    var paymentId: String = ""
    var walletName: String = ""
    var remarks: String = ""
    var walletId: String = ""
    var initiatorMsisdn: String = ""
    var initiatorName: String = ""
    var orderId: String = ""
    var lastName: String = ""
    var errorMessage: String = ""
}
