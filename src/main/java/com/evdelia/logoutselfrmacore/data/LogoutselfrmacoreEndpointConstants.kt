/*
 * Reads the logout endpoint path from string resources through CoreSDK's context, once, on first
 * access.
 */
package com.evdelia.logoutselfrmacore.data

import com.evdelia.coresdk.CoreSDK
import com.evdelia.logoutselfrmacore.R

object LogoutselfrmacoreEndpointConstants {
    val logoutContextPath: String = CoreSDK.getInstance().context.getString(R.string.logoutself_context_path_text)
}
