/*
 * Lets the host receive the result of the bank-list flow. A request can end in success with a UI
 * model, an error Throwable, or a failure carrying an error model.
 */
package com.evdelia.managebankaccountrma.fetchbanklist

import com.evdelia.managebankaccountrma.fetchbanklist.model.InstrumentTypeErrorModel
import com.evdelia.managebankaccountrma.fetchbanklist.model.InstrumentTypeUIModel

interface FetchbanklistFlowCallBack {
    fun onFetchBankListSuccess(fetchbanklistResponse: InstrumentTypeUIModel)
    fun onFetchBankListError(throwable: Throwable)
    fun onFetchBankListFailure(instrumentTypeErrorModel: InstrumentTypeErrorModel)
}
