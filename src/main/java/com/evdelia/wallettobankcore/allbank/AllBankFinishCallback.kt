package com.evdelia.wallettobankcore.allbank

/**
 * This callback is used for to finish the activity
 */
interface AllBankFinishCallback {
    /**
     * Implementers close their own activity; no result or reason is passed.
     */
    fun finishActivity()
}
