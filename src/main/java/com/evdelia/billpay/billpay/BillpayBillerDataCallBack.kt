/*
 * Receives the biller-list result: success and failure both get the parsed BillerResponse, and
 * error gets the throwable.
 */
package com.evdelia.billpay.billpay

import com.evdelia.billpay.billpay.model.parser.BillerResponse

interface BillpayBillerDataCallBack {
    fun onGetBillerDataSuccess(getBillerDataResponse: BillerResponse)
    fun onGetBillerDataFailure(getBillerDataResponse: BillerResponse)
    fun onGetBillerDataError(throwable: Throwable)
}
