/*
 * Holds the date label that the adapter shows in a header row.
 */
package com.evdelia.transactionhistoryfma.orderhistory

class OrderhistoryDateUiModel {
    var transactionDate = ""
}
