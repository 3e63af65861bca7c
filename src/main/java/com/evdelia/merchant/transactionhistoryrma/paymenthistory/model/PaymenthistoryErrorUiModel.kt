/*
 * Carries an error message and code, both empty until set.
 */
package com.evdelia.merchant.transactionhistoryrma.paymenthistory.model

class PaymenthistoryErrorUiModel {
    var message: String = ""
    var code: String = ""
}
