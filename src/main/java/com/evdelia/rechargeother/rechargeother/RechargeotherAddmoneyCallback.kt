/*
 * Declares one no-argument, no-result callback, addMoney, for an implementer to supply.
 */
package com.evdelia.rechargeother.rechargeother

interface RechargeotherAddmoneyCallback {
    fun addMoney()
}
