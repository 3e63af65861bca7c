/*
 * Forwards the outcome of each bill payment operation to callback objects held by the SDK.
 * Payment, fee and biller data results each go to their own callback. Every operation has separate
 * success, failure and error methods; failure carries a response and error carries a Throwable.
 * Nothing is stored here, and each call reads the callback from the SDK at call time.
 */
package com.evdelia.billpay.billpay

import com.evdelia.billpay.BillpaySDK
import com.evdelia.billpay.billpay.model.BillpayResponse
import com.evdelia.billpay.billpay.model.BillpayfeesResponse
import com.evdelia.billpay.billpay.model.parser.BillerResponse

class BillpayNavigator(private val billpaySDK: BillpaySDK) {

    /**
     * Despite the bank list naming, these three methods report to the bill payment callback.
     */
    fun onFetchBankListSuccess(fetchbanklistResponse: BillpayResponse) {
        billpaySDK.billpayFlowCallBack.onBillPaymentSuccess(fetchbanklistResponse)
    }

    fun onFetchBankListError(throwable: Throwable) {
        billpaySDK.billpayFlowCallBack.onBillPaymentError(throwable)
    }

    fun onFetchBankListFailure(fetchbanklistResponse: BillpayResponse) {
        billpaySDK.billpayFlowCallBack.onBillPaymentFailure(fetchbanklistResponse)
    }

    fun onGetFeesSuccess(getFeesResponse: BillpayfeesResponse) {
        billpaySDK.getBillFeesFlowCallBack.onGetFeesSuccess(getFeesResponse)
    }

    fun onGetFeesError(throwable: Throwable) {
        billpaySDK.getBillFeesFlowCallBack.onGetFeesError(throwable)
    }

    fun onGetFeesFailure(getFeesResponse: BillpayfeesResponse) {
        billpaySDK.getBillFeesFlowCallBack.onGetFeesFailure(getFeesResponse)
    }

    fun onGetBillerDataSuccess(getBillerDataResponse: BillerResponse) {
        billpaySDK.getBillpayBillerDataCallBack.onGetBillerDataSuccess(getBillerDataResponse)
    }

    fun onGetBillerDataError(throwable: Throwable) {
        billpaySDK.getBillpayBillerDataCallBack.onGetBillerDataError(throwable)
    }

    fun onGetBillerDataFailure(getBillerDataResponse: BillerResponse) {
        billpaySDK.getBillpayBillerDataCallBack.onGetBillerDataFailure(getBillerDataResponse)
    }

}
