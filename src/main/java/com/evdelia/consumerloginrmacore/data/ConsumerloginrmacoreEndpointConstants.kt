/*
 * Holds the endpoint context paths, privilege service tag and status codes used by login and
 * service privileges calls.
 */
package com.evdelia.consumerloginrmacore.data

import com.evdelia.consumerloginrmacore.R
import com.evdelia.coresdk.CoreSDK

object ConsumerloginrmacoreEndpointConstants {


    var loginContextPath: String
    var servicePrivilegesContextPath: String
    var privilegeServiceNameTag: String

    var successStatue: String = "SUCCEEDED"
    var pausedStatue: String = "PAUSED"
    var resumedStatue: String = "RESUMED"
    var firstTimeLogin: String = "FTL01"

    /**
     * Runs on first access to this object, so CoreSDK must already hold a context.
     */
    init {
        loginContextPath = CoreSDK.getInstance().context.getString(R.string.login_context_path_text)
        servicePrivilegesContextPath = CoreSDK.getInstance().context.getString(R.string.servicePrivileges_context_path_text)
        privilegeServiceNameTag = "Services"
    }
}
