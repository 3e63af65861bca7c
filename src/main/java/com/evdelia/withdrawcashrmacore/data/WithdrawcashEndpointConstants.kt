/*
 * Holds the id type constant and four cash-out context paths read from string resources. The paths
 * are resolved once, when the object is first accessed, so CoreSDK must already provide a context
 * at that point.
 */
package com.evdelia.withdrawcashrmacore.data

import com.evdelia.coresdk.CoreSDK
import com.evdelia.withdrawcashrmacore.R

object WithdrawcashEndpointConstants {

    /**
     * This compile-time constant is inlined wherever it is used, unlike the resource-backed paths
     * below.
     */
    const val IDTYPE: String = "mobileNumber"

    val CASHOUT_AGENT_CONTEXT_PATH: String = CoreSDK.getInstance().getContext().getString(R.string.cashoutagent_contextpath_label)
    val CASHOUT_AGENT_GETFEES_CONTEXT_PATH: String = CoreSDK.getInstance().getContext().getString(R.string.cashoutagent_getfees_contextpath_label)
    val CASHOUT_ATM_CONTEXT_PATH: String = CoreSDK.getInstance().getContext().getString(R.string.cashoutatm_contextpath_label)
    val CASHOUT_ATM_GETFEES_CONTEXT_PATH: String = CoreSDK.getInstance().getContext().getString(R.string.cashoutatm_getfees_contextpath_label)

}
