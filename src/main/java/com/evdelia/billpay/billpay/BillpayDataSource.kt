/*
 * Builds the bill payment and fee request bodies from the values currently stored in the
 * BillpaySDK and sends them through BillpayApiClient. The API call's Observable is returned
 * without being subscribed here. Both builders read the SDK at call time, so its fields must be
 * set first. Each builder also reads the user's locale from PlatformDataManager at that moment.
 * The biller list request uses a fixed path and takes no SDK values.
 */
package com.evdelia.billpay.billpay

import com.evdelia.billpay.BillpaySDK
import com.evdelia.billpay.billpay.model.BillpayPartyDetails
import com.evdelia.billpay.billpay.model.BillpayReceiver
import com.evdelia.billpay.billpay.model.BillpayRequest
import com.evdelia.billpay.billpay.model.BillpayResponse
import com.evdelia.billpay.billpay.model.BillpaybillDetails
import com.evdelia.billpay.billpay.model.BillpayfeeRequest
import com.evdelia.billpay.billpay.model.BillpayfeesResponse
import com.evdelia.billpay.billpay.model.parser.BillerResponse
import com.evdelia.billpay.data.BillpayEndpointConstants
import com.evdelia.billpay.data.remote.BillpayApiClient
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.platformsdk.model.MoneyUserInfo

import io.reactivex.Observable

class BillpayDataSource(private val billpaySDK: BillpaySDK) {

    /**
     * The amount string goes unchanged into transactionAmount, and every other value comes from
     * the SDK.
     */
    fun billPayment(amount:String): Observable<BillpayResponse> {

        val request = BillpayRequest()

        val reciver: BillpayReceiver = BillpayReceiver()
        val billpaybillDetails = BillpaybillDetails()
        val transector = BillpayPartyDetails()
        transector.idType = billpaySDK.idType
        transector.idValue = billpaySDK.idValue
        transector.productId = billpaySDK.productId
        // The same SDK pin fills all four credential fields.
        transector.pin = billpaySDK.pin
        transector.password = billpaySDK.pin
        transector.mpin = billpaySDK.pin
        transector.tpin = billpaySDK.pin
        reciver.idType = billpaySDK.receiverIdType
        reciver.idValue = billpaySDK.receiverIdValue

        // The receiver reuses the SDK's single productId, the same one set on the transactor.
        reciver.productId = billpaySDK.productId
        billpaybillDetails.billAccountNumber = billpaySDK.billAccountNumber
        billpaybillDetails.billNumber = billpaySDK.billNumber
        request.transactor = transector
        request.receiver = reciver
        request.billDetails = billpaybillDetails
        request.transactionAmount = amount
        request.initiator = billpaySDK.initiator
        request.currency = billpaySDK.currency
        request.bearerCode = billpaySDK.bearerCode
        request.source = billpaySDK.source
        // The request language is the platform user's locale, not an SDK field.
        val userDetailsResponse: MoneyUserInfo = PlatformDataManager.getMoneyUserInfo()
        request.language = userDetailsResponse.userLocale
        // The payment always sends an empty externalReferenceId; the SDK's externalReferenceId
        // field is read only by getfees.
        request.externalReferenceId = ""
        request.remarks = billpaySDK.remarks
        // typeMAF tags the request kind: "BILLPAY" here and "GETFEES" in getfees.
        request.typeMAF = "BILLPAY"
        // The payment sends billPaymentExtraParam, and getFeeAdditionalParams is sent only by getfees.
        billpaySDK.billPaymentExtraParam.forEach {
            request.setAdditionalParams(it.key,it.value)
        }

        return BillpayApiClient.getApiClient().billpaymentRequest(
            BillpayEndpointConstants.BILL_PAYMENT_CONTEXT_PATH, request
        )
    }

    /**
     * Builds the same transactor, receiver and bill details as billPayment. It also adds
     * billDetailExtraParam to the bill details and sets serviceCode, requestedServiceCode and the
     * SDK's externalReferenceId.
     */
    fun getfees(amount: String): Observable<BillpayfeesResponse> {
        val request = BillpayfeeRequest()
        val reciver = BillpayReceiver()
        val billpaybillDetails = BillpaybillDetails()
        val transector = BillpayPartyDetails()
        transector.idType = billpaySDK.idType
        transector.idValue = billpaySDK.idValue
        transector.productId = billpaySDK.productId
        transector.pin = billpaySDK.pin
        transector.password = billpaySDK.pin
        transector.mpin = billpaySDK.pin
        transector.tpin = billpaySDK.pin
        reciver.idType = billpaySDK.receiverIdType
        reciver.idValue = billpaySDK.receiverIdValue
        reciver.productId = billpaySDK.productId
        billpaybillDetails.billAccountNumber = billpaySDK.billAccountNumber
        billpaybillDetails.billNumber = billpaySDK.billNumber
        billpaySDK.billDetailExtraParam.forEach {
            billpaybillDetails.setAdditionalParams(it.key,it.value)
        }
        request.transactor = transector
        request.receiver = reciver
        request.billDetails = billpaybillDetails
        request.transactionAmount = amount
        request.initiator = billpaySDK.initiator
        request.currency = billpaySDK.currency
        request.bearerCode = billpaySDK.bearerCode
        request.source = billpaySDK.source
        val moneyUserInfo: MoneyUserInfo = PlatformDataManager.getMoneyUserInfo()
        request.language = moneyUserInfo.userLocale
        request.externalReferenceId = billpaySDK.externalReferenceId
        request.remarks = billpaySDK.remarks
        request.serviceCode = billpaySDK.serviceCode
        request.requestedServiceCode = billpaySDK.requestedServiceCode
        request.typeMAF = "GETFEES"

        // Only the fee-specific map is added here, so billPaymentExtraParam entries are not sent
        // with the fee request.
        billpaySDK.getFeeAdditionalParams.forEach {
            request.setAdditionalParams(it.key,it.value)
        }
        return BillpayApiClient.getApiClient().getFees(
            BillpayEndpointConstants.GET_FEES_CONTEXT_PATH, request
        )
    }


    /**
     * Takes no SDK values, so it can be called before any request fields are set.
     */
    fun getBillerJsonData(): Observable<BillerResponse> {
        return BillpayApiClient.getApiClient().getBillerListJson(
            BillpayEndpointConstants.GET_BILLER_DATA_STR_PATH
        )
    }
}
