/*
 * Holds the request paths, read from string resources through the CoreSDK context when this object
 * is first accessed, and the service type codes sent with each request.
 */
package com.evdelia.mobiquity.getpendingbillssdk.data

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquity.getpendingbillssdk.R

object GetPendingBillsEndpointConstants {
    val SERVICE_ENDPOINT =
        CoreSDK.getInstance().context.getString(R.string.get_pending_bills_api_context_path)
    val SERVICE_ENDPOINT_WATER =
        CoreSDK.getInstance().context.getString(R.string.get_pending_bills_water_api_context_path)
    val SERVICE_TYPE_ELECTRICITY = "NEA_GETD"
    val SERVICE_TYPE_WATER = "KHANEPANI_GETD"
    var successStatus = true
}
