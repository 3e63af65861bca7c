/*
 * Holds endpoint paths read from string resources through the CoreSDK context, plus status strings
 * that mark success.
 */
package com.evdelia.billpay.data

import com.evdelia.billpay.R
import com.evdelia.coresdk.CoreSDK

object BillpayEndpointConstants {
    /**
     * Read on first access to the object, so CoreSDK must hold a context by then.
     */
    val BILL_PAYMENT_CONTEXT_PATH = CoreSDK.getInstance().context.getString(R.string.billpayment_context_path)
    val GET_FEES_CONTEXT_PATH = CoreSDK.getInstance().context.getString(R.string.billpay_api_context_path)
    val GET_BILLER_DATA_STR_PATH = CoreSDK.getInstance().context.getString(R.string.billpay_biller_str_context_path)
    var BILL_PAYMENT_SUCCESS_CODE = "SUCCEEDED"
    var GET_FEES_SUCCESS_CODE = "SUCCEEDED"
}
