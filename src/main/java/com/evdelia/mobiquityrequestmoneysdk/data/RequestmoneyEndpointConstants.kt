/*
 * Holds the request-money and get-fees endpoint paths, each read once from string resources
 * through the CoreSDK context when the object is first used.
 */
package com.evdelia.mobiquityrequestmoneysdk.data

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityrequestmoneysdk.R

object RequestmoneyEndpointConstants {

    val REQUESTMONEY_SERVICE_ENDPOINT: String = CoreSDK.getInstance().context.getString(R.string.requestmoney_api_context_path)
    val REQUESTMONEY_GETFEES_SERVICE_ENDPOINT: String = CoreSDK.getInstance().context.getString(R.string.requestmoney_getfees_api_context_path)

}
