package com.evdelia.mobiquitycashout.pendingtransaction

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityApproveRejectErrorModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityBaseApproveRejectpaymentResponse

/**
 * PendingtransactionApproveFlowCallBack
 *
 */
interface PendingtransactionApproveFlowCallBack {

    /**
     * This method is invoked when the approve PendingtransactionApprove request completes successfully.
     *
     * @param mobiquityBaseApproveRejectpaymentResponse
     * the response object received on successful `PendingTransactionApprove`
     */
    fun onApproveSccuess(mobiquityBaseApproveRejectpaymentResponse: MobiquityBaseApproveRejectpaymentResponse) {}

    /**
     * This method is invoked when approve PendingtransactionApprove request fails with an error response.
     *
     * @param mobErrApproveRejectErrorModel
     * the error response object received on failure of `PendingTransactionApprove`
     */
    fun onApproveFailed(mobErrApproveRejectErrorModel: MobiquityApproveRejectErrorModel) {}

    /**
     * This method is invoked when approve PendingtransactionApprove request fails with an error.
     *
     * @param throwable
     * the error raised on failure of `PendingTransactionApprove`
     */
    fun onApproveError(throwable: Throwable) {}
}
