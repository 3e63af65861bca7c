/*
 * Holds bank-list endpoint values. SERVICE_ENDPOINT reads a string resource through CoreSDK's
 * context on first access.
 */
package com.evdelia.mobiquity.getbanklistsdk.data

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquity.getbanklistsdk.R

object GetBankListEndpointConstants {
    val SERVICE_ENDPOINT = CoreSDK.getInstance().context.getString(R.string.get_bank_list_api_context_path)
    val SERVICE_TYPE_BANKLIST ="GETBANKLIST"
    var successStatus = true

}
