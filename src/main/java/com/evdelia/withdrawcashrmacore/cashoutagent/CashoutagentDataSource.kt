package com.evdelia.withdrawcashrmacore.cashoutagent

import com.evdelia.withdrawcashrmacore.WithdrawCashRmaSDK
import com.evdelia.withdrawcashrmacore.cashoutagent.model.CashoutAgentFeesRequest
import com.evdelia.withdrawcashrmacore.cashoutagent.model.CashoutAgentFeesResponse
import com.evdelia.withdrawcashrmacore.cashoutagent.model.CashoutAgentRmaRequest
import com.evdelia.withdrawcashrmacore.cashoutagent.model.CashoutAgentRmaResponse
import com.evdelia.withdrawcashrmacore.cashoutagent.model.CashoutAgentTransactorModel
import com.evdelia.withdrawcashrmacore.cashoutagent.model.CashoutAgentWithdrawerModel
import com.evdelia.withdrawcashrmacore.data.WithdrawcashEndpointConstants
import com.evdelia.withdrawcashrmacore.data.remote.WithdrawcashApiClient

import io.reactivex.Observable

class CashoutagentDataSource(withdrawCashRmaSDK: WithdrawCashRmaSDK) {
    private val cashoutAgentRmaSDK: WithdrawCashRmaSDK = withdrawCashRmaSDK
    fun callGetFeesForCashoutAgent(mobilenumber: String, amount: String): Observable<CashoutAgentFeesResponse> {

        val cashoutAgentFeesRequest = CashoutAgentFeesRequest()
        cashoutAgentFeesRequest.requestedServiceCode = cashoutAgentRmaSDK.getRequestedServiceCode()
        cashoutAgentFeesRequest.serviceCode = cashoutAgentRmaSDK.getGetFeesType()
        cashoutAgentFeesRequest.transactorModel = getTransactorModel(mobilenumber)
        cashoutAgentFeesRequest.withdrawerModel = getWithdrawerModel()
        cashoutAgentFeesRequest.transactionAmount = amount
        cashoutAgentFeesRequest.bearerCode = cashoutAgentRmaSDK.getBearerCode()
        cashoutAgentFeesRequest.currency = cashoutAgentRmaSDK.getProviderId()
        cashoutAgentFeesRequest.initiator = cashoutAgentRmaSDK.getInitiator()
        cashoutAgentFeesRequest.language = cashoutAgentRmaSDK.getLanguage()

        val map = cashoutAgentRmaSDK.cashoutAgentGetFeesExtraParam

        val set = map.entries
        val iterator = set.iterator()

        while (iterator.hasNext()) {

            val mapEntry = iterator.next()

            cashoutAgentFeesRequest.setAdditionalParams(mapEntry.key, mapEntry.value)

        }


        return WithdrawcashApiClient.getApiClient()
                .getFeesForCashoutAgent(WithdrawcashEndpointConstants.CASHOUT_AGENT_GETFEES_CONTEXT_PATH, cashoutAgentFeesRequest)

    }
    fun callCashoutAgentAPI(mobilenumber: String, pin: String, amount: String):Observable<CashoutAgentRmaResponse> {


        val cashoutAgentRmaRequest = CashoutAgentRmaRequest()
        cashoutAgentRmaRequest.bearerCode = cashoutAgentRmaSDK.getBearerCode()
        cashoutAgentRmaRequest.transactionAmount = amount
        cashoutAgentRmaRequest.currency = cashoutAgentRmaSDK.getProviderId()
        cashoutAgentRmaRequest.serviceCode = cashoutAgentRmaSDK.getServiceCode()
        cashoutAgentRmaRequest.initiator = cashoutAgentRmaSDK.getInitiator()
        cashoutAgentRmaRequest.language = cashoutAgentRmaSDK.getLanguage()
        cashoutAgentRmaRequest.withdrawerModel = getWithdrawerModel(pin)
        cashoutAgentRmaRequest.transactorModel = getTransactorModel(mobilenumber)
        cashoutAgentRmaRequest.remarks = cashoutAgentRmaSDK.getRemarks()

        val map = cashoutAgentRmaSDK.cashoutAgentrmaExtraParam

        val set = map.entries
        val iterator = set.iterator()

        while (iterator.hasNext()) {

            val mapEntry = iterator.next()

            cashoutAgentRmaRequest.setAdditionalParams(mapEntry.key, mapEntry.value)


        }
        return WithdrawcashApiClient.getApiClient()
                .cashoutFromAgent(WithdrawcashEndpointConstants.CASHOUT_AGENT_CONTEXT_PATH, cashoutAgentRmaRequest)


    }

    fun getWithdrawerModel(pin: String? = null): CashoutAgentWithdrawerModel {

        val cashoutAgentWithdrawerModel = CashoutAgentWithdrawerModel()
        cashoutAgentWithdrawerModel.idType = "mobileNumber"
        cashoutAgentWithdrawerModel.idValue = cashoutAgentRmaSDK.getWithdrawerMobileNumber()
        cashoutAgentWithdrawerModel.mpin = pin
        cashoutAgentWithdrawerModel.productId = cashoutAgentRmaSDK.getCoutProductId()

        return cashoutAgentWithdrawerModel
    }

    fun getTransactorModel(mobilenumber: String): CashoutAgentTransactorModel {

        val cashoutAgentTransactorModel = CashoutAgentTransactorModel()


        cashoutAgentTransactorModel.mpin = ""
        cashoutAgentTransactorModel.idValue = mobilenumber
        cashoutAgentTransactorModel.idType = cashoutAgentRmaSDK.getIdType()
        cashoutAgentTransactorModel.productId = cashoutAgentRmaSDK.getCoutProductId()

        return cashoutAgentTransactorModel

    }
}
