package com.evdelia.mobiquitygetfees.data

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquitygetfees.R

/**
 * Getfees specific api constants.
 *
 */
object GetfeesEndpointConstants {
    val SERVICE_ENDPOINT: String
    // for getting fees
    init {
        // Read once, on first access to this object, so CoreSDK must already hold a context.
        SERVICE_ENDPOINT = CoreSDK.getInstance().context.getString(R.string.getfees_api_context_path)
    }
}
