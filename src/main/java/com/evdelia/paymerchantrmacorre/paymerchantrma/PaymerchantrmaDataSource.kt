/*
 * Builds the request bodies for the get-fees and pay-merchant calls from values held on
 * PaymerchantrmaSDK and CoreSDK. Each request is then passed to PaymerchantrmaApiClient with its
 * matching endpoint path. Both builders use getSenderModel and getReceiverModel, so sender and
 * receiver fields are filled the same way in each request. The class keeps no state besides the
 * SDK reference, and a new request object is made on every call.
 */
package com.evdelia.paymerchantrmacorre.paymerchantrma

import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSPaymentInstrument
import com.evdelia.paymerchantrmacorre.PaymerchantrmaSDK
import com.evdelia.paymerchantrmacorre.data.PaymerchantrmaEndpointConstants
import com.evdelia.paymerchantrmacorre.data.remote.PaymerchantrmaApiClient
import com.evdelia.paymerchantrmacorre.paymerchantrma.model.PaymerchantPartnerData
import com.evdelia.paymerchantrmacorre.paymerchantrma.model.PaymerchantReceiverModel
import com.evdelia.paymerchantrmacorre.paymerchantrma.model.PaymerchantSenderModel
import com.evdelia.paymerchantrmacorre.paymerchantrma.model.PaymerchantrmaFeesRequest
import com.evdelia.paymerchantrmacorre.paymerchantrma.model.PaymerchantrmaFeesResponse
import com.evdelia.paymerchantrmacorre.paymerchantrma.model.PaymerchantrmaRequest
import com.evdelia.paymerchantrmacorre.paymerchantrma.model.PaymerchantrmaResponse
import io.reactivex.Observable

class PaymerchantrmaDataSource(private val paymerchantrmaSDK: PaymerchantrmaSDK) {

    /**
     * Unlike callPayMerchantAPI, this sends no PIN, so the sender's mpin stays null. It sets
     * requestedServiceCode and serviceCode, but not remarks or serviceFlowId.
     */
    fun callGetFeesForPayMerchant(mobilenumber: String, payInstrument: OMSPaymentInstrument):

            Observable<PaymerchantrmaFeesResponse> {

        var data = PaymerchantPartnerData()

        val request = PaymerchantrmaFeesRequest()
        request.requestedServiceCode = paymerchantrmaSDK.type
        request.serviceCode = paymerchantrmaSDK.getFeesType
        request.receiverModel= getReceiverModel(mobilenumber)
        request.senderModel=getSenderModel(payInstrumentModel = payInstrument)
        // bearerCode and source are both taken from CoreSDK's source value.
        request.bearerCode=CoreSDK.getInstance().source
        request.currency=paymerchantrmaSDK.providerId
        request.externalReferenceId=paymerchantrmaSDK.externalReferenceId
        request.initiator=paymerchantrmaSDK.initiator
        request.language=paymerchantrmaSDK.language
        request.source=CoreSDK.getInstance().source

        // Top-level extras come from paymerchantGetFeesExtraParam, not paymerchantrmaExtraParam,
        // while the partner map below is shared with the pay call.
        paymerchantrmaSDK.paymerchantGetFeesExtraParam.forEach {
            request.setAdditionalParams(it.key, it.value)
        }

        paymerchantrmaSDK.paymerchantPartnerExtraParam.forEach {

            data.setAdditionalParams(it.key, it.value)
        }

        // partnerData is always set; with an empty partner map it is a bare
        // PaymerchantPartnerData. With a map of {a=1}, it carries a=1 in both calls.
        request.partnerData=data

    // Posts the request to the get-fees path.
    return PaymerchantrmaApiClient.apiClient.getFeesForPaymerchant(PaymerchantrmaEndpointConstants.PAY_MERCHANT_GETFEES_CONTEXT_PATH,                request)

    }

//paymerchant api call
    fun callPayMerchantAPI(mobilenumber: String, pin: String, payInstrument: OMSPaymentInstrument):
            Observable<PaymerchantrmaResponse> {

        var data = PaymerchantPartnerData()

        val request = PaymerchantrmaRequest()
        request.bearerCode=CoreSDK.getInstance().source
        request.currency=paymerchantrmaSDK.providerId
        request.externalReferenceId=paymerchantrmaSDK.externalReferenceId
        request.initiator=paymerchantrmaSDK.initiator
        request.language=paymerchantrmaSDK.language
        request.remarks=paymerchantrmaSDK.remarks
        request.serviceFlowId=paymerchantrmaSDK.serviceFlowId
        // The entered PIN becomes the sender's mpin, and the typed mobile number becomes the
        // receiver id.
        request.senderModel=getSenderModel(pin,payInstrument)
        request.receiverModel= getReceiverModel(mobilenumber)
        request.source=CoreSDK.getInstance().source

        // Top-level extras for the pay call come from paymerchantrmaExtraParam.
        paymerchantrmaSDK.paymerchantrmaExtraParam.forEach {
            request.setAdditionalParams(it.key, it.value)
        }
        paymerchantrmaSDK.paymerchantPartnerExtraParam.forEach {

            data.setAdditionalParams(it.key, it.value)
        }

        request.partnerData=data

        // Posts the request to the pay-merchant path.
        return PaymerchantrmaApiClient.apiClient.payMerchant(PaymerchantrmaEndpointConstants.PAY_MERCHANT_CONTEXT_PATH,
            request)
    }

    /**
     * pin defaults to null so the fees call can leave it out. The sender's identity and role come
     * from the SDK, not from the arguments. The given instrument is added to the new model's
     * paymentInstruments list.
     */
    fun getSenderModel(pin: String? = null, payInstrumentModel: OMSPaymentInstrument): PaymerchantSenderModel {

        var senderModel = PaymerchantSenderModel()

        senderModel.idType = paymerchantrmaSDK.senderIdType
        senderModel.idValue=paymerchantrmaSDK.senderMobileNumber
        senderModel.mpin=pin
        senderModel.userRole=paymerchantrmaSDK.userRole

       senderModel.paymentInstruments.add(payInstrumentModel)

        return senderModel
    }

    /**
     * The receiver id is the mobile number passed in. Its id type and product id come from the
     * SDK's transactor settings, and merchantType comes from CoreSDK.
     */
    fun getReceiverModel(mobilenumber: String): PaymerchantReceiverModel {

        val receiverModel = PaymerchantReceiverModel()

        receiverModel.idValue=mobilenumber
        receiverModel.idType=paymerchantrmaSDK.transactorIdType
        receiverModel.productId=paymerchantrmaSDK.transactorPayId
        receiverModel.merchantType=CoreSDK.getInstance().merchantType

        return receiverModel
    }
}
