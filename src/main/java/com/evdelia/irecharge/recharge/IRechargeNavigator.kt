/*
 * Relays the outcomes of recharge, fee, browse-plan, operator and internet-validation requests to
 * the matching callback object on the injected IRechargeSDK. Each method reads its callback
 * property from the SDK at call time and passes the payload through unchanged. Every flow except
 * browse-plan success has three outcomes: success, error and failure. Error always carries a
 * Throwable, while success and failure carry response models.
 */
package com.evdelia.irecharge.recharge

import com.evdelia.irecharge.IRechargeSDK
import com.evdelia.irecharge.recharge.model.InternetValidaterResponse
import com.evdelia.irecharge.recharge.model.OperatorResponse
import com.evdelia.irecharge.recharge.model.RechargeErrorUiModel
import com.evdelia.irecharge.recharge.model.RechargeSuccessUiModel
import com.evdelia.irecharge.recharge.model.RechargefeesResponse
import com.evdelia.irecharge.recharge.model.test.ServiceResponse

class IRechargeNavigator(private val managebankaccountSDK: IRechargeSDK) {
    /**
     * Recharge outcomes go to rechargeFlowCallBack. Failure carries a RechargeErrorUiModel, not a
     * Throwable.
     */
    fun onRechargeSuccess(rechargeResponse: RechargeSuccessUiModel) {
        managebankaccountSDK.rechargeFlowCallBack.onRechargeSuccess (rechargeResponse)
    }

    fun onRechargeError(throwable: Throwable) {
        managebankaccountSDK.rechargeFlowCallBack.onRechargeError (throwable)
    }

    fun onRechargeFailure (rechargeResponse: RechargeErrorUiModel) {
        managebankaccountSDK.rechargeFlowCallBack.onRechargeFailure(rechargeResponse)
    }

    /**
     * Fee outcomes go to getBillFeesFlowCallBack. A fee failure uses RechargeErrorUiModel, the
     * same type as a recharge failure.
     */
    fun onGetFeesSuccess(getFeesResponse: RechargefeesResponse) {
        managebankaccountSDK.getBillFeesFlowCallBack.onGetFeesSuccess (getFeesResponse)
    }

    fun onGetFeesError(throwable: Throwable) {
        managebankaccountSDK.getBillFeesFlowCallBack.onGetFeesError (throwable)
    }

    fun onGetFeesFailure (getFeesResponse: RechargeErrorUiModel) {
        managebankaccountSDK.getBillFeesFlowCallBack.onGetFeesFailure(getFeesResponse)
    }

    /**
     * Browse-plan error and failure go to browsePlanFlowCallBack, and the failure carries the raw
     * ServiceResponse.
     */
    fun onBrowsePlanError(throwable: Throwable) {
        managebankaccountSDK.browsePlanFlowCallBack.onBrowsePlanError (throwable)
    }
    fun onBrowsePlanFailure (browseplanResponse: ServiceResponse) {
        managebankaccountSDK.browsePlanFlowCallBack.onBrowsePlanFailure(browseplanResponse)
    }

    /**
     * Operator success and failure both carry an OperatorResponse, so the receiving callback tells
     * them apart by which method is called, not by the payload type.
     */
    fun onOperatorSuccess(operatorResponse: OperatorResponse) {
        managebankaccountSDK.operatorsCallBack.onOperatorsSuccess (operatorResponse)
    }
    fun onOperatorError(throwable: Throwable) {
        managebankaccountSDK.operatorsCallBack.onOperatorsError (throwable)
    }
    fun onOperatorFailure (operatorResponse: OperatorResponse) {
        managebankaccountSDK.operatorsCallBack.onOperatorsFailure(operatorResponse)
    }

    /**
     * Internet validation results go to operatorsValidatorCallBack, again with one response type
     * for both success and failure.
     */
    fun onInternetValidatorSuccess(operatorResponse: InternetValidaterResponse) {
        managebankaccountSDK.operatorsValidatorCallBack.onOperatorsValidatorSuccess(operatorResponse)
    }
    fun onInternetValidatorError(throwable: Throwable) {
        managebankaccountSDK.operatorsValidatorCallBack.onOperatorsValidatorError(throwable)
    }
    fun onInternetValidatorFailure (operatorResponse: InternetValidaterResponse) {
        managebankaccountSDK.operatorsValidatorCallBack.onOperatorsValidatorFailure(operatorResponse)
    }

    fun onBrowsePlanSuccess(browseplanResponse: ServiceResponse) {
    }
}
