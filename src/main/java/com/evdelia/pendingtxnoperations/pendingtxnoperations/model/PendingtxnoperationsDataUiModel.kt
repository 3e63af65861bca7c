/*
 * Mutable string holder for an operation's status, transaction id and type.
 */
package com.evdelia.pendingtxnoperations.pendingtxnoperations.model

class PendingtxnoperationsDataUiModel {
    var statusCode = ""
    var statusMessage = ""
    var transactionId = ""
    var operationType = ""
}
