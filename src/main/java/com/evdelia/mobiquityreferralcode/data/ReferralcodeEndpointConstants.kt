/*
 * Holds the two referral code endpoint paths, read from string resources through the CoreSDK
 * context once, when the object is first accessed.
 */
package com.evdelia.mobiquityreferralcode.data

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityreferralcode.R

/**
 * @class ReferralcodeEndpointConstants
 * Provides API field constants
 * */

object ReferralcodeEndpointConstants {
    val VALIDATE_REFERRAL_CODE_ENDPOINT = CoreSDK.getInstance().getContext().getString(R.string.validaterefarralcode_api_context_path);
    val GET_REFERRAL_CODE_ENDPOINT =CoreSDK.getInstance().getContext().getString(R.string.getrefarralcode_api_context_path);
}
