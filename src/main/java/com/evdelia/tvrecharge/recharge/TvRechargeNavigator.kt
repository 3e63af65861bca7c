/*
 * Relays each outcome from the view model to the host callbacks held on TvRechargeSDK. It covers
 * five flows: recharge, fees, browse plan, operator list and TV operator validation. Each flow has
 * three outcomes: success, failure with a response model, or error with a Throwable. Every method
 * makes one call and reads the callback from the SDK at call time, so replacing a callback on the
 * SDK affects later calls.
 */
package com.evdelia.tvrecharge.recharge

import com.evdelia.tvrecharge.TvRechargeSDK
import com.evdelia.tvrecharge.recharge.model.OperatorResponse
import com.evdelia.tvrecharge.recharge.model.RechargeErrorUiModel
import com.evdelia.tvrecharge.recharge.model.RechargeSuccessUiModel
import com.evdelia.tvrecharge.recharge.model.RechargefeesResponse
import com.evdelia.tvrecharge.recharge.model.TVValidaterResponse
import com.evdelia.tvrecharge.recharge.model.test.ServiceResponse

class TvRechargeNavigator(private val managebankaccountSDK: TvRechargeSDK) {

    fun onRechargeSuccess(rechargeResponse : RechargeSuccessUiModel){
        managebankaccountSDK.rechargeFlowCallBack.onRechargeSuccess(rechargeResponse)
    }

    /**
     * "Error" carries a Throwable from the request itself. "Failure" carries a returned response
     * model describing an unsuccessful status.
     */
    fun onRechargeError(throwable: Throwable) {
        managebankaccountSDK.rechargeFlowCallBack.onRechargeError(throwable)
    }

    fun onRechargeFailure(rechargeResponse: RechargeErrorUiModel) {
        managebankaccountSDK.rechargeFlowCallBack.onRechargeFailure(rechargeResponse)
    }

    /**
     * Fee outcomes go to getBillFeesFlowCallBack, which is separate from the recharge callback,
     * even though both failure cases use RechargeErrorUiModel.
     */
    fun onGetFeesSuccess(getFeesResponse : RechargefeesResponse){
        managebankaccountSDK.getBillFeesFlowCallBack.onGetFeesSuccess(getFeesResponse)
    }

    fun onGetFeesError(throwable: Throwable) {
        managebankaccountSDK.getBillFeesFlowCallBack.onGetFeesError(throwable)
    }

    fun onGetFeesFailure(getFeesResponse: RechargeErrorUiModel) {
        managebankaccountSDK.getBillFeesFlowCallBack.onGetFeesFailure(getFeesResponse)
    }

    /**
     * The body is empty, so browse-plan successes are not forwarded to browsePlanFlowCallBack;
     * only its errors and failures are.
     */
    fun onBrowsePlanSuccess(browseplanResponse : ServiceResponse){

    }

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

    fun onOperatorFailure(operatorResponse: OperatorResponse) {
        managebankaccountSDK.operatorsCallBack.onOperatorsFailure(operatorResponse)
    }

    /**
     * Validation results go to operatorsValidatorCallBack, not operatorsCallBack, even though the
     * parameter is named operatorResponse.
     */
    fun onTVValidatorSuccess(operatorResponse: TVValidaterResponse) {
        managebankaccountSDK.operatorsValidatorCallBack.onOperatorsValidatorSuccess(operatorResponse)
    }

    fun onTVValidatorError(throwable: Throwable) {
        managebankaccountSDK.operatorsValidatorCallBack.onOperatorsValidatorError(throwable)
    }

    fun onTVValidatorFailure(operatorResponse: TVValidaterResponse) {
        managebankaccountSDK.operatorsValidatorCallBack.onOperatorsValidatorFailure(operatorResponse)
    }
}
