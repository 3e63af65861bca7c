/*
 * Builds and sends the network requests behind a TV recharge: the fee lookup, the recharge itself,
 * the plan and operator lists, and per-operator account checks. recharge and getfees each fill
 * fresh request objects from three sources: the caller's arguments, fixed settings from the
 * injected TvRechargeSDK, and the signed-in user's mobile number and locale from
 * PlatformDataManager. They then hand the request to the shared RechargeApiClient. getTVValidator
 * picks one account-check method by operator id, and each check sends a string map to a client
 * built for the validation base URL. Every method returns the client's Observable without
 * subscribing, so threading and error handling stay with the caller.
 */
package com.evdelia.tvrecharge.recharge

import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSBankPaymentInstrument
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSPaymentInstrument
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSWalletPaymentInstrument
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.tvrecharge.TvRechargeSDK
import com.evdelia.tvrecharge.data.RechargeEndpointConstants
import com.evdelia.tvrecharge.data.remote.RechargeApiClient
import com.evdelia.tvrecharge.recharge.model.OperatorResponse
import com.evdelia.tvrecharge.recharge.model.RechargeRequest
import com.evdelia.tvrecharge.recharge.model.RechargeResponse
import com.evdelia.tvrecharge.recharge.model.RechargeTransactor
import com.evdelia.tvrecharge.recharge.model.RechargefeeRequest
import com.evdelia.tvrecharge.recharge.model.RechargefeesResponse
import com.evdelia.tvrecharge.recharge.model.RechargereceiverDetailsDao
import com.evdelia.tvrecharge.recharge.model.RechargereceiverPartnerData
import com.evdelia.tvrecharge.recharge.model.RechargereceiverReceiver
import com.evdelia.tvrecharge.recharge.model.RechargereceiverSender
import com.evdelia.tvrecharge.recharge.model.TVValidaterResponse
import com.evdelia.tvrecharge.recharge.model.test.ServiceResponse

import io.reactivex.Observable

/**
 * Keeps no mutable state of its own, and rechargeSDK supplies every configured id type, role, code
 * and extra parameter, so one instance can serve repeated calls.
 */
class TvRechargeDataSource(private val rechargeSDK: TvRechargeSDK) {

  /**
   * Assembles a RechargeRequest from several parts. receiver holds the product id from the
   * instrument and operatorId as its id value. rechargeReceiver holds mobileNumber, and sender
   * holds the instrument, the user's mobile number, pin and role. partnerData and top-level SDK
   * settings complete it. The instrument passed in is modified: its amount is overwritten and the
   * same object is added to sender.paymentInstruments.
   */
  fun recharge(amount: String, pin: String, remarks: String, mobileNumber: String,
               operatorId: String, instrument: OMSPaymentInstrument): Observable<RechargeResponse> {
    val request = RechargeRequest()
    val data = RechargereceiverPartnerData()
    val sender = RechargereceiverSender()
    val dao = RechargereceiverDetailsDao()
    val receiver = RechargereceiverReceiver()
    // Null for an instrument that is neither a wallet nor a bank instrument; see
    // getInstrumentProductId.
    receiver.productId=getInstrumentProductId(instrument)
    receiver.idValue=operatorId
    receiver.idType=rechargeSDK.receiverIdType

    dao.idType= rechargeSDK.rechargeReceiverIdType
    dao.idValue=mobileNumber
    dao.userRole= rechargeSDK.rechargeUserRole
    // Set before the add below so the attached instrument carries the amount being paid; the
    // caller's object keeps this value afterwards.
    instrument.amount = amount
    sender.paymentInstruments.add(instrument)
    sender.idType= rechargeSDK.senderIdType
    // User info is read at call time, so the sender is whoever PlatformDataManager holds when
    // recharge runs.
    sender.idValue=PlatformDataManager.getMoneyUserInfo().userMobileNumber
    sender.mpin = pin
    // The sender role comes from CoreSDK here, while getfees sets its transactor role from
    // rechargeSDK.rechargeUserRole.
    sender.userRole=CoreSDK.getInstance().userRole
    // Copies every configured pair into partnerData; with an empty map no additional params are
    // set.
    for ((key, value) in rechargeSDK.partnerAdditionalParams) {
      data.setAdditionalParams(key,value)
    }
    request.bearerCode= rechargeSDK.bearerCode
    request.currency= rechargeSDK.currency
    request.externalReferenceId= rechargeSDK.externalReferenceId
    // getfees sends initiatorGetFee in this slot instead, so the two calls can carry different
    // initiators.
    request.initiator= rechargeSDK.initiator
    request.language=PlatformDataManager.getMoneyUserInfo().userLocale
    request.partnerData=data
    request.receiver=receiver
    request.remarks=remarks
    request.sender=sender
    request.source= rechargeSDK.source
    request.serviceFlowId= rechargeSDK.serviceFlowId
    request.rechargeReceiver=dao
    // Posted to RECHARGE_CONTEXT_PATH through rechargeEndpoints; the Observable is returned
    // without being subscribed.
    return RechargeApiClient.getApiClient().billpaymentRequest(rechargeEndpoints,
        request)
  }
  /**
   * Computed by a getter on each access rather than stored in a backing field.
   */
  private val rechargeEndpoints: String
    get() = RechargeEndpointConstants.RECHARGE_CONTEXT_PATH

  /**
   * Mirrors recharge but builds a RechargefeeRequest. The payer is a transactor rather than a
   * sender holding the payment instrument. The request also carries transactionAmount, serviceCode
   * and requestedServiceCode. The instrument is used only for its product id, though its amount is
   * still overwritten with amount.
   */
  fun getfees(amount: String, pin: String, remarks: String,
              mobileNumber: String, operatorId: String,
              instrument: OMSPaymentInstrument): Observable<RechargefeesResponse> {
    val request = RechargefeeRequest()
    val data = RechargereceiverPartnerData()
    val sender = RechargereceiverSender()
    val transactor = RechargeTransactor()
    val dao = RechargereceiverDetailsDao()
    val receiver = RechargereceiverReceiver()
    dao.idType= rechargeSDK.rechargeReceiverIdType
    dao.idValue=mobileNumber
    dao.userRole= rechargeSDK.rechargeUserRole
    receiver.productId=getInstrumentProductId(instrument)
    receiver.idValue=operatorId
    receiver.idType=rechargeSDK.receiverIdType

    instrument.amount = amount
    transactor.idType= rechargeSDK.senderIdType
    transactor.idValue=PlatformDataManager.getMoneyUserInfo().userMobileNumber
    // Same lookup as receiver.productId above, so both hold one value, e.g. a wallet's productId
    // or a bank instrument's instrumentId.
    transactor.productId=getInstrumentProductId(instrument)
    transactor.userRole= rechargeSDK.rechargeUserRole
    for ((key, value) in rechargeSDK.partnerAdditionalParams) {
      data.setAdditionalParams(key,value)
    }

    request.bearerCode= rechargeSDK.bearerCode
    request.currency= rechargeSDK.currency
    request.externalReferenceId= rechargeSDK.externalReferenceId
    request.initiator= rechargeSDK.initiatorGetFee
    request.language=PlatformDataManager.getMoneyUserInfo().userLocale
    request.partnerData=data
    request.receiver=receiver
    request.remarks=remarks
    request.transactor=transactor
    // amount is sent here as transactionAmount in addition to being written onto the instrument
    // above.
    request.transactionAmount=amount
    request.serviceFlowId= rechargeSDK.serviceFlowId
    request.rechargeReceiver=dao
    request.serviceCode= rechargeSDK.serviceCode
    request.source= rechargeSDK.source
    request.requestedServiceCode= rechargeSDK.requestedServiceCode
    return RechargeApiClient.getApiClient().getFees(RechargeEndpointConstants.RECHARGE_GET_FEES_CONTEXT_PATH, request)
  }

  /**
   * Sends only the SDK's configured extra parameter, with no user or operator input.
   */
  fun getBrowsePlans(): Observable<ServiceResponse> {
      return RechargeApiClient.getApiClient().browsePlanRequest(RechargeEndpointConstants.BROWSEPLAN_CONTEXT_PATH, rechargeSDK.browsePlanExtraParam)
  }

  /**
   * Like getBrowsePlans, uses only rechargeSDK's configured parameter and the default API client,
   * not the validation client.
   */
  fun getOperators(): Observable<OperatorResponse> {
    return RechargeApiClient.getApiClient().getOperatorsRequest(RechargeEndpointConstants.OPERATORS_CONTEXT_PATH,  rechargeSDK.operatorsExtraParam)
  }

  /**
   * Compares operatorId with each operator constant in turn using exact, case-sensitive String
   * equality, and the first match decides which check runs. custId is forwarded only on the
   * CheckWebsurferAccount branch. Example: an operatorId equal to VIANET_OPERATOR_ID returns
   * CheckVianetAccount(userName).
   */
  fun getTVValidator(userName: String,operatorId:String,custId:String): Observable<TVValidaterResponse> {
    if (operatorId.equals(RechargeEndpointConstants.WORLDLINK_OPERATOR_ID)) {
      return CheckWlinkAccount(userName)
    }else if(operatorId.equals(RechargeEndpointConstants.VIANET_OPERATOR_ID)){
      return CheckVianetAccount(userName)
    }else if(operatorId.equals(RechargeEndpointConstants.SABISU_OPERATOR_ID)){
      return CheckSubisuAccount(userName)
    }else if(operatorId.equals(RechargeEndpointConstants.CLASSICTECH_OPERATOR_ID)){
      return CheckClassicTechAccount(userName)
    }else if(operatorId.equals(RechargeEndpointConstants.WEBSURFE_OPERATOR_ID)){
      return CheckWebsurferAccount(userName,custId)
    }else if(operatorId.equals(RechargeEndpointConstants.TECHMIND_OPERATOR_ID)){
      return CheckTechmindsAccount(userName)
    }else if(operatorId.equals(RechargeEndpointConstants.FIRSTLINK_OPERATOR_ID)){
      return CheckFirstLinkAccount(userName)
    }else if(operatorId.equals(RechargeEndpointConstants.ARROWNET_OPERATOR_ID)){
      return CheckArrownetAccount(userName)
    }else if(operatorId.equals(RechargeEndpointConstants.COSMICNET_OPERATOR_ID)){
      return GetCosmicNet(userName)
    }else if(operatorId.equals(RechargeEndpointConstants.BROADLINK_OPERATOR_ID)) {
      return GetBroadLink(userName)
    }else{
       // unknown operators fall back to the WorldLink check
       return CheckWlinkAccount(userName)
    }
  }

  /**
   * Each check below builds a new map that starts with the shared validation UserName and Password
   * and then adds operator-specific keys. It calls a client created for OPERATOR_VALIDATE_BASE_URL
   * rather than the default client used for recharge and fees.
   */
  fun CheckWlinkAccount(userName: String): Observable<TVValidaterResponse> {
      val params = HashMap<String, String>()
      params.put("UserName", RechargeEndpointConstants.OPERATOR_VALIDATE_USERNAME)
      params.put("Password",RechargeEndpointConstants.OPERATOR_VALIDATE_PASSWORD)
      params.put("WlinkUserName", userName)
      return RechargeApiClient.getApiClients(RechargeEndpointConstants.OPERATOR_VALIDATE_BASE_URL).validateWorldLink(RechargeEndpointConstants.WORLDLINK_CONTEXT_PATH, params)
  }
  fun CheckVianetAccount(userName: String): Observable<TVValidaterResponse> {
    val params = HashMap<String, String>()
    params.put("UserName",RechargeEndpointConstants.OPERATOR_VALIDATE_USERNAME)
    params.put("Password",RechargeEndpointConstants.OPERATOR_VALIDATE_PASSWORD)
    params.put("VianetCustomerId",userName)
    return RechargeApiClient.getApiClients(RechargeEndpointConstants.OPERATOR_VALIDATE_BASE_URL).validateVivaNet(RechargeEndpointConstants.VIVANET_CONTEXT_PATH, params)
  }
  fun CheckSubisuAccount(userName: String): Observable<TVValidaterResponse> {
    val params = HashMap<String, String>()
    params.put("UserName",RechargeEndpointConstants.OPERATOR_VALIDATE_USERNAME)
    params.put("Password",RechargeEndpointConstants.OPERATOR_VALIDATE_PASSWORD)
    params.put("SubisuUserName",userName)
    // Of the checks here, only this one also sends the signed-in user's mobile number.
    params.put("MobileNumber",PlatformDataManager.getMoneyUserInfo().userMobileNumber)
    return RechargeApiClient.getApiClients(RechargeEndpointConstants.OPERATOR_VALIDATE_BASE_URL).validateSubisu(RechargeEndpointConstants.SUBISU_CONTEXT_PATH, params)
  }
  fun CheckClassicTechAccount(userName: String): Observable<TVValidaterResponse> {
    val params = HashMap<String, String>()
    params.put("UserName",RechargeEndpointConstants.OPERATOR_VALIDATE_USERNAME)
    params.put("Password",RechargeEndpointConstants.OPERATOR_VALIDATE_PASSWORD)
    params.put("ClassicTechUserName",userName)
    return RechargeApiClient.getApiClients(RechargeEndpointConstants.OPERATOR_VALIDATE_BASE_URL).validateClassicTech(RechargeEndpointConstants.CLASSICTECH_CONTEXT_PATH, params)
  }
  fun CheckWebsurferAccount(userName: String, custId:String): Observable<TVValidaterResponse> {
    val params = HashMap<String, String>()
    params.put("UserName",RechargeEndpointConstants.OPERATOR_VALIDATE_USERNAME)
    params.put("Password",RechargeEndpointConstants.OPERATOR_VALIDATE_PASSWORD)
    params.put("StbId_UserName",userName)
    params.put("CustomerId",userName)
    // ServiceType is the fixed literal wallet on every call.
    params.put("ServiceType","wallet")
    return RechargeApiClient.getApiClients(RechargeEndpointConstants.OPERATOR_VALIDATE_BASE_URL).validateWebSurfer(RechargeEndpointConstants.WEBSURFER_CONTEXT_PATH, params)
  }
  fun CheckTechmindsAccount(userName: String): Observable<TVValidaterResponse> {
    val params = HashMap<String, String>()
    params.put("UserName",RechargeEndpointConstants.OPERATOR_VALIDATE_USERNAME)
    params.put("Password",RechargeEndpointConstants.OPERATOR_VALIDATE_PASSWORD)
    params.put("TechmindsUserName",userName)
    return RechargeApiClient.getApiClients(RechargeEndpointConstants.OPERATOR_VALIDATE_BASE_URL).validateTechMinds(RechargeEndpointConstants.TECHMINDS_CONTEXT_PATH, params)
  }
  fun CheckFirstLinkAccount(userName: String): Observable<TVValidaterResponse> {
    val params = HashMap<String, String>()
    params.put("UserName",RechargeEndpointConstants.OPERATOR_VALIDATE_USERNAME)
    params.put("Password",RechargeEndpointConstants.OPERATOR_VALIDATE_PASSWORD)
    params.put("FirstLinkUserName",userName)
    return RechargeApiClient.getApiClients(RechargeEndpointConstants.OPERATOR_VALIDATE_BASE_URL).validateFirstLink(RechargeEndpointConstants.FIRSTLINK_CONTEXT_PATH, params)
  }
  fun CheckArrownetAccount(userName: String): Observable<TVValidaterResponse> {
    val params = HashMap<String, String>()
    params.put("UserName",RechargeEndpointConstants.OPERATOR_VALIDATE_USERNAME)
    params.put("Password",RechargeEndpointConstants.OPERATOR_VALIDATE_PASSWORD)
    params.put("ArrownetUserName",userName)
    return RechargeApiClient.getApiClients(RechargeEndpointConstants.OPERATOR_VALIDATE_BASE_URL).validateArrowNet(RechargeEndpointConstants.ARROWNET_CONTEXT_PATH, params)
  }
  fun GetCosmicNet(userName: String): Observable<TVValidaterResponse> {
    val params = HashMap<String, String>()
    params["UserName"] = RechargeEndpointConstants.OPERATOR_VALIDATE_USERNAME
    params["Password"] = RechargeEndpointConstants.OPERATOR_VALIDATE_PASSWORD
    return RechargeApiClient.getApiClients(RechargeEndpointConstants.OPERATOR_VALIDATE_BASE_URL).validateCosmicNet(RechargeEndpointConstants.COSMICNET_CONTEXT_PATH, params)
  }
  fun GetBroadLink(userName: String): Observable<TVValidaterResponse> {
    val params = HashMap<String, String>()
    params["UserName"] = RechargeEndpointConstants.OPERATOR_VALIDATE_USERNAME
    params["Password"] = RechargeEndpointConstants.OPERATOR_VALIDATE_PASSWORD
    // OperatorCode is a fixed literal; the call goes through validateCosmicNet with
    // BROADLINK_CONTEXT_PATH as its path.
    params["OperatorCode"] = "5"
    return RechargeApiClient.getApiClients(RechargeEndpointConstants.OPERATOR_VALIDATE_BASE_URL).validateCosmicNet(RechargeEndpointConstants.BROADLINK_CONTEXT_PATH, params)
  }


  /**
   * Returns productId for a wallet instrument, instrumentId for a bank instrument, and null for
   * any other subtype. The !! assertions throw NullPointerException when that field is null.
   * Because recharge and getfees call this while building their requests, they fail before any
   * network call is made.
   */
  fun getInstrumentProductId(instrument: OMSPaymentInstrument): String? {
    var pId: String? = null
      if (instrument is OMSWalletPaymentInstrument) {
        pId = instrument.productId!!
       }
      if (instrument is OMSBankPaymentInstrument) {
        pId = instrument.instrumentId!!
      }
      return pId
  }
}
