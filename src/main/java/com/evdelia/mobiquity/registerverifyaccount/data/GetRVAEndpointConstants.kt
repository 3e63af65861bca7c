/*
 * Holds the endpoint paths for the register, verify and resend-OTP calls, read from string
 * resources, plus a mutable successStatus flag that starts as true.
 */
package com.evdelia.mobiquity.registerverifyaccount.data

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquity.registerverifyaccount.R

object GetRVAEndpointConstants {
    var successStatus: Boolean = true

    /**
     * These three values load on first access to the object, so CoreSDK must hold a context by
     * then.
     */
    val REGISTER_ACCOUNT_SERVICE_ENDPOINT =
            CoreSDK.getInstance().context.getString(R.string.get_registerAccount_api_context_path)
    val VERIFY_ACCOUNT_SERVICE_ENDPOINT =
            CoreSDK.getInstance().context.getString(R.string.get_verifyAccount_api_context_path)
    val RESEND_OTP_SERVICE_ENDPOINT =
            CoreSDK.getInstance().context.getString(R.string.get_resendOTP_api_context_path)
}
