/*
 * Builds recharge and fee request bodies from the caller's inputs, values configured on the
 * RechargeSDK instance, and the signed-in user's data from PlatformDataManager, then sends them
 * through RechargeApiClient. recharge and getfees set up the same receiver and receiver-details
 * objects. recharge attaches a sender that carries the PIN, while getfees attaches a transactor
 * plus extra service codes. Plan and operator lookups only forward the SDK's configured query
 * maps, and every method returns the API service's Observable to its caller.
 */
package com.evdelia.recharge.recharge

import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSBankPaymentInstrument
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSPaymentInstrument
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSWalletPaymentInstrument
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.recharge.RechargeSDK
import com.evdelia.recharge.data.RechargeEndpointConstants
import com.evdelia.recharge.data.remote.RechargeApiClient
import com.evdelia.recharge.recharge.model.OperatorResponse
import com.evdelia.recharge.recharge.model.RechargeRequest
import com.evdelia.recharge.recharge.model.RechargeResponse
import com.evdelia.recharge.recharge.model.RechargeTransactor
import com.evdelia.recharge.recharge.model.RechargefeeRequest
import com.evdelia.recharge.recharge.model.RechargefeesResponse
import com.evdelia.recharge.recharge.model.RechargereceiverDetailsDao
import com.evdelia.recharge.recharge.model.RechargereceiverPartnerData
import com.evdelia.recharge.recharge.model.RechargereceiverReceiver
import com.evdelia.recharge.recharge.model.RechargereceiverSender
import com.evdelia.recharge.recharge.model.test.ServiceResponse
import io.reactivex.Observable

class RechargeDataSource(private val rechargeSDK: RechargeSDK) {

    /**
     * Writes amount into the caller's instrument before adding it to the sender's list, so the
     * instrument passed in is changed. The sender is the signed-in user, identified by mobile
     * number with a role from CoreSDK, and it carries the PIN. The receiver is identified by
     * operatorId, and dao holds the target mobileNumber.
     */
    fun recharge(amount: String,pin : String,
                 remarks : String,mobileNumber: String,operatorId : String, instrument : OMSPaymentInstrument)
            : Observable<RechargeResponse> {
        val request = RechargeRequest()
        val data = RechargereceiverPartnerData()
        val sender = RechargereceiverSender()
        val dao = RechargereceiverDetailsDao()
        val receiver= RechargereceiverReceiver()
        receiver.productId = getInstrumentProductId(instrument)
        receiver.idValue = operatorId
        receiver.idType = rechargeSDK.receiverIdType
        dao.idType=rechargeSDK.rechargeReceiverIdType
        dao.idValue=mobileNumber
        dao.userRole=rechargeSDK.rechargeUserRole
        instrument.amount = amount
        sender.paymentInstruments.add(instrument)
        sender.idType = rechargeSDK.senderIdType
        sender.idValue=PlatformDataManager.getMoneyUserInfo().userMobileNumber
        sender.mpin = pin
        sender.userRole=CoreSDK.getInstance().userRole

        // Copies every configured partner param into the request's partner data; an empty map
        // leaves it with none.
        for ((key, value) in rechargeSDK.partnerAdditionalParams) {
            data.setAdditionalParams(key, value)
        }

        if(operatorId=="9877223355"){
            data.setAdditionalParams("operatorId","NCELL")
        }
        request.run { bearerCode=rechargeSDK.bearerCode
            currency=rechargeSDK.currency
            externalReferenceId=rechargeSDK.externalReferenceId
            initiator=rechargeSDK.initiator
            language=PlatformDataManager.getMoneyUserInfo().userLocale
            partnerData=data
            setReceiver(receiver)
            // Qualified with request because inside run the bare name remarks resolves to the
            // function parameter, which shadows the receiver's property; unqualified, the
            // assignment would target the read-only parameter and not compile.
            request.remarks=remarks
            setSender(sender)
            source=rechargeSDK.source
            serviceFlowId=rechargeSDK.serviceFlowId
            rechargeReceiver=dao }
        return RechargeApiClient.apiClient.billpaymentRequest(getRechargeEndpoints(),request)

    }

    /**
     * Self-recharge goes to RECHARGE_SELF_CONTEXT_PATH and any other flow to
     * RECHARGE_CONTEXT_PATH; both paths are sent through the same billpaymentRequest call.
     */
    private fun getRechargeEndpoints() : String{
        return if(rechargeSDK.isRechargeSelfFlow){
            RechargeEndpointConstants.RECHARGE_SELF_CONTEXT_PATH
        }else{
            RechargeEndpointConstants.RECHARGE_CONTEXT_PATH
        }
    }

    /**
     * Shares the receiver and dao setup with recharge. It identifies the user through a
     * transactor, whose role comes from rechargeUserRole rather than CoreSDK, and it adds
     * transactionAmount, serviceCode and requestedServiceCode. It also writes amount into the
     * caller's instrument.
     */
    fun getfees(amount: String,pin : String,
                 remarks : String,mobileNumber: String,operatorId : String, instrument : OMSPaymentInstrument)
            : Observable<RechargefeesResponse> {
        val request = RechargefeeRequest()
        val data = RechargereceiverPartnerData()
        val sender = RechargereceiverSender()
        val transactor = RechargeTransactor()
        val dao = RechargereceiverDetailsDao()
        val receiver= RechargereceiverReceiver()
        dao.idType=rechargeSDK.rechargeReceiverIdType
        dao.idValue=mobileNumber
        dao.userRole=rechargeSDK.rechargeUserRole

        receiver.productId = getInstrumentProductId(instrument)
        receiver.idValue = operatorId
        receiver.idType = rechargeSDK.receiverIdType
        instrument.amount = amount
        transactor.idType = rechargeSDK.senderIdType
        transactor.idValue=PlatformDataManager.getMoneyUserInfo().userMobileNumber
        transactor.productId = getInstrumentProductId(instrument)
        transactor.userRole=rechargeSDK.rechargeUserRole

        for ((key, value) in rechargeSDK.partnerAdditionalParams) {
            data.setAdditionalParams(key, value)
        }

        request.run { bearerCode=rechargeSDK.bearerCode
            currency=rechargeSDK.currency
            externalReferenceId=rechargeSDK.externalReferenceId
            // The fee call uses initiatorGetFee where recharge uses initiator.
            initiator=rechargeSDK.initiatorGetFee
            language=PlatformDataManager.getMoneyUserInfo().userLocale
            partnerData=data
            setReceiver(receiver)
            request.remarks=remarks
            setTransactor(transactor)
            transactionAmount = amount
            serviceFlowId=rechargeSDK.serviceFlowId
            rechargeReceiver=dao
            serviceCode=rechargeSDK.serviceCode
            source=rechargeSDK.source
            requestedServiceCode=rechargeSDK.requestedServiceCode}

        return RechargeApiClient.apiClient.getFees(RechargeEndpointConstants.RECHARGE_GET_FEES_CONTEXT_PATH,request)

    }

    /**
     * Sends the SDK's browsePlanExtraParam map unchanged as the query string, so the request
     * depends only on that configuration.
     */
    fun getBrowsePlans() : Observable<ServiceResponse> {

        return RechargeApiClient.apiClient.browsePlanRequest(RechargeEndpointConstants.BROWSEPLAN_CONTEXT_PATH,
                rechargeSDK.browsePlanExtraParam);

    }

    /**
     * Works like getBrowsePlans, with operatorsExtraParam as the query map.
     */
    fun getOperators() : Observable<OperatorResponse> {
        return RechargeApiClient.apiClient.getOperatorsRequest(RechargeEndpointConstants.OPERATORS_CONTEXT_PATH,
            rechargeSDK.operatorsExtraParam);
    }



    /**
     * A wallet instrument yields its productId and a bank instrument its instrumentId; any other
     * instrument type yields null. The !! throws NullPointerException when the chosen field is
     * null, so a wallet without a productId aborts building the request.
     */
    fun getInstrumentProductId(instrument: OMSPaymentInstrument): String? {
        var productID: String? = null
        if (instrument is OMSWalletPaymentInstrument) {
            productID = instrument.productId!!
        }
        if (instrument is OMSBankPaymentInstrument) {
            productID = instrument.instrumentId!!
        }
        return productID
    }






}
