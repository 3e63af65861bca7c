/*
 * Single-method contract for asking a host to close its activity.
 */
package com.evdelia.mobiquityaddbankaccount.validateUser

interface VerifyPinFinishCallback {
    fun finishActivity()
}
