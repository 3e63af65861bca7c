/*
 * Reads both endpoint paths from string resources through the CoreSDK context on first access of
 * this object, so CoreSDK must be set up before then.
 */
package com.evdelia.mobiquitywalletbalancesdk.data

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquitywalletbalancesdk.R

object WalletbalanceEndpointConstants {
    val SERVICE_ENDPOINT: String = CoreSDK.getInstance().context.getString(R.string.wallet_balance_consumer_api_context_path)
    val CHILD_USER_BALANCE_ENDPOINT: String = CoreSDK.getInstance().context.getString(R.string.child_user_balance_consumer_api_context_path)
}
