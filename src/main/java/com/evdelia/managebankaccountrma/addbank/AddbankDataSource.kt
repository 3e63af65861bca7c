/*
 * Builds an add-bank request from three sources: the SDK configuration, the current user's info
 * from PlatformDataManager, and the caller's arguments. It sends the request through
 * ManagebankaccountApiClient and returns the Observable. Transactor details and an ordered list of
 * key/value fields are filled first. The fields go into the instrument details, which are attached
 * to the request together with the transactor. The SDK's extra parameters are copied onto the
 * request last.
 */
package com.evdelia.managebankaccountrma.addbank

import com.evdelia.coresdk.CoreSDK
import com.evdelia.managebankaccountrma.ManagebankaccountSDK
import com.evdelia.managebankaccountrma.addbank.model.AddbankFieldsDetails
import com.evdelia.managebankaccountrma.addbank.model.AddbankInstrumentDetails
import com.evdelia.managebankaccountrma.addbank.model.AddbankRequest
import com.evdelia.managebankaccountrma.addbank.model.AddbankResponse
import com.evdelia.managebankaccountrma.addbank.model.AddbankTransactorDetails
import com.evdelia.managebankaccountrma.data.ManagebankaccountEndpointConstants
import com.evdelia.managebankaccountrma.data.remote.ManagebankaccountApiClient
import com.evdelia.platformsdk.data.PlatformDataManager
import io.reactivex.Observable

class AddbankDataSource(private val managebankaccountSDK: ManagebankaccountSDK) {

  /**
   * With the default empty nickname, no BA_NICKNAME entry is added, so the field list has five
   * entries instead of six.
   */
  fun addbankRequest(accountNumber: String, nickname : String = "", bankID: String, bankName: String): Observable<AddbankResponse> {
    val addbankTransactorDetails = AddbankTransactorDetails()
    val addbankRequest = AddbankRequest()
    val addbankInstrumentDetails = AddbankInstrumentDetails()
    val fieldsDetails = ArrayList<AddbankFieldsDetails>()

      addbankTransactorDetails.idType = managebankaccountSDK.idType
    // The transactor is identified by the user's mobile number from PlatformDataManager, not by a
    // value held in the SDK.
    addbankTransactorDetails.idValue = PlatformDataManager.getMoneyUserInfo().userMobileNumber
    addbankTransactorDetails.mpin = managebankaccountSDK.mpin
    addbankTransactorDetails.productId = managebankaccountSDK.productId
    // Both mpin and pin are set from managebankaccountSDK.mpin.
    addbankTransactorDetails.pin = managebankaccountSDK.mpin
    addbankTransactorDetails.userRole = managebankaccountSDK.userRole

    var fieldsDetails1 = AddbankFieldsDetails()
    fieldsDetails1.fieldKey = "BA_ACCHLDNAME"
    val holderName = managebankaccountSDK.addBankAccountHoldername
    fieldsDetails1.fieldValue = holderName
    fieldsDetails.add(fieldsDetails1)

    var fieldsDetails2 = AddbankFieldsDetails()
    fieldsDetails2.fieldKey = "BA_ACCNUM"
    fieldsDetails2.fieldValue = accountNumber
    fieldsDetails.add(fieldsDetails2)

    if (nickname.isNotEmpty()) {
        var fieldsDetails3 = AddbankFieldsDetails()
        fieldsDetails3.fieldKey = "BA_NICKNAME"
        fieldsDetails3.fieldValue = nickname
        fieldsDetails.add(fieldsDetails3)
    }

    var fieldsDetails4 = AddbankFieldsDetails()
    fieldsDetails4.fieldKey = "BA_BANK_ID"
    fieldsDetails4.fieldValue = bankID
    fieldsDetails.add(fieldsDetails4)

    var fieldsDetails5 = AddbankFieldsDetails()
    fieldsDetails5.fieldKey = "CURRENCY"
    fieldsDetails5.fieldValue = managebankaccountSDK.addBankCurrencyCode
    fieldsDetails.add(fieldsDetails5)

      var fieldsDetails6 = AddbankFieldsDetails()
      fieldsDetails6.fieldKey = "BANK_NAME"
      fieldsDetails6.fieldValue = bankName
      fieldsDetails.add(fieldsDetails6)

    // The bank id is sent twice: as instrumentDetails.bankId and as the BA_BANK_ID field.
    addbankInstrumentDetails.bankId = bankID
    addbankInstrumentDetails.fields = fieldsDetails

    addbankRequest.serviceCode = managebankaccountSDK.serviceCode
    addbankRequest.ussdPushReq = managebankaccountSDK.ussdPushReq
    addbankRequest.initiator = managebankaccountSDK.initiator
    // The request-level currency comes from currencyCode, while the CURRENCY field above uses
    // addBankCurrencyCode, so the two may differ.
    addbankRequest.currency = managebankaccountSDK.currencyCode
    addbankRequest.language = PlatformDataManager.getMoneyUserInfo().userLocale
    addbankRequest.bearerCode = CoreSDK.getInstance().source
    addbankRequest.transactor = addbankTransactorDetails
    addbankRequest.instrumentDetails = addbankInstrumentDetails

    // Each entry of addBankExtraParam is passed to setAdditionalParams after all standard
    // properties have been set.
    managebankaccountSDK.addBankExtraParam.forEach { entry ->
     addbankRequest.setAdditionalParams(entry.key, entry.value)
    }

     // No scheduler is applied here, so the caller chooses the threads for subscription and
     // observation.
     return ManagebankaccountApiClient.getApiClient().addbankRequest(ManagebankaccountEndpointConstants.ADD_BANK_CONTEXT_PATH, addbankRequest)
  }
}
