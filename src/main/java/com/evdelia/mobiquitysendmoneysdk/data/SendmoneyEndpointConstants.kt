/*
 * Reads the four send-money endpoint paths from string resources through the CoreSDK context, and
 * holds two status strings.
 */
package com.evdelia.mobiquitysendmoneysdk.data

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquitysendmoneysdk.R

object SendmoneyEndpointConstants {

    /**
     * Each path is read once, on first access to this object, so CoreSDK must already hold a
     * context by then.
     */
    val SERVICE_ENDPOINT: String = CoreSDK.getInstance().context.getString(R.string.p2p_registered_api_context_path)

    val SERVICE_ENDPOINT_UNREGISTERED: String = CoreSDK.getInstance().context.getString(R.string
        .p2p_unregistered_api_context_path)

    val GETFEES_SERVICE_ENDPOINT: String = CoreSDK.getInstance().context.getString(R.string
        .p2p_getfees_register_api_context_path)

    val GETFEES_SERVICE_ENDPOINT_UNREGISTERED: String = CoreSDK.getInstance().context.getString(R.string
        .p2p_getfees_unregister_api_context_path)

    /**
     * Both codes start as "SUCCEEDED" but are separate vars, so either can be reassigned alone.
     */
    var SUCCESS_CODE = "SUCCEEDED"

    var GET_FEES_SUCCESS_CODE = "SUCCEEDED"
}
