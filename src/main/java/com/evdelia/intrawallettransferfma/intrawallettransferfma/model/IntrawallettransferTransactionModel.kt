/*
 * Immutable holder of an error flag plus transaction id, message, timestamp and error code
 * strings.
 */
package com.evdelia.intrawallettransferfma.intrawallettransferfma.model

data class IntrawallettransferTransactionModel(
    val showError: Boolean,
    val transactionId: String,
    val message: String,
    val timeStamp: String,
    val errorCode: String )
