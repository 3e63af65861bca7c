/*
 * Fixed string values for requester, workspace and identifier type.
 */
package com.evdelia.consumerpinmanagementrmacore.util

object PinmanagementrmacoreConstants {

    const val REQUESTED_BY: String = "SELF"

    const val WORKSPACE_ID: String = "SUBSCRIBER"

    const val IDTYPE_VALUE: String = "MSISDN"
}
