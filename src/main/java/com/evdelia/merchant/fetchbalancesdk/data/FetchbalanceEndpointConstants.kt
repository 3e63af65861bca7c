/*
 * Holds the fixed values every balance request carries, plus the endpoint path taken from string
 * resources.
 */
package com.evdelia.merchant.fetchbalancesdk.data

import com.evdelia.coresdk.CoreSDK
import com.evdelia.merchant.fetchbalancesdk.R

object FetchbalanceEndpointConstants {
    /**
     * Resolved once, when this object is first accessed, using the context CoreSDK returns.
     */
    val FETCHBALANCE_API_CONTEXT_PATH: String =
        CoreSDK.getInstance().getContext()
            .getString(R.string.fetchbalance_api_context_path)

    const val API_TYPE = "RBEREQ"
    const val BLOCKSMS = "BOTH"
    const val PROVIDER = "101"
    const val PAYID = "12"
}
