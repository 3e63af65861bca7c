/*
 * Constants for the config request path, local file name and language codes.
 */
package com.evdelia.mobiquityappconfigsdk.data

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityappconfigsdk.R

object AppconfigEndpointConstants {
    /**
     * Read from a string resource when this object first initializes, so CoreSDK must already hold
     * a context by then.
     */
    val SERVICE_ENDPOINT: String = CoreSDK.getInstance().context.getString(R.string.currenct_detail_api_context_path)

    const val APPCONFIG_FILE_NAME = "appconfig.json"
    const val LANG_CODE_EN = "en"
    const val LANG_CODE_AR = "ar"
}
