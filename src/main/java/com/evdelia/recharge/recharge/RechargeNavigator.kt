/*
 * Routes recharge, fee, browse-plan and operator outcomes from the view model to the matching
 * callback objects held on the RechargeSDK. Each method reads its callback property at call time,
 * so a callback replaced on the SDK is used for the next result. Success, failure and error each
 * map to the callback method of the same kind, apart from browse-plan success.
 */
package com.evdelia.recharge.recharge

import com.evdelia.recharge.RechargeSDK
import com.evdelia.recharge.recharge.model.OperatorResponse
import com.evdelia.recharge.recharge.model.RechargeErrorUiModel
import com.evdelia.recharge.recharge.model.RechargeSuccessUiModel
import com.evdelia.recharge.recharge.model.RechargefeesResponse
import com.evdelia.recharge.recharge.model.test.ServiceResponse

class RechargeNavigator(private val managebankaccountSDK: RechargeSDK) {

    fun onRechargeSuccess(rechargeResponse: RechargeSuccessUiModel) {
        managebankaccountSDK.rechargeFlowCallBack.onRechargeSuccess(rechargeResponse)
    }

    fun onRechargeError(throwable: Throwable) {
        managebankaccountSDK.rechargeFlowCallBack.onRechargeError(throwable)
    }

    fun onRechargeFailure(rechargeResponse: RechargeErrorUiModel) {
        managebankaccountSDK.rechargeFlowCallBack.onRechargeFailure(rechargeResponse)
    }

    /**
     * Fee results go to getBillFeesFlowCallBack, not to rechargeFlowCallBack.
     */
    fun onGetFeesSuccess(getFeesResponse: RechargefeesResponse) {
        managebankaccountSDK.getBillFeesFlowCallBack.onGetFeesSuccess(getFeesResponse)
    }

    fun onGetFeesError(throwable: Throwable) {
        managebankaccountSDK.getBillFeesFlowCallBack.onGetFeesError(throwable)
    }

    fun onGetFeesFailure(getFeesResponse: RechargeErrorUiModel) {
        managebankaccountSDK.getBillFeesFlowCallBack.onGetFeesFailure(getFeesResponse)
    }
    fun onBrowsePlanSuccess(browseplanResponse: ServiceResponse) {
        // Browse plan success is not forwarded to any callback.
    }

    /**
     * Browse-plan error and failure still reach browsePlanFlowCallBack even though success is not
     * passed on.
     */
    fun onBrowsePlanError(throwable: Throwable) {
        managebankaccountSDK.browsePlanFlowCallBack.onBrowsePlanError(throwable)
    }

    fun onBrowsePlanFailure(browseplanResponse: ServiceResponse) {
        managebankaccountSDK.browsePlanFlowCallBack.onBrowsePlanFailure(browseplanResponse)
    }

    fun onOperatorSuccess(operatorResponse: OperatorResponse) {
        managebankaccountSDK.operatorsCallBack.onOperatorsSuccess(operatorResponse)
    }

    fun onOperatorError(throwable: Throwable) {
        managebankaccountSDK.operatorsCallBack.onOperatorsError(throwable)
    }

    /**
     * Failure carries the same OperatorResponse type as success, so receivers can tell them apart
     * only by which method is called.
     */
    fun onOperatorFailure(operatorResponse: OperatorResponse) {
        managebankaccountSDK.operatorsCallBack.onOperatorsFailure(operatorResponse)
    }

}
