/*
 * Resolves the relative paths of the electricity, water and landline biller APIs from string
 * resources, read through the CoreSDK context once, when the object is first accessed.
 */
package com.evdelia.mobiquity.getbillersrma.data

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquity.getbillersrma.R

object GetbillersEndpointConstants {
    val GET_ELECTRICITY_BILLERS_ENDPOINT: String = CoreSDK.getInstance().context.getString(R.string.getelectricitybiller_api_context_path)
    val GET_WATER_BILLERS_ENDPOINT: String = CoreSDK.getInstance().context.getString(R.string.getwaterbiller_api_context_path)
    val GET_LANDLINE_BILLERS_ENDPOINT: String = CoreSDK.getInstance().context.getString(R.string.getlandlinebiller_api_context_path)

}
