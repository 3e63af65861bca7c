/*
 * Selects the pin flow; ChangepinActivity picks its toolbar title from this value.
 */
package com.evdelia.consumerpinmanagementfmacore.util

enum class ChangepinEnum {
    CHANGE_PIN_EXPIRY,
    CHANGE_PIN_RESET,
    CHANGE_PIN_SELF
}
