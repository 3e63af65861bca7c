/*
 * Callback contract with one hook, addBank, for the transfer-money flow.
 */
package com.evdelia.wallettobankcore.transfermoney

interface TransfermoneyFlowCallback {
    fun addBank()
}
