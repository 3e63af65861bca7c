/*
 * Receives the selected row index when the bank-name field is tapped.
 */
package com.evdelia.banktowalletcore.selectbank

interface SelectOtherNPSBankFlowCallback{
    fun getSelectedOtherNPSBankInfo(position: Int)
}
