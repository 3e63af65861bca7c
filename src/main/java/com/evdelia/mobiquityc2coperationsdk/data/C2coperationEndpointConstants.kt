/*
 * Reads the four endpoint paths from string resources through the CoreSDK singleton's context.
 * This happens once, when the object is first accessed, so CoreSDK must already hold a context by
 * then.
 */
package com.evdelia.mobiquityc2coperationsdk.data

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityc2coperationsdk.R

object C2coperationEndpointConstants {
    /**
     * Each value is read a single time and kept; a later change to the resource does not update
     * it.
     */
    val SERVICE_ENDPOINT: String = CoreSDK.getInstance().context.getString(R.string.c2coperation_api_context_path)
    val GETFEES_SERVICE_ENDPOINT: String = CoreSDK.getInstance().context.getString(R.string.c2cgetfees_api_context_path)
    val PENDING_TRANSACTION_APPROVE: String = CoreSDK.getInstance().context.getString(R.string.c2coperation_approveapi_context_path)
    val PENDING_TRANSACTION_REJECT: String = CoreSDK.getInstance().context.getString(R.string.c2coperation_rejectapi_context_path)
}
