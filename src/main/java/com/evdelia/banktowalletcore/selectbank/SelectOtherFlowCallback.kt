/*
 * Receives the label and row index of an option tapped in SelectOtherBankAdapter.
 */
package com.evdelia.banktowalletcore.selectbank

interface SelectOtherFlowCallback {
    fun getSelectedOtherInfo(selectbankUIModel: String, position: Int)
}
