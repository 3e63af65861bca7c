/*
 * Assembles a remove-bank request from three sources: the SDK configuration, the current user's
 * platform info and the caller's instrument id and PIN. It then posts the request through the
 * shared API client. The Observable from the client is returned unchanged, so nothing is sent here
 * until the view model subscribes.
 */
package com.evdelia.managebankaccountrma.removebank

import com.evdelia.coresdk.CoreSDK
import com.evdelia.managebankaccountrma.ManagebankaccountSDK
import com.evdelia.managebankaccountrma.addbank.model.AddbankTransactorDetails
import com.evdelia.managebankaccountrma.data.ManagebankaccountEndpointConstants
import com.evdelia.managebankaccountrma.data.remote.ManagebankaccountApiClient
import com.evdelia.managebankaccountrma.removebank.model.RemovebankInstrumentDetails
import com.evdelia.managebankaccountrma.removebank.model.RemovebankRequest
import com.evdelia.managebankaccountrma.removebank.model.RemovebankResponse
import com.evdelia.platformsdk.data.PlatformDataManager

import io.reactivex.Observable

/**
 * @description this is data source class for removebank flow.
 */
class RemovebankDataSource(private val managebankaccountSDK: ManagebankaccountSDK) {

    /**
     * @description this method is used to send the remove bank request to server using
     * [ManagebankaccountApiClient]
     * @param instrumentId : String, this value is provided by sdk user for the instrument to remove.
     */
    fun removebankRequest(instrumentId: String, pin: String): Observable<RemovebankResponse> {
        val removebankRequest: RemovebankRequest = RemovebankRequest()
        // The transactor block reuses the add-bank transactor model.
        val transactor: AddbankTransactorDetails = AddbankTransactorDetails()
        val instrumentDetails: RemovebankInstrumentDetails = RemovebankInstrumentDetails()

        transactor.idType = managebankaccountSDK.idType
        // The transactor is identified by the user's mobile number from the platform user info,
        // paired with the SDK's id type.
        transactor.idValue = (PlatformDataManager.getMoneyUserInfo()).userMobileNumber
        // The same PIN value fills both the mpin and pin fields.
        transactor.mpin = pin
        transactor.pin = pin
        transactor.productId = managebankaccountSDK.productId
        transactor.userRole = managebankaccountSDK.userRole
        instrumentDetails.instrumentId = instrumentId

        removebankRequest.serviceCode = managebankaccountSDK.serviceCode
        removebankRequest.ussdPushReq = managebankaccountSDK.ussdPushReq
        removebankRequest.initiator = managebankaccountSDK.initiator
        removebankRequest.currency = managebankaccountSDK.currencyCode
        // Language comes from the user's locale, and the bearer code comes from the core SDK
        // source.
        removebankRequest.language = (PlatformDataManager.getMoneyUserInfo()).userLocale
        removebankRequest.bearerCode = CoreSDK.getInstance().source

        removebankRequest.transactor = transactor
        removebankRequest.instrumentDetails = instrumentDetails

        // setting extra parameters required for you
        for (keyValuePair in managebankaccountSDK.removeBankExtraParam) {
            // Each extra parameter configured on the SDK is added after the standard fields; an
            // empty map adds nothing.
            removebankRequest.setAdditionalParams(keyValuePair.key, keyValuePair.value)
        }

        // No scheduler is applied here, so the thread the call runs on is chosen by whoever
        // subscribes.
        return ManagebankaccountApiClient.getApiClient().removeBankRequest(
                ManagebankaccountEndpointConstants.REMOVE_BANK_CONTEXT_PATH,
                removebankRequest)
    }
}
