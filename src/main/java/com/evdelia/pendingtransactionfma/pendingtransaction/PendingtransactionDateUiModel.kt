/*
 * Holds the date text shown in a date header row; it starts as an empty string.
 */
package com.evdelia.pendingtransactionfma.pendingtransaction

class PendingtransactionDateUiModel {
     var transactionDate: String=""
}
