/*
 * Reads four API endpoint paths from string resources through the CoreSDK context. Kotlin
 * initializes all four values together the first time the object is accessed, so CoreSDK must
 * already hold a context by then.
 */
package com.evdelia.securityquestionconsumerrma.data

import com.evdelia.coresdk.CoreSDK
import com.evdelia.securityquestionconsumerrma.R

object SecurityquestionconsumerEndpointConstants {
    /**
     * Each path is stored once as a val, so later reads never query the resources again.
     */
    val GET_ALL_SECURITY_QUESTIONS_ENDPOINT =
        CoreSDK.getInstance().context.getString(R.string.getsecurityquestionconsumer_api_context_path)

    val SET_ALL_SECURITY_QUESTIONS_ENDPOINT =
        CoreSDK.getInstance().context.getString(R.string.setsecurityquestionconsumer_api_context_path)

    val GET_USER_SECURITY_QUESTIONS_ENDPOINT =
        CoreSDK.getInstance().context.getString(R.string.getusersecurityquestionconsumer_api_context_path)

    val CHECK_USER_SECURITY_QUESTIONS_ENDPOINT =
        CoreSDK.getInstance().context.getString(R.string.checkuserquestions_api_context_path)
}
