/*
 * Endpoint paths read from string resources through the CoreSDK context.
 */
package com.evdelia.banktowallet.data

import com.evdelia.banktowallet.R
import com.evdelia.coresdk.CoreSDK

object BanktowalletEndpointConstants {

    /**
     * Both values are read once, when the object is first accessed, so CoreSDK must already hold a
     * context by then.
     */
    val BANK_TO_WALLET_CONTEXT_PATH: String = CoreSDK.getInstance().context.getString(R.string.banktowallet_context_path)
    val GETFEES_SERVICE_ENDPOINT: String = CoreSDK.getInstance().context.getString(R.string.getfeesnew_api_context_path)

}
