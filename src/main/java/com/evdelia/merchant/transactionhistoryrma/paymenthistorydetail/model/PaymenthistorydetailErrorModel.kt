/*
 * Carries an error's message and code as strings, both empty by default.
 */
package com.evdelia.merchant.transactionhistoryrma.paymenthistorydetail.model

class PaymenthistorydetailErrorModel {
    var message: String = ""
    var code: String = ""
}
