/*
 * Holds the request endpoint, read from a string resource through CoreSDK's context on first
 * access, plus auth constants.
 */
package com.evdelia.mobiquity.getinstrumentlistsdk.data

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquity.getinstrumentlistsdk.R

object GetInstrumentListEndpointConstants {

    val SERVICE_ENDPOINT = CoreSDK.getInstance().context.getString(R.string.instrument_list_api_end_point)

    val authType = "key"

    val authHost = 2

    val authValue = "YOUR_API_KEY"
}
