/*
 * Callback contract for the mobile banking verification flow; onApiFailed accepts null so that
 * failures without a parsed response can still be reported.
 */
package com.evdelia.mobiquity.banktowallet.mBankingVerification

import com.evdelia.mobiquity.banktowallet.mBankingVerification.model.MobileBankingResponsePojo

interface GetMobileBankingFlowCallBack {

    fun onApiSuccess(getCountersResponse:MobileBankingResponsePojo)

    fun onApiCalled()

    fun onApiFailed(getCountersResponse:MobileBankingResponsePojo?)

}
