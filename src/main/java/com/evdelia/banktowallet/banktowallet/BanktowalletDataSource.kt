/*
 * Builds the request bodies for a bank-to-wallet transfer and for its fee query, then returns the
 * Observable from the API client for each. Values are read from the shared BanktowalletSDK at call
 * time, so settings changed on it apply to the next call. Both requests use the same sender block,
 * built by getSenderBlockRequest with one instrument from getPaymentInstrumentBlock, and the same
 * receiver block from receiverBlock. User-specific values such as locale and mobile number come
 * from PlatformDataManager.
 */
package com.evdelia.banktowallet.banktowallet

import com.evdelia.banktowallet.BanktowalletSDK
import com.evdelia.banktowallet.banktowallet.model.BankReceiverDetails
import com.evdelia.banktowallet.banktowallet.model.BanktowalletInstrument
import com.evdelia.banktowallet.banktowallet.model.BanktowalletRequest
import com.evdelia.banktowallet.banktowallet.model.BanktowalletResponse
import com.evdelia.banktowallet.banktowallet.model.BanktowalletSender
import com.evdelia.banktowallet.banktowallet.model.BanktowalletfeesRequest
import com.evdelia.banktowallet.banktowallet.model.BanktowalletfeesResponse
import com.evdelia.banktowallet.data.BanktowalletEndpointConstants
import com.evdelia.banktowallet.data.remote.BanktowalletApiClient
import com.evdelia.coresdk.CoreSDK
import com.evdelia.platformsdk.data.PlatformDataManager

import io.reactivex.Observable

class BanktowalletDataSource(private val banktowalletSDK: BanktowalletSDK) {

    /**Function to call the Banktowallet Api with the input values */
    fun banktowallet(
        amount: String,
        instrumentId: String,
        accountNo: String,
        mpin: String,
        remarks: String
    ): Observable<BanktowalletResponse> {
        val banktowalletRequest = BanktowalletRequest()
        // receiverBlock builds a new BankReceiverDetails on each read, from the current receiver
        // fields of the SDK.
        val bankReceiverDetails = receiverBlock
        // Both bearerCode and source take CoreSDK's source, not the bearerCode and source fields
        // of BanktowalletSDK.
        banktowalletRequest.bearerCode = CoreSDK.getInstance().source
        banktowalletRequest.currency = banktowalletSDK.currency
        banktowalletRequest.externalReferenceId = banktowalletSDK.externalReferenceId
        banktowalletRequest.initiator = banktowalletSDK.initiator
        banktowalletRequest.language = PlatformDataManager.getMoneyUserInfo().userLocale
        banktowalletRequest.remarks = remarks
        banktowalletRequest.source = CoreSDK.getInstance().source
        banktowalletRequest.receiver = bankReceiverDetails
        // This request is the one that carries the caller's mpin in the sender block.
        banktowalletRequest.setSender(getSenderBlockRequest(mpin, instrumentId, accountNo, amount))
        banktowalletRequest.setServiceFlowId(banktowalletSDK.serviceFlowId)

        // Each map entry is passed one by one; an empty map adds no parameters.
        for ((key, value) in banktowalletSDK.bankToWalletExtraParam) {
            banktowalletRequest.setAdditionalParams(key, value)
        }

        // The path comes from transactionApiContextPath, which starts as
        // BANK_TO_WALLET_CONTEXT_PATH unless the SDK user replaces it.
        return BanktowalletApiClient.apiClient.addmoneyRequest(banktowalletSDK.transactionApiContextPath, banktowalletRequest)

    }

    /**Function to call the Get Fees Api with the input values */
    fun getfees(
        amount: String, instrumentId: String,
        accountNo: String, remarks: String
    ): Observable<BanktowalletfeesResponse> {
        val banktowalletfeesRequest = BanktowalletfeesRequest()
        val bankReceiverDetails = receiverBlock
        // The fee query builds its sender with an empty mpin.
        val senderBlockReq = getSenderBlockRequest(
            "", instrumentId, accountNo,
            amount
        )
        banktowalletfeesRequest.initiator = banktowalletSDK.initiator
        banktowalletfeesRequest.currency = banktowalletSDK.currency
        banktowalletfeesRequest.bearerCode = CoreSDK.getInstance().source
        banktowalletfeesRequest.setLanguage(PlatformDataManager.getMoneyUserInfo().userLocale)
        banktowalletfeesRequest.setReceiver(bankReceiverDetails)
        banktowalletfeesRequest.setServiceCode(banktowalletSDK.serviceCode)
        banktowalletfeesRequest.setRequestedServiceCode(banktowalletSDK.requestedServiceCode)
        // The external reference id here is taken from getFeesRequestedServiceCode, not from
        // externalReferenceId.
        banktowalletfeesRequest.setExternalReferenceId(banktowalletSDK.getFeesRequestedServiceCode)
        banktowalletfeesRequest.setRemarks(remarks)
        banktowalletfeesRequest.setSender(senderBlockReq)
        banktowalletfeesRequest.setSource(CoreSDK.getInstance().source)
        for ((key, value) in banktowalletSDK.getFeeAdditionalParams) {
            banktowalletfeesRequest.setAdditionalParams(key, value)
        }
        // Unlike the transfer, the fee query always goes to the fixed GETFEES_SERVICE_ENDPOINT.
        return BanktowalletApiClient.apiClient.getFees(
            BanktowalletEndpointConstants.GETFEES_SERVICE_ENDPOINT,
            banktowalletfeesRequest
        )
    }

    /** Returns the request sender block details to perform banktowallet and get fees */
    fun getSenderBlockRequest(
        mpin: String, instrumentId: String,
        accountNo: String, amount: String
    ): BanktowalletSender {
        val sender = BanktowalletSender()
        sender.idType = banktowalletSDK.idType
        // The sender is identified by the user's mobile number, with the id type taken from the
        // SDK.
        sender.setIdValue(PlatformDataManager.getMoneyUserInfo().userMobileNumber)
        sender.mpin = mpin
        sender.userRole=CoreSDK.getInstance().userRole
        // Exactly one instrument is added per call, so an amount of "100" ends up only in
        // paymentInstruments[0].amount.
        sender.paymentInstruments.add(
            getPaymentInstrumentBlock(
                instrumentId,
                accountNo,
                amount
            )
        )
        return sender

    }

    /** Returns the request payment instrument details  */
    fun getPaymentInstrumentBlock(
        instrumentId: String,
        accountNo: String,
        amount: String
    ): BanktowalletInstrument {
        val paymentInstrument = BanktowalletInstrument()
        // Account number, instrument id and amount come from the caller; productId and
        // instrumentType come from the SDK.
        paymentInstrument.setBankAccountNumber(accountNo)
        paymentInstrument.productId = banktowalletSDK.productId
        paymentInstrument.instrumentType = banktowalletSDK.instrumentType
        paymentInstrument.instrumentId = instrumentId
        paymentInstrument.amount = amount
        return paymentInstrument
    }

    /**
     * receiverIdType on the SDK copies idType only when the SDK object is created, so setting
     * idType later leaves the receiver id type at its starting empty value.
     */
    val receiverBlock: BankReceiverDetails
        /** Returns the request receiver block details */
        get() {
            val receiver = BankReceiverDetails(
                banktowalletSDK.receiverInstrumentId,
                banktowalletSDK.receiverInstrumentType
            )
            receiver.idType = banktowalletSDK.receiverIdType
            receiver.idValue = banktowalletSDK.receiverIdValue
            receiver.productId = banktowalletSDK.receiverProductId
            return receiver
        }

}
