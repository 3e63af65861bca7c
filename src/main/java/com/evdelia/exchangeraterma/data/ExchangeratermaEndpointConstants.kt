package com.evdelia.exchangeraterma.data

import com.evdelia.coresdk.CoreSDK
import com.evdelia.exchangeraterma.R

/**
 * Retrofit endpoint constants for Exchangeraterma.
 *
 */
object ExchangeratermaEndpointConstants {

    /*------------ Request Parameters starts ---------------*/
    /**
     * Query parameters
     */
    const val REQUEST_QUERY_PARAM_SOURCE_CURRENCY = "from"
    /**
     * Query parameter names. Used as keys of a request map, they yield a query such as
     * ?from=X&to=Y&amount=Z.
     */
    const val REQUEST_QUERY_PARAM_TARGET_CURRENCY = "to"
    const val REQUEST_QUERY_PARAM_AMOUNT_CURRENCY = "amount"
    /*-------------Request Parameters ends ---------------*/

    /* Exchangerate service API endpoint */
    val SERVICE_ENDPOINT : String = CoreSDK.getInstance().context.getString(R.string.exchangerate_api_context_path)

}
