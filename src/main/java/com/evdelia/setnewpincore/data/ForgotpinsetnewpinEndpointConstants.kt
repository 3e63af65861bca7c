/*
 * Reads the endpoint paths for the forgot-PIN calls from string resources and keeps the status
 * code string that counts as success.
 */
package com.evdelia.setnewpincore.data

import com.evdelia.coresdk.CoreSDK
import com.evdelia.setnewpincore.R

object ForgotpinsetnewpinEndpointConstants {
    /**
     * These values are read once, on first access to the object, so CoreSDK must already hold a
     * context by then.
     */
    val SET_NEW_PIN_API_CONTEXT_PATH = CoreSDK.getInstance().context.getString(R.string.setnewpin_api_context_path)
    val SET_SECURITY_INITIATE_API_CONTEXT_PATH = CoreSDK.getInstance().context.getString(R.string.securityinitiate_api_context_path)
    val SET_SECURITY_QNA_API_CONTEXT_PATH = CoreSDK.getInstance().context.getString(R.string.securityqna_api_context_path)
    val SET_CONFIRM_PIN_API_CONTEXT_PATH = CoreSDK.getInstance().context.getString(R.string.confirmnewpin_api_context_path)
    val SET_VALIDATION_OTP_API_CONTEXT_PATH = CoreSDK.getInstance().context.getString(R.string.validation_otp_api_context_path)


    const val SUCCESS_STATUS_CODE = "200";

}
