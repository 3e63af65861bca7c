/*
 * Shared string codes that are compared against API status, transaction direction, order status,
 * instrument type and service code. It also has helpers that format the default date range,
 * running from thirty days ago to today, in a caller-chosen pattern.
 */
package com.evdelia.merchant.transactionhistoryrma.utility

import java.text.SimpleDateFormat
import java.util.Calendar

object ConstantUtility
{

    //API Response Code
    const val SUCCESS_RESPONSE_CODE = "SUCCEEDED"

    //Transaction direction
    const val DEBIT_CODE = "DEBIT"
    const val CREDIT_CODE = "CREDIT"

    //Payment Date Format
    const val PAYMENT_DATEFORMAT = "dd/MM/yyyy"

    //Order Date Format
    const val ORDER_DATEFORMAT = "dd-MM-yyyy"

    // Status Success and Failure
    const val ORDER_SUCCESS = "SUCCESS"
    const val ORDER_FAIL = "FAILED"

    //Instrument Type
    const val ORDER_WALLET = "WALLET"

    //Service Code
    const val CBWREQ_CODE = "CBWREQ"
    const val CTMMOREQ_CODE = "CTMMOREQ"
    const val CWBREQ_CODE = "CWBREQ"
    const val RC_CODE = "RC"


    // Moves the current time back 30 calendar days and formats it. SimpleDateFormat uses the
    // default locale and time zone.
    fun getDefaultFromDate(datePattern: String): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE,-30)            // 30 days before today
        val dateFormat = SimpleDateFormat(datePattern)
        return dateFormat.format(calendar.time)
    }

    // Reads the clock separately from getDefaultFromDate, so the two ends come from two different
    // instants.
    fun getDefaultToDate(datePattern: String): String {
        val date = Calendar.getInstance().time
        val dateFormat = SimpleDateFormat(datePattern)
        return dateFormat.format(date)
    }
}
