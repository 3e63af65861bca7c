/*
 * Holds the logout request type and the service path, read from resources through CoreSDK's
 * context on first access.
 */
package com.evdelia.logoutsdk.data

import com.evdelia.coresdk.CoreSDK
import com.evdelia.logoutsdk.R

object LogoutUserEndpointConstants {

    val API_TYPE =  "LOGOUT"
     val SERVICE_ENDPOINT : String = CoreSDK.getInstance().context.getString(R.string.logout_api_context_path)

}
