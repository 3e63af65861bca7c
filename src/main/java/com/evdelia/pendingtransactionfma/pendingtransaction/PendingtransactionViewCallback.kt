/*
 * Reports a finished approve or reject with the transaction id and a message; the default body
 * does nothing.
 */
package com.evdelia.pendingtransactionfma.pendingtransaction

import java.text.ParseException

interface PendingtransactionViewCallback {
    @Throws(ParseException::class)
    fun onApproveRejectSuccess(transactionId: String, message: String) {
    }
}
