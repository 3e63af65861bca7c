/*
 * Callback through which the all-bank screen can ask to finish its activity.
 */
package com.evdelia.mobiquityaddbankaccount.allbank

interface AllBankFinishCallback {
    fun finishActivity()
}
