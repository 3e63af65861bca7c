/*
 * Shared values for the pending-transaction screens: view-type ids, date patterns, transaction
 * codes and a page size.
 */
package com.evdelia.pendingtransactionfma

object PendingtransactionConstant {

    const val VIEWTYPE_HEADER = 1
    const val VIEWTYPE_ORDER = 2
    const val SPAN_SIZE = .6f
    const val DATE_FORMAT = "dd MMM yyyy"
    const val DEFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS"
    /**
     * KK is the 0-11 hour and a the AM/PM marker, so 13:05 on 3 Jan formats as "03 Jan, 01:05PM"
     * and 12:30 as "00:30PM".
     */
    const val TRANSACTIONDETAILS_DATE_FORMAT = "dd MMM, KK:mma"
    const val TIME_FORMAT = "KK:mma"
    const val TRANSFER_TO_BANK = "Wallet to Bank"
    const val DEBIT_CODE = "DR"
    const val CASHOUT_CODE = "CASHOUT"
    const val C2C_CODE = "INVC2C"
    const val MERCHANT_PAYMENT_CODE = "MERCHPAY"
    const val P2P_CODE = "P2P"
    const val ERROR_CODE = "no.data.found"
    const val CCASHOUT_CODE = "CCASHOUT"
    const val SIZE = 10

}
