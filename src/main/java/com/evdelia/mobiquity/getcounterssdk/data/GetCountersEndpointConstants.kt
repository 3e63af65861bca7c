/*
 * Holds the request paths for the counters and water counters calls, plus the status value that
 * GetCountersViewModel treats as success.
 */
package com.evdelia.mobiquity.getcounterssdk.data

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquity.getcounterssdk.R

/**
 * end point constants for getcounters
 */
 object GetCountersEndpointConstants {
    /**
     * Both paths are read from string resources once, on first access to the object, so CoreSDK's
     * context must be set by then or the !! throws.
     */
    val SERVICE_ENDPOINT = CoreSDK.getInstance().context!!.getString(R.string.get_counters_api_context_path)
    val WATER_SERVICE_ENDPOINT = CoreSDK.getInstance().context!!.getString(R.string.get_water_counters_api_context_path)
    var successStatus = true;


}
