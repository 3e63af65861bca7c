/*
 * Callback contract for fee lookups: success, failure response, or thrown error.
 */
package com.evdelia.billpay.billpay

import com.evdelia.billpay.billpay.model.BillpayfeesResponse

interface BillpaygetfeeCallBack {

    fun onGetFeesSuccess(getFeesResponse: BillpayfeesResponse)

    fun onGetFeesFailure(getFeesResponse: BillpayfeesResponse)

    fun onGetFeesError(throwable: Throwable)
}
