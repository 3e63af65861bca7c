package com.evdelia.rechargeselfcore.rechargeself

/**
 *
 * Callback interface for the add money action
 *
 */
interface RechargeselfAddmoneyCallback {
    /**
     * Implementations carry out the add-money action; no result is returned.
     */
    fun addMoney()
}
