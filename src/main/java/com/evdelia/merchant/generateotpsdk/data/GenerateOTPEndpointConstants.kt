/*
 * Reads the generate and validate endpoint paths from string resources through the core SDK's
 * context when the object is first accessed, and adds a fixed request-type code.
 */
package com.evdelia.merchant.generateotpsdk.data

import com.evdelia.coresdk.CoreSDK
import com.evdelia.merchant.generateotpsdk.R

object GenerateOTPEndpointConstants {
    val SERVICE_ENDPOINT: String = CoreSDK.getInstance().context.getString(R.string.generateotp_api_context_path)
    val VALIDATE_ENDPOINT: String = CoreSDK.getInstance().context.getString(R.string.validateotp_api_context_path)
    const val VALIDATE_OTP_TYPE = "VALOTPREQ"
}
