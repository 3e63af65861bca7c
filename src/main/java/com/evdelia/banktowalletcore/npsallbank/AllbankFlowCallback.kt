/*
 * Tells the flow that the bank list was closed with its back button.
 */
package com.evdelia.banktowalletcore.npsallbank

interface AllbankFlowCallback {
    fun onAddBankFinish()
}
