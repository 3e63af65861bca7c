/*
 * Holds fixed request values and the context paths for the user info and mobile number calls; both
 * paths are read from string resources through CoreSDK when this object is first accessed.
 */
package com.evdelia.verifymobilenumbercore.data

import com.evdelia.coresdk.CoreSDK
import com.evdelia.verifymobilenumbercore.R

object ForgotpinverifymobilenumbercoreEndpointConstants {

    const val SUCCESS_STATUS_CODE = "200"
    val VERFIY_MOBILE_NUMBER_PIN_API_CONTEXT_PATH: String = CoreSDK.getInstance().context.getString(R.string.verifymobilenumber_api_context_path)

    // path for fetchuserinfo api
    val fetchUserInfoContextPath: String = CoreSDK.getInstance().context.getString(R.string.userinfo_post_context_path_text)
    const val STATUS = "200"
    const val TYPE = "USERINFOREQ"
    const val LEVEL = "HIGH"
    const val IDTYPE_VALUE = "MSISDN"
    const val USER_CODE_LENGTH = 6
}
