package com.evdelia.clublisting.data

import com.evdelia.clublisting.R
import com.evdelia.coresdk.CoreSDK

object ClublistingEndpointConstants {

    // Context path for the club listing API
    val CLUB_LISTING_CONTEXT_PATH: String
            = CoreSDK.getInstance().getContext().getString(R.string.club_listing_context_path)
    /**
     * A var, so the expected success message can be replaced at runtime.
     */
    var CLUB_LISTING_SUCCESS_CODE = "SUCCESS"
}
