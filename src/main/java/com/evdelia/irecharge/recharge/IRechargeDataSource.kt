/*
 * Builds and sends the recharge network requests. recharge and getfees assemble nested request
 * objects from three sources: the caller's arguments, the settings held by the IRechargeSDK
 * instance, and the signed-in money user's mobile number and locale. They then pass the request to
 * the shared RechargeApiClient, which returns an Observable. getBrowsePlans and getOperators
 * forward only SDK-supplied extra parameters. getInternetValidator picks one operator account
 * check by operator id, and each check returns a Retrofit Call from a client built for a separate
 * validation base URL. The class holds no state beyond the SDK reference, so its methods can be
 * called in any order.
 */
package com.evdelia.irecharge.recharge

import com.evdelia.coresdk.CoreSDK
import com.evdelia.irecharge.IRechargeSDK
import com.evdelia.irecharge.data.RechargeEndpointConstants
import com.evdelia.irecharge.data.remote.RechargeApiClient
import com.evdelia.irecharge.recharge.model.InternetValidaterResponse
import com.evdelia.irecharge.recharge.model.OperatorResponse
import com.evdelia.irecharge.recharge.model.RechargeRequest
import com.evdelia.irecharge.recharge.model.RechargeResponse
import com.evdelia.irecharge.recharge.model.RechargeTransactor
import com.evdelia.irecharge.recharge.model.RechargefeeRequest
import com.evdelia.irecharge.recharge.model.RechargefeesResponse
import com.evdelia.irecharge.recharge.model.RechargereceiverDetailsDao
import com.evdelia.irecharge.recharge.model.RechargereceiverPartnerData
import com.evdelia.irecharge.recharge.model.RechargereceiverReceiver
import com.evdelia.irecharge.recharge.model.RechargereceiverSender
import com.evdelia.irecharge.recharge.model.test.ServiceResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSBankPaymentInstrument
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSPaymentInstrument
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSWalletPaymentInstrument
import com.evdelia.platformsdk.data.PlatformDataManager

import io.reactivex.Observable

import retrofit2.Call

/**
 * This class handles actual api calls.
 *
 *
 * Provides [Observable] for asynchronous processing
 */
class IRechargeDataSource(private val rechargeSDK: IRechargeSDK) {
    /**
     * The payment request has three parts: receiver holds the operator id and product id,
     * rechargeReceiver holds the mobile number being topped up, and sender holds the payment
     * instrument, the user's own number and the PIN. All objects are built eagerly before the
     * client is called, so a failure while building surfaces as a thrown exception rather than
     * through the Observable.
     */
    fun recharge(
        amount: String, pin: String, remarks: String,
        mobileNumber: String, operatorId: String, instrument: OMSPaymentInstrument
    ): Observable<RechargeResponse> {
        val rechargeRequest = RechargeRequest()
        val partnerData = RechargereceiverPartnerData()
        val sender = RechargereceiverSender()
        val rechargeReceiver = RechargereceiverDetailsDao()
        val receiver = RechargereceiverReceiver()

        // getInstrumentProductId throws NullPointerException when a wallet or bank instrument has
        // no id, so recharge fails before any request is built.
        receiver.productId = getInstrumentProductId(instrument)
        receiver.idValue = operatorId
        receiver.idType = rechargeSDK.receiverIdType

        rechargeReceiver.idType = rechargeSDK.rechargeReceiverIdType
        rechargeReceiver.idValue = mobileNumber
        rechargeReceiver.userRole = rechargeSDK.rechargeUserRole

        // The amount is written onto the caller's own instrument object, which then goes into the
        // sender's paymentInstruments. The caller's instance therefore keeps this amount
        // afterwards.
        instrument.amount = amount
        sender.paymentInstruments.add(instrument)
        sender.idType = rechargeSDK.senderIdType

        // The sender id is the signed-in user's mobile number, not the number being recharged;
        // that number goes in rechargeReceiver.
        val omsUserInfo = PlatformDataManager.getMoneyUserInfo()
        sender.idValue = omsUserInfo.userMobileNumber
        sender.mpin = pin
        val sdk = CoreSDK.getInstance()
        // The sender role comes from CoreSDK. getfees instead uses rechargeSDK.rechargeUserRole
        // for its transactor.
        sender.userRole = sdk.userRole
        // Copies each configured partner entry into partnerData one key at a time; an empty map
        // adds nothing.
        for (partnerInfo in rechargeSDK.partnerAdditionalParams.entries) {
            partnerData.setAdditionalParams(partnerInfo.key, partnerInfo.value)
        }

        rechargeRequest.bearerCode = rechargeSDK.bearerCode
        rechargeRequest.currency = rechargeSDK.currency
        rechargeRequest.externalReferenceId = rechargeSDK.externalReferenceId
        // recharge uses rechargeSDK.initiator, while getfees uses initiatorGetFee.
        rechargeRequest.initiator = rechargeSDK.initiator
        // A second lookup of the same money user info supplies the request language from the
        // user's locale.
        val moneyUserInfo = PlatformDataManager.getMoneyUserInfo()
        rechargeRequest.language = moneyUserInfo.userLocale
        rechargeRequest.partnerData = partnerData
        rechargeRequest.receiver = receiver
        rechargeRequest.remarks = remarks
        rechargeRequest.sender = sender
        rechargeRequest.source = rechargeSDK.source
        rechargeRequest.serviceFlowId = rechargeSDK.serviceFlowId
        rechargeRequest.rechargeReceiver = rechargeReceiver

        // Sends the finished request to the recharge context path through the shared client's
        // billpaymentRequest.
        return RechargeApiClient.apiClient.billpaymentRequest(
            rechargeEndpoints,
            rechargeRequest
        )
    }

    /**
     * Read on every access, this simply yields the recharge context path constant used by
     * recharge.
     */
    private val rechargeEndpoints: String
        private get() = RechargeEndpointConstants.RECHARGE_CONTEXT_PATH

    /**
     * Builds a fee quote request from the same inputs as recharge, but identifies the payer with a
     * transactor instead of a sender. The transactor holds the id type, the user's mobile number,
     * the instrument product id and the role. The amount is also sent as transactionAmount, and
     * the request goes to the get-fees context path.
     */
    fun getfees(
        amount: String,
        pin: String,
        remarks: String,
        mobileNumber: String,
        operatorId: String,
        instrument: OMSPaymentInstrument
    ): Observable<RechargefeesResponse> {
        val feeRequest = RechargefeeRequest()
        val partnerData = RechargereceiverPartnerData()
        val sender = RechargereceiverSender()
        val transactor = RechargeTransactor()
        val rechargeReceiver = RechargereceiverDetailsDao()
        val receiver = RechargereceiverReceiver()

        rechargeReceiver.idType = rechargeSDK.rechargeReceiverIdType
        rechargeReceiver.idValue = mobileNumber
        rechargeReceiver.userRole = rechargeSDK.rechargeUserRole
        // This can throw NullPointerException for a wallet or bank instrument with no id, before
        // the fee request is sent.
        receiver.productId = getInstrumentProductId(instrument)
        receiver.idValue = operatorId
        receiver.idType = rechargeSDK.receiverIdType

        // The instrument is not attached to the fee request, so this assignment only changes the
        // caller's object; the request carries the amount through transactionAmount.
        instrument.amount = amount
        transactor.idType = rechargeSDK.senderIdType
        val moneyUserInfo = PlatformDataManager.getMoneyUserInfo()
        transactor.idValue = moneyUserInfo.userMobileNumber
        // Repeats the lookup done for the receiver, so the transactor and the receiver carry the
        // same product id.
        transactor.productId = getInstrumentProductId(instrument)
        transactor.userRole = rechargeSDK.rechargeUserRole

        for (partnerInfo in rechargeSDK.partnerAdditionalParams.entries) {
            partnerData.setAdditionalParams(partnerInfo.key, partnerInfo.value)
        }

        feeRequest.bearerCode = rechargeSDK.bearerCode
        feeRequest.currency = rechargeSDK.currency
        feeRequest.externalReferenceId = rechargeSDK.externalReferenceId
        // The fee request uses initiatorGetFee, whereas recharge uses rechargeSDK.initiator.
        feeRequest.initiator = rechargeSDK.initiatorGetFee
        val moneyUserInfomat = PlatformDataManager.getMoneyUserInfo()
        feeRequest.language = moneyUserInfomat.userLocale
        feeRequest.partnerData = partnerData
        feeRequest.receiver = receiver
        feeRequest.remarks = remarks
        feeRequest.transactor = transactor
        feeRequest.transactionAmount = amount
        feeRequest.serviceFlowId = rechargeSDK.serviceFlowId
        feeRequest.rechargeReceiver = rechargeReceiver
        // serviceCode and requestedServiceCode are set only on the fee request; recharge does not
        // send them.
        feeRequest.serviceCode = rechargeSDK.serviceCode
        feeRequest.source = rechargeSDK.source
        feeRequest.requestedServiceCode = rechargeSDK.requestedServiceCode
        return RechargeApiClient.apiClient.getFees(
            RechargeEndpointConstants.RECHARGE_GET_FEES_CONTEXT_PATH, feeRequest
        )
    }

    /**
     * Takes no user input; the SDK-supplied browsePlanExtraParam is passed to the browse-plan
     * context path as is.
     */
    fun getBrowsePlans(): Observable<ServiceResponse> {
        return RechargeApiClient.apiClient.browsePlanRequest(
            RechargeEndpointConstants.BROWSEPLAN_CONTEXT_PATH, rechargeSDK.browsePlanExtraParam
        )
    }

    /**
     * As with browse plans, only rechargeSDK.operatorsExtraParam is sent, to the operators context
     * path.
     */
    fun getOperators(): Observable<OperatorResponse> {
        return RechargeApiClient.apiClient.getOperatorsRequest(
            RechargeEndpointConstants.OPERATORS_CONTEXT_PATH, rechargeSDK.operatorsExtraParam
        )
    }

    /**
     * Compares operatorId by string equality against each operator constant in turn, and the first
     * match wins. For example, an id equal to VIANET_OPERATOR_ID returns
     * CheckVianetAccount(userName). An id that matches none of them, including an empty string,
     * falls through to the WorldLink check. Only the Websurfer branch receives custId.
     */
    fun getInternetValidator(userName: String, operatorId: String, custId: String): Call<InternetValidaterResponse> {
        if (operatorId == RechargeEndpointConstants.WORLDLINK_OPERATOR_ID) {
            return CheckWlinkAccount(userName)
        } else if (operatorId == RechargeEndpointConstants.VIANET_OPERATOR_ID) {
            return CheckVianetAccount(userName)
        } else if (operatorId == RechargeEndpointConstants.SABISU_OPERATOR_ID) {
            return CheckSubisuAccount(userName)
        } else if (operatorId == RechargeEndpointConstants.CLASSICTECH_OPERATOR_ID) {
            return CheckClassicTechAccount(userName)
        } else if (operatorId == RechargeEndpointConstants.WEBSURFE_OPERATOR_ID) {
            return CheckWebsurferAccount(userName, custId)
        } else if (operatorId == RechargeEndpointConstants.TECHMIND_OPERATOR_ID) {
            return CheckTechmindsAccount(userName)
        } else if (operatorId == RechargeEndpointConstants.FIRSTLINK_OPERATOR_ID) {
            return CheckFirstLinkAccount(userName)
        } else if (operatorId == RechargeEndpointConstants.ARROWNET_OPERATOR_ID) {
            return CheckArrownetAccount(userName)
        } else if (operatorId == RechargeEndpointConstants.COSMICNET_OPERATOR_ID) {
            return GetCosmicNet(userName)
        } else if (operatorId == RechargeEndpointConstants.BROADLINK_OPERATOR_ID) {
            return GetBroadLink(userName)
        }
        return CheckWlinkAccount(userName)
    }

    /**
     * Every account check builds a fresh HashMap. Its UserName and Password entries hold the fixed
     * validation credentials from RechargeEndpointConstants, not the customer's values, and the
     * customer identifier goes under an operator-specific key. The client comes from getApiClients
     * with the validation base URL, not from the shared apiClient.
     */
    fun CheckWlinkAccount(userName: String): Call<InternetValidaterResponse> {
        val fields = HashMap<String, String>()
        fields["UserName"] = RechargeEndpointConstants.OPERATOR_VALIDATE_USERNAME
        fields["Password"] = RechargeEndpointConstants.OPERATOR_VALIDATE_PASSWORD
        fields["WlinkUserName"] = userName
        return (RechargeApiClient.getApiClients(RechargeEndpointConstants.OPERATOR_VALIDATE_BASE_URL)
            .validateWorldLink(RechargeEndpointConstants.WORLDLINK_CONTEXT_PATH, fields))
    }

    /**
     * The customer value is sent under VianetCustomerId to the VIVANET context path.
     */
    fun CheckVianetAccount(userName: String): Call<InternetValidaterResponse> {
        val fields = HashMap<String, String>()
        fields["UserName"] = RechargeEndpointConstants.OPERATOR_VALIDATE_USERNAME
        fields["Password"] = RechargeEndpointConstants.OPERATOR_VALIDATE_PASSWORD
        fields["VianetCustomerId"] = userName
        return (RechargeApiClient.getApiClients(RechargeEndpointConstants.OPERATOR_VALIDATE_BASE_URL)
            .validateVivaNet(RechargeEndpointConstants.VIVANET_CONTEXT_PATH, fields))
    }

    fun CheckSubisuAccount(userName: String): Call<InternetValidaterResponse> {
        val fields = HashMap<String, String>()
        fields["UserName"] = RechargeEndpointConstants.OPERATOR_VALIDATE_USERNAME
        fields["Password"] = RechargeEndpointConstants.OPERATOR_VALIDATE_PASSWORD
        fields["SubisuUserName"] = userName
        // Subisu is the only check that also sends the signed-in user's own mobile number, under
        // MobileNumber.
        val moneyUserInfo = PlatformDataManager.getMoneyUserInfo()
        fields["MobileNumber"] = moneyUserInfo.userMobileNumber
        return (RechargeApiClient.getApiClients(RechargeEndpointConstants.OPERATOR_VALIDATE_BASE_URL)
            .validateSubisu(RechargeEndpointConstants.SUBISU_CONTEXT_PATH, fields))
    }

    fun CheckClassicTechAccount(userName: String): Call<InternetValidaterResponse> {
        val fields = HashMap<String, String>()
        fields["UserName"] = RechargeEndpointConstants.OPERATOR_VALIDATE_USERNAME
        fields["Password"] = RechargeEndpointConstants.OPERATOR_VALIDATE_PASSWORD
        fields["ClassicTechUserName"] = userName
        return (RechargeApiClient.getApiClients(RechargeEndpointConstants.OPERATOR_VALIDATE_BASE_URL)
            .validateClassicTech(RechargeEndpointConstants.CLASSICTECH_CONTEXT_PATH, fields))
    }

    /**
     * Websurfer sends the customer value under both StbId_UserName and CustomerId, along with a
     * fixed ServiceType of "wallet".
     */
    fun CheckWebsurferAccount(userName: String, custId: String): Call<InternetValidaterResponse> {
        val fields = HashMap<String, String>()
        fields["UserName"] = RechargeEndpointConstants.OPERATOR_VALIDATE_USERNAME
        fields["Password"] = RechargeEndpointConstants.OPERATOR_VALIDATE_PASSWORD
        fields["StbId_UserName"] = userName
        fields["CustomerId"] = userName
        fields["ServiceType"] = "wallet"
        return (RechargeApiClient.getApiClients(RechargeEndpointConstants.OPERATOR_VALIDATE_BASE_URL)
            .validateWebSurfer(RechargeEndpointConstants.WEBSURFER_CONTEXT_PATH, fields))
    }

    /**
     * Sends the customer value under TechmindsUserName to the Techminds context path.
     */
    fun CheckTechmindsAccount(userName: String): Call<InternetValidaterResponse> {
        val fields = HashMap<String, String>()
        fields["UserName"] = RechargeEndpointConstants.OPERATOR_VALIDATE_USERNAME
        fields["Password"] = RechargeEndpointConstants.OPERATOR_VALIDATE_PASSWORD
        fields["TechmindsUserName"] = userName
        return (RechargeApiClient.getApiClients(RechargeEndpointConstants.OPERATOR_VALIDATE_BASE_URL)
            .validateTechMinds(RechargeEndpointConstants.TECHMINDS_CONTEXT_PATH, fields))
    }

    /**
     * Sends the customer value under FirstLinkUserName to the FirstLink context path.
     */
    fun CheckFirstLinkAccount(userName: String): Call<InternetValidaterResponse> {
        val fields = HashMap<String, String>()
        fields["UserName"] = RechargeEndpointConstants.OPERATOR_VALIDATE_USERNAME
        fields["Password"] = RechargeEndpointConstants.OPERATOR_VALIDATE_PASSWORD
        fields["FirstLinkUserName"] = userName
        return (RechargeApiClient.getApiClients(RechargeEndpointConstants.OPERATOR_VALIDATE_BASE_URL)
            .validateFirstLink(RechargeEndpointConstants.FIRSTLINK_CONTEXT_PATH, fields))
    }

    /**
     * Sends the customer value under ArrownetUserName to the Arrownet context path.
     */
    fun CheckArrownetAccount(userName: String): Call<InternetValidaterResponse> {
        val fields = HashMap<String, String>()
        fields["UserName"] = RechargeEndpointConstants.OPERATOR_VALIDATE_USERNAME
        fields["Password"] = RechargeEndpointConstants.OPERATOR_VALIDATE_PASSWORD
        fields["ArrownetUserName"] = userName
        return (RechargeApiClient.getApiClients(RechargeEndpointConstants.OPERATOR_VALIDATE_BASE_URL)
            .validateArrowNet(RechargeEndpointConstants.ARROWNET_CONTEXT_PATH, fields))
    }

    fun GetCosmicNet(userName: String): Call<InternetValidaterResponse> {
        val fields = HashMap<String, String>()
        fields["UserName"] = RechargeEndpointConstants.OPERATOR_VALIDATE_USERNAME
        fields["Password"] = RechargeEndpointConstants.OPERATOR_VALIDATE_PASSWORD
        return (RechargeApiClient.getApiClients(RechargeEndpointConstants.OPERATOR_VALIDATE_BASE_URL)
            .validateCosmicNet(RechargeEndpointConstants.COSMICNET_CONTEXT_PATH, fields))
    }

    /**
     * The customer value is sent under OperatorCode, and the request goes to the Broadlink context
     * path.
     */
    fun GetBroadLink(userName: String): Call<InternetValidaterResponse> {
        val fields = HashMap<String, String>()
        fields["UserName"] = RechargeEndpointConstants.OPERATOR_VALIDATE_USERNAME
        fields["Password"] = RechargeEndpointConstants.OPERATOR_VALIDATE_PASSWORD
        fields["OperatorCode"] = userName
        return (RechargeApiClient.getApiClients(RechargeEndpointConstants.OPERATOR_VALIDATE_BASE_URL)
            .validateCosmicNet(RechargeEndpointConstants.BROADLINK_CONTEXT_PATH, fields))
    }

    /**
     * Wallet instruments yield productId and bank instruments yield instrumentId, and a null in
     * either throws NullPointerException. Any other OMSPaymentInstrument type passes both checks
     * untouched and returns null, which recharge and getfees then store as the product id without
     * complaint.
     */
    fun getInstrumentProductId(instrument: OMSPaymentInstrument): String? {
        var getInstrumentProductId: String? = null
        if (instrument is OMSWalletPaymentInstrument) {
            getInstrumentProductId = instrument.productId
            if (null == getInstrumentProductId) {
                throw NullPointerException()
            }
        }
        if (instrument is OMSBankPaymentInstrument) {
            getInstrumentProductId = instrument.instrumentId
            if (null == getInstrumentProductId) {
                throw NullPointerException()
            }
        }
        return getInstrumentProductId
    }
}
