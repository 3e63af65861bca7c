/*
 * Holds the update-language endpoint paths, read once from string resources through the CoreSDK
 * context on first access, plus the fixed request type marker.
 */
package com.evdelia.updatelanguagerma.data

import com.evdelia.coresdk.CoreSDK
import com.evdelia.updatelanguagerma.R

object UpdatelanguageEndpointConstants {
    val SERVICE_ENDPOINT: String =
        CoreSDK.getInstance().context.getString(R.string.updatelanguage_api_context_path)
    val CHANGE_LANUAGE_ENDPOINT: String =
        CoreSDK.getInstance().context.getString(R.string.changelanguage_api_context_path)

    const val TYPEMAF_TYPE = "UPDATELANGREQ"
}
