/*
 * Shared constants: two alpha levels, tags for the old, new and confirm pin entries, and API type
 * codes for before and after login.
 */
package com.evdelia.consumerpinmanagementfmacore.util

object PinmanagementfmacoreContants {
    const val ALPHA_VALUE = 0.3f
    const val ENABLED_ALPHA_VALUE = 1.0f
    const val OLD_PIN_TAG = "OldPin"
    const val NEW_PIN_TAG = "NewPin"
    const val CONFIRM_PIN_TAG = "ConfirmPin"
    const val API_TYPE_BEFORE_LOGIN = "RCMPNREQ_LOGIN"
    const val API_TYPE_AFTER_LOGIN = "RCMPNREQ"
}
