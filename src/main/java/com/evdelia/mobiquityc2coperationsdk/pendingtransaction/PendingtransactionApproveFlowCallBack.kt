/*
 * Lets a caller learn how an approve request ended: a success response, an error model from the
 * server, or a thrown failure. Each method has an empty default body, so an implementer overrides
 * only the cases it needs.
 */
package com.evdelia.mobiquityc2coperationsdk.pendingtransaction

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityApproveRejectErrorModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityBaseApproveRejectpaymentResponse

interface PendingtransactionApproveFlowCallBack {

    fun onApproveSccuess(mobiquityBaseApproveRejectpaymentResponse: MobiquityBaseApproveRejectpaymentResponse) {}

    fun onApproveFailed(mobErrApproveRejectErrorModel: MobiquityApproveRejectErrorModel) {}

    fun onApproveError(throwable: Throwable) {}
}
