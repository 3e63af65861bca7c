/*
 * Holds endpoint paths read from string resources on first access to the object, so CoreSDK must
 * already have its context by then.
 */
package com.evdelia.mobiquity.bankassociationsdk.data

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquity.bankassociationsdk.R

object BankAssociationEndpointConstants {
    var successStatus = true
    val SERVICE_ENDPOINT =
        CoreSDK.getInstance().context.getString(R.string.bank_association_api_context_path)
    val SERVICE_UNLINKED_ENDPOINT =
        CoreSDK.getInstance().context.getString(R.string.unlinked_account_api_context_path)
    val SERVICE_TYPE_BANKLIST = "GETBANKLIST"
}
