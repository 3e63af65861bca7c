/*
 * Contract that the host app implements to learn which bank the user tapped in the select-bank
 * list.
 */
package com.evdelia.banktowalletcore.selectbank

import com.evdelia.banktowalletcore.selectbank.model.SelectbankUIModel

/*
 *****************************************************************************************
 * SelectbankFlowCallback.kt                                                          *
 *****************************************************************************************
 * Description: Callback for selectbank flow implement host side                                 *
 *****************************************************************************************
 */
interface SelectbankFlowCallback {
    /**
     * SelectbankAdapter calls this on a row tap with that row's model and its adapter position,
     * before the model's own click runnable runs.
     */
    fun getSelectedBankInfo(selectbankUIModel: SelectbankUIModel, position: Int)
}
