package com.evdelia.mobiquityaddbankaccount.addbanks

/**
 * Callback to finish the activity
 */
interface AddbanksFinishCallback {
    /**
     * Calls to finish the activity
     */
    fun finishActivity()
}
