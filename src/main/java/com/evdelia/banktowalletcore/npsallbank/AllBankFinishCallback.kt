/*
 * Declares one hook, finishActivity, for asking a host to close its activity.
 */
package com.evdelia.banktowalletcore.npsallbank

interface AllBankFinishCallback {
    fun finishActivity()
}
