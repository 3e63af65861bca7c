package com.evdelia.mobiquityaddbankaccount.addbanks

/**
 * Callback to update the bank list
 */
interface AddbanksUpdateListCallback {
    /**
     * Calls to update the bank list
     */
    fun updateNewBankList(isAdded: Boolean)
}
