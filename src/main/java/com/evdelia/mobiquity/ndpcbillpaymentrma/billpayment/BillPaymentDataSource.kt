/*
 * Builds a bill payment request from values held on the BillPaymentSDK and the core SDK, and sends
 * it through the shared API client, returning the response as an Observable. callBillPayAPI fills
 * the common fields and adds a sender carrying the PIN and one payment instrument. It also adds a
 * receiver, bill details and partner data. It then merges the SDK's extra-parameter maps into
 * those parts before making the call. The sender and receiver builders read only the SDK passed to
 * the constructor.
 */
package com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquity.ndpcbillpaymentrma.BillPaymentSDK
import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.model.BillDetails
import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.model.BillPaymentPartnerData
import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.model.BillPaymentReceiver
import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.model.BillPaymentRequest
import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.model.BillPaymentResponse
import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.model.BillPaymentSender
import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.model.PaymentInstruments
import com.evdelia.mobiquity.ndpcbillpaymentrma.data.BillPaymentEndpointConstants
import com.evdelia.mobiquity.ndpcbillpaymentrma.data.remote.BillPaymentApiClient
import io.reactivex.Observable

class BillPaymentDataSource(private val billPaymentSDK: BillPaymentSDK) {

    fun callBillPayAPI(pin: String, payInstrument: PaymentInstruments): Observable<BillPaymentResponse> {
        val partnerData = BillPaymentPartnerData()
        var billPaymentRequest = BillPaymentRequest()
        var billDetails = BillDetails()
        var coreSdk = CoreSDK.getInstance()

        //common data
        billPaymentRequest.bearerCode = coreSdk.source
        billPaymentRequest.currency = billPaymentSDK.currency
        billPaymentRequest.initiator = billPaymentSDK.initiator
        billPaymentRequest.language = billPaymentSDK.language
        billPaymentRequest.serviceFlowId = billPaymentSDK.serviceFlowId
        // The sender carries the PIN argument and the single payment instrument the caller chose;
        // the receiver is built only from SDK values.
        billPaymentRequest.sender = getSenderModel(pin, payInstrument)
        billPaymentRequest.receiver = getReceiverModel()
        billPaymentRequest.partnerData = partnerData
        billPaymentRequest.billDetails = billDetails

        billDetails.billAccountNumber = billPaymentSDK.billAccountNumber
        billDetails.billNumber = billPaymentSDK.billNumber
        partnerData.aggregatorName = billPaymentSDK.aggregatorName
        partnerData.billAccountNumber = billPaymentSDK.billAccountNumber
        partnerData.billNumber = billPaymentSDK.billNumber
        partnerData.billerName = billPaymentSDK.billerName
        partnerData.consumerId = billPaymentSDK.consumerId
        partnerData.sessionId = billPaymentSDK.sessionId
        partnerData.customerCode = billPaymentSDK.customerCode
        partnerData.officeCode = billPaymentSDK.officeCode
        partnerData.counter = billPaymentSDK.counter
        partnerData.consumerName = billPaymentSDK.consumerName
        partnerData.monthId = billPaymentSDK.monthId
        partnerData.serviceType = billPaymentSDK.serviceType
        partnerData.interfaceId = billPaymentSDK.interfaceId
        partnerData.scNo = billPaymentSDK.scNo

        // Each entry of the four extra-parameter maps is passed to setAdditionalParams on its
        // matching part: receiver, sender, partner data and the request itself. An empty map adds
        // nothing.
        for((mapKey,mapValue) in billPaymentSDK.receiverExtraParam){
            billPaymentRequest.receiver.setAdditionalParams(mapKey, mapValue)
        }

        for((mapKey,mapValue) in billPaymentSDK.senderExtraParam){
            billPaymentRequest.sender.setAdditionalParams(mapKey, mapValue)
        }

        for((mapKey,mapValue) in billPaymentSDK.NdpcBillPaymentPartnerExtraParam){
            partnerData.setAdditionalParams(mapKey, mapValue)
        }

        for((mapKey,mapValue) in billPaymentSDK.NdpcBillPaymentExtraParam){
            billPaymentRequest.setAdditionalParams(mapKey, mapValue)
        }

        billPaymentRequest.partnerData = partnerData

        // Nothing here catches errors; the caller handles every outcome from the returned
        // Observable.
        return BillPaymentApiClient.apiClient.billpayment(BillPaymentEndpointConstants.BILLPAY_CONTEXT_PATH, billPaymentRequest)
    }

    /**
     * pin defaults to null, so a sender can be built without one; the instrument is appended to
     * the fresh sender's paymentInstruments list, so each call yields exactly one entry.
     */
    fun getSenderModel(pin: String? = null, payInstrumentModel: PaymentInstruments): BillPaymentSender {
        var senderModel = BillPaymentSender()
        senderModel.idType = billPaymentSDK.senderIdType
        senderModel.idValue = billPaymentSDK.senderMobileNumber
        senderModel.mpin = pin
        senderModel.userRole = billPaymentSDK.userRole
        senderModel.paymentInstruments.add(payInstrumentModel)
        return senderModel
    }

    /**
     * Receiver identity is taken as it stands from the SDK's receiver id fields, with no checks
     * here.
     */
    fun getReceiverModel(): BillPaymentReceiver {
        var receiverModel = BillPaymentReceiver()
        receiverModel.idValue = billPaymentSDK.recieverIDValue
        receiverModel.idType = billPaymentSDK.recieverIDType
        return receiverModel
    }
}
