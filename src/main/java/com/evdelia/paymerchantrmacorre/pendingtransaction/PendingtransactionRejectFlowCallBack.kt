package com.evdelia.paymerchantrmacorre.pendingtransaction

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityApproveRejectErrorModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityBaseApproveRejectpaymentResponse

/**
 * Interface for callback methods for reject case.
 *
 */

interface PendingtransactionRejectFlowCallBack{


    /**
     * Called when the API gives success response.
     *
     * @param mobiquityBaseApproveRejectpaymentResponse the API response object
     */
    fun onRejectSccuess( mobiquityBaseApproveRejectpaymentResponse: MobiquityBaseApproveRejectpaymentResponse){

    }


    /**
     * Called when reject pending transaction fails with a response
     *
     * @param mobErrApproveRejectErrorModel      the error response object
     */
    fun onRejectFailed(mobErrApproveRejectErrorModel: MobiquityApproveRejectErrorModel){
    }


    /**
     * Called if there is a error scenario like network error.
     *
     * @param throwable the error that represents what went wrong
     */
    fun onRejectError(throwable: Throwable){
    }
}
