/*
 * Holds the change-device endpoint path and a request type code. The path is read from a string
 * resource through CoreSDK's context on first access, so CoreSDK must be ready by then.
 */
package com.evdelia.merchant.changedevicesdk.data

import com.evdelia.coresdk.CoreSDK
import com.evdelia.merchant.changedevicesdk.R

object ChangeDeviceEndpointConstants {
    val VALIDATE_ENDPOINT  = CoreSDK.getInstance().context.getString(R.string.changedevice_api_context_path)
    const val VALIDATE_OTP_TYPE = "CVMPINREQ";
}
