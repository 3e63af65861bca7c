/*
 * Request paths are read from string resources through the CoreSDK context; operation names and
 * the "source" param key are fixed constants.
 */
package com.evdelia.pendingtxnoperations.data

import com.evdelia.coresdk.CoreSDK
import com.evdelia.pendingtxnoperations.R

object PendingtxnoperationsEndpointConstants {

    /**
     * Evaluated once, on first access to this object, so CoreSDK must already hold a context by
     * then.
     */
    val PENDING_TRANSACTION_APPROVE = CoreSDK.getInstance().context.getString(R.string.pendingtransaction_approve_contextpath)
    val PENDING_TRANSACTION_REJECT = CoreSDK.getInstance().context.getString(R.string.pendingtransaction_reject_contextpath)
    const val OPERATION_APPROVE = "Approve"
    const val OPERATION_REJECT = "Reject"
    const val KEY_SOURCE = "source"
}
