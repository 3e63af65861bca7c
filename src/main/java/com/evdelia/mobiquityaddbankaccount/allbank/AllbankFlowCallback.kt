/*
 * Tells the flow owner when the bank list closes by back.
 */
package com.evdelia.mobiquityaddbankaccount.allbank

interface AllbankFlowCallback {
    fun onAddBankFinish()
}
