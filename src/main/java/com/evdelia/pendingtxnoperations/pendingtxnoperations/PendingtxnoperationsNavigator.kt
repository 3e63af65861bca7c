/*
 * Passes the results of approve and reject calls on to the callback held by
 * PendingtxnoperationsSDK, with one method for each outcome: success, failed or error. The
 * callback is looked up anew on every call, and the safe call means a result is silently dropped
 * while no callback is set.
 */
package com.evdelia.pendingtxnoperations.pendingtxnoperations

import com.evdelia.pendingtxnoperations.PendingtxnoperationsSDK
import com.evdelia.pendingtxnoperations.pendingtxnoperations.model.PendingtxnoperationsDataUiModel
import com.evdelia.pendingtxnoperations.pendingtxnoperations.model.PendingtxnoperationsErrorUiModel

/**
 * Forwards approve and reject results to the SDK's flow callback.
 *
 */
class PendingtxnoperationsNavigator(val pendingtxnoperationsSDK: PendingtxnoperationsSDK) {
    /**
     * Errors are passed on as raw throwables, unlike the ui models that success and failure pass
     * on.
     */
    fun onApproveApiError(throwable: Throwable) {
        pendingtxnoperationsSDK.getPendingtxnoperationsCallback()?.onApproveError(throwable)
    }

    /**
     * Success and failure forward the ui model unchanged to the callback's matching method.
     */
    fun onApproveApiSuccess(mobiquityBaseApproveRejectpaymentResponse: PendingtxnoperationsDataUiModel) {
        pendingtxnoperationsSDK.getPendingtxnoperationsCallback()?.onApproveSccuess(
            mobiquityBaseApproveRejectpaymentResponse
        )
    }

    fun onApproveApiFailed(mobErrApproveRejectErrorModel: PendingtxnoperationsErrorUiModel) {
        pendingtxnoperationsSDK.getPendingtxnoperationsCallback()?.onApproveFailed(
            mobErrApproveRejectErrorModel
        )
    }

    /**
     * The reject methods mirror the approve ones but reach the callback's reject methods.
     */
    fun onRejectApiError(throwable: Throwable) {
        pendingtxnoperationsSDK.getPendingtxnoperationsCallback()?.onRejectError(throwable)
    }

    fun onRejectApiSuccess(mobiquityBaseApproveRejectpaymentResponse: PendingtxnoperationsDataUiModel) {
        pendingtxnoperationsSDK.getPendingtxnoperationsCallback()?.onRejectSccuess(
            mobiquityBaseApproveRejectpaymentResponse
        )
    }

    fun onRejectApiFailed(mobErrApproveRejectErrorModel: PendingtxnoperationsErrorUiModel) {
        pendingtxnoperationsSDK.getPendingtxnoperationsCallback()?.onRejectFailed(
            mobErrApproveRejectErrorModel
        )
    }

}
