/*
 * Receives the outcome of a reject request from the view model: success with the response, failure
 * with the server's error model, or any other throwable. Every hook defaults to doing nothing.
 */
package com.evdelia.mobiquityc2coperationsdk.pendingtransaction

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityApproveRejectErrorModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityBaseApproveRejectpaymentResponse

interface PendingtransactionRejectFlowCallBack {
    fun onRejectSccuess(mobiquityBaseApproveRejectpaymentResponse: MobiquityBaseApproveRejectpaymentResponse) {
        // @todo override this method
    }

    fun onRejectFailed(mobErrApproveRejectErrorModel: MobiquityApproveRejectErrorModel) {
        // @todo override this method
    }

    fun onRejectError(throwable: Throwable) {
        // @todo override this method
    }
}
