package com.evdelia.mobiquitycashout.pendingtransaction

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityApproveRejectErrorModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityBaseApproveRejectpaymentResponse

/**
 * Mobiquity PendingtransactionPendingTransactionReject API flow callback.
 *
 */
interface PendingtransactionRejectFlowCallBack {

    /**
     * This method is invoked when the reject PendingtransactionReject request completes successfully.
     *
     * @param mobiquityBaseApproveRejectpaymentResponse
     * the response object received on successful `PendingTransactionReject`
     */
    fun onRejectSccuess(mobiquityBaseApproveRejectpaymentResponse: MobiquityBaseApproveRejectpaymentResponse) {}

    /**
     * This method is invoked when reject PendingtransactionReject request fails with an error response.
     *
     * @param mobErrApproveRejectErrorModel
     * the error response object received on failure of `PendingTransactionReject`
     */
    fun onRejectFailed(mobErrApproveRejectErrorModel: MobiquityApproveRejectErrorModel) {}

    /**
     * This method is invoked when reject PendingtransactionReject request fails with an error.
     *
     * @param throwable
     * the error raised on failure of `PendingTransactionReject`
     */
    fun onRejectError(throwable: Throwable) {}
}
