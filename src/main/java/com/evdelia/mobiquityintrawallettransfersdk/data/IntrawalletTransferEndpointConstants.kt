/*
 * Reads the transfer and fee endpoint paths from string resources through the CoreSDK context
 * once, on first access, so that context must exist by then.
 */
package com.evdelia.mobiquityintrawallettransfersdk.data

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityintrawallettransfersdk.R

object IntrawalletTransferEndpointConstants {

    val SERVICE_ENDPOINT: String =
        CoreSDK.getInstance().context.getString(R.string.intrawallet_transfer_api_context_path)

    val GETFEES_SERVICE_ENDPOINT: String =
        CoreSDK.getInstance().context.getString(R.string.intrawallet_transfer_getfees_api_context_path)
}
