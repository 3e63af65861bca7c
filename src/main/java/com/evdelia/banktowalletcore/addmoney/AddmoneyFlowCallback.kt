/*
 * Callback through which the add-money flow asks the host to add a bank.
 */
package com.evdelia.banktowalletcore.addmoney

interface AddmoneyFlowCallback {
    fun addBank()
}
