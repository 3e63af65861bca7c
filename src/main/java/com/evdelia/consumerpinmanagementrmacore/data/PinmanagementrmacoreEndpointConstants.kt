package com.evdelia.consumerpinmanagementrmacore.data

import com.evdelia.consumerpinmanagementrmacore.R
import com.evdelia.coresdk.CoreSDK

/**
 * This class provide all network based constants and static information.
 */
 object PinmanagementrmacoreEndpointConstants {

    //Add constant values for the endpoint.
    // Define the variable for passing the url endpoint.
    var changepinContextPath: String = CoreSDK.getInstance().context.getString(R.string.changepin_context_path_text)

    /* Qualifier for success.
      To denote the response status.*/
    var successStatue: String = "SUCCEEDED"

    /**
     * Read from string resources the first time this object is accessed, so CoreSDK must already
     * hold a context by then.
     */
    var setPinContextPath: String = CoreSDK.getInstance().context.getString(R.string.setpin_context_path_text)
}
