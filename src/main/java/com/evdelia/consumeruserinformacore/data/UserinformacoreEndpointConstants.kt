/*
 * Holds the query-parameter keys, identifier-type values and endpoint paths used to build
 * user-information requests. The key constants are fixed at compile time, while the four paths are
 * read from string resources through the CoreSDK context when this object is first initialised, so
 * CoreSDK needs a context by then.
 */
package com.evdelia.consumeruserinformacore.data

import com.evdelia.consumeruserinformacore.R
import com.evdelia.coresdk.CoreSDK

object UserinformacoreEndpointConstants {
    const val agentCodeIdentifierType = "AGENT_CODE"
    const val identifierTypeKey = "identifierType"
    const val identifierValueKey = "identifierValue"
    const val merchantCodeIdentifierType = "MERCHANT_CODE"
    const val searchValueKey = "searchValue"
    const val uniqueIdTypeKey = "uniqueIdType"
    const val uniqunessValueKey = "uniqunessValue"
    const val workspaceIdKey = "workspaceId"

    /**
     * The paths are var, so any code can reassign them at runtime, and later requests use the new
     * value.
     */
    var fetchUserInfoContextPath: String = CoreSDK.getInstance().context.getString(R.string.userinfo_context_path_text)
    var fetchUserInfoSearchContextPath: String = CoreSDK.getInstance().context.getString(R.string.userserch_context_path_text)
    var fetchUniqueInfoContextPath: String = CoreSDK.getInstance().context.getString(R.string.uniqueinfo_context_path_text)
    var updateProfilePicContextPath: String = CoreSDK.getInstance().context.getString(
        R.string.update_profile_pic_context_path_text)

}
