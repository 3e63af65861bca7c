/*
 * Endpoint paths read from string resources through the CoreSDK context when the object is first
 * accessed, so CoreSDK must already hold a context by then.
 */
package com.evdelia.mobiquitycashout.data

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquitycashout.R

/**
 * Mobiquity Cashout Constant
 *
 *
 */
object CashoutEndpointConstants {
    val SERVICE_ENDPOINT = CoreSDK.getInstance().context.getString(R.string.cashoutTransaction_api_context_path)
    /**
     * Declared var, and the data source reads it on each request, so a new value applies to the
     * next call.
     */
    var PENDING_TRANSACTION_APPROVE = CoreSDK.getInstance().context.getString(R.string.cashoutTransaction_approveapi_context_path)
    var PENDING_TRANSACTION_REJECT = CoreSDK.getInstance().context.getString(R.string.cashoutTransaction_rejectapi_context_path)
}
