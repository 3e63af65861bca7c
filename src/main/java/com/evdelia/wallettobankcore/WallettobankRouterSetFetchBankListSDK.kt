/*
 * A bank-list fetch callback whose success, failure and error handlers all have empty bodies.
 * Every fetch result is therefore dropped, and a throwable passed to the error handler is neither
 * logged nor rethrown.
 */
package com.evdelia.wallettobankcore

import com.evdelia.managebankaccountrma.fetchbanklist.FetchbanklistFlowCallBack
import com.evdelia.managebankaccountrma.fetchbanklist.model.InstrumentTypeErrorModel
import com.evdelia.managebankaccountrma.fetchbanklist.model.InstrumentTypeUIModel

class WallettobankRouterSetFetchBankListSDK : FetchbanklistFlowCallBack {
    override fun onFetchBankListSuccess(fetchbanklistResponse: InstrumentTypeUIModel) {

    }

    override fun onFetchBankListFailure(instrumentTypeErrorModel: InstrumentTypeErrorModel) {
    }

    override fun onFetchBankListError(throwable: Throwable) {

    }

}
