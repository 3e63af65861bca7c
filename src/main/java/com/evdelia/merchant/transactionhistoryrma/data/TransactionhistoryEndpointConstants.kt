/*
 * Looks up the relative API paths for order history, payment history, their detail calls and
 * transaction history from string resources, through the CoreSDK context.
 */
package com.evdelia.merchant.transactionhistoryrma.data

import com.evdelia.coresdk.CoreSDK
import com.evdelia.merchant.transactionhistoryrma.R

object TransactionhistoryEndpointConstants {
    /**
     * Each value is read when the object is first accessed, so CoreSDK must already hold a context
     * by then.
     */
    val SERVICE_ENDPOINT =
        CoreSDK.getInstance().context.getString(R.string.transactionhistory_api_context_path)

    val ORDERHISTORY_ENDPOINT =
        CoreSDK.getInstance().context.getString(R.string.orderhistory_api_context_path)

    val PAYMENTHISTORY_ENDPOINT =
        CoreSDK.getInstance().context.getString(R.string.paymenthistory_api_context_path)

    val PAYMENTHISTORY_DETAIL_ENDPOINT =
        CoreSDK.getInstance().context.getString(R.string.paymenthistory_detail_api_context_path)

    val ORDERHISTORY_DETAIL_ENDPOINT =
        CoreSDK.getInstance().context.getString(R.string.orderhistory_detail_api_context_path)
}
