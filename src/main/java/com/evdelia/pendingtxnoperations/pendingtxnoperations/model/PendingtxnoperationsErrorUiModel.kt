/*
 * Like the data model but without a transaction id; every field starts empty.
 */
package com.evdelia.pendingtxnoperations.pendingtxnoperations.model

class PendingtxnoperationsErrorUiModel {
    var statusCode:String=""
    var statusMessage:String=""
    var operationType:String=""
}
