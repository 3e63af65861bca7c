/*
 * Shared string tags for remarks and mobile-number fields in cash-out code.
 */
package com.evdelia.cashoutagentcore

object CashoutagentcoreConstants {
    const val remarksTag = "Remarks"
    const val mobileNumberTag = "mobileNumber"
}
