/*
 * Tells the host whether every question currently has a nonblank answer.
 */
package com.evdelia.forgotpincore.verifysecurityquestioncore

interface VerifysecurityquestioncoreFlowCallback{
    fun viewCallback(isEnable: Boolean)
}
