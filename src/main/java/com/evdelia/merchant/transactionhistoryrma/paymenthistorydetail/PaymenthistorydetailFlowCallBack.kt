package com.evdelia.merchant.transactionhistoryrma.paymenthistorydetail

import com.evdelia.merchant.transactionhistoryrma.paymenthistorydetail.model.PaymenthistorydetailErrorModel
import com.evdelia.merchant.transactionhistoryrma.paymenthistorydetail.model.PaymenthistorydetailUiModel

/**
 * This callback will be used for notifying the success/failure of API calls
 */
interface PaymenthistorydetailFlowCallBack {

    /** This function will be called in case of API success
     * @param paymenthistoryDetailModel contains all params returned in success case
     */
    fun onApiSuccess(paymenthistoryDetailModel: PaymenthistorydetailUiModel)

    /** This function will be called in case of API failure
     * @param paymenthistoryDetailErrorModel contains error information
     */
    fun onApiFailed(paymenthistoryDetailErrorModel: PaymenthistorydetailErrorModel)

    /** This function will be called in case of API throw exception
     * @param error contains exception
     */
    fun onApiThrowable(error: Throwable)
}
