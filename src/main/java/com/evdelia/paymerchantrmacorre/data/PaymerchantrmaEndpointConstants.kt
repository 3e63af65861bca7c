/*
 * Holds the relative endpoint paths for the pay-merchant, get-fees, approve and reject calls. Each
 * path is read from string resources through the CoreSDK context.
 */
package com.evdelia.paymerchantrmacorre.data

import com.evdelia.coresdk.CoreSDK
import com.evdelia.paymerchantrmacorre.R

object PaymerchantrmaEndpointConstants {
    /**
     * All four values are read together on first access to the object, so CoreSDK must already
     * hold a context by then.
     */
    val PAY_MERCHANT_CONTEXT_PATH: String = CoreSDK.getInstance().context.getString(R.string.paymerchant_contextpath_label)
    val PAY_MERCHANT_GETFEES_CONTEXT_PATH: String = CoreSDK.getInstance().context.getString(R.string.paymerchant_getfees_contextpath_label)
    val PENDING_TRANSACTION_APPROVE: String = CoreSDK.getInstance().context.getString(R.string.paymerchant_pendingtransaction_approve_contextpath)
    val PENDING_TRANSACTION_REJECT: String = CoreSDK.getInstance().context.getString(R.string.paymerchant_pendingtransaction_reject_contextpath)


}
