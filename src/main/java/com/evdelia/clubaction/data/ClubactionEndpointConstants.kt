/*
 * Holds the club action endpoint paths, read from string resources through the CoreSDK context
 * when the object is first used, plus the success codes.
 */
package com.evdelia.clubaction.data

import com.evdelia.clubaction.R
import com.evdelia.coresdk.CoreSDK

object ClubactionEndpointConstants {

    /** Path variables are added here **/

    val CREATE_CLUB_CONTEXT_PATH = CoreSDK.getInstance().context.getString(R.string.create_club_context_path)

    val JOIN_CLUB_CONTEXT_PATH = CoreSDK.getInstance().context.getString(R.string.join_club_context_path)

    val RESIGN_CLUB_CONTEXT_PATH = CoreSDK.getInstance().context.getString(R.string.resign_club_context_path)


    /** Custom success codes are added here **/
    var BILL_PAYMENT_SUCCESS_CODE = "SUCCESS"
    /**
     * Declared var, so callers can replace the default success code at runtime.
     */
    var GET_FEES_SUCCESS_CODE = "SUCCESS"
}
