/*
 * Reads the self-registration API paths from string resources once, on first access to the object,
 * through the context CoreSDK holds.
 */
package com.evdelia.mobiquityselfregistrationsdk.data

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityselfregistrationsdk.R

/**
 * Endpoint Constants used by the Mobiquity Self registration SDK
 */
object SelfregistrationEndpointConstants {
    /**
     * CoreSDK must already hold a context before any of these are read, or that first access
     * fails; the values then stay fixed.
     */
    val SLEF_REGISTRATION_ENDPOINT = CoreSDK.getInstance().context.getString(R.string.self_registration_api_context_path);
    val REGISTRATION_DATA_ENDPOINT = CoreSDK.getInstance().context.getString(R.string.self_registration_static_data_api_context_path);
    val SEND_KYC_DETAILS_ENDPOINT = CoreSDK.getInstance().context.getString(R.string.send_kyc_details_api_context_path);
    val SEND_EDIT_EMAIL_ENDPOINT = CoreSDK.getInstance().context.getString(R.string.send_edit_email_api_context_path);
}
