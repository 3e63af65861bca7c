/*
 * Listener that the bank list screen calls through the router's dependency when its back button
 * closes it.
 */
package com.evdelia.wallettobankcore.allbank

interface AllbankFlowCallback {
    fun onAddBankFinish()
}
