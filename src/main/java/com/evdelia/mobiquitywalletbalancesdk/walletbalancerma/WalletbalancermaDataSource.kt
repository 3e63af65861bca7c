/*
 * Builds a WalletbalanceRequest from the SDK configuration and the stored user info, then returns
 * the POST call without subscribing. Retrofit's Observable sends the request only when a caller
 * subscribes.
 */
package com.evdelia.mobiquitywalletbalancesdk.walletbalancerma

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquitywalletbalancesdk.WalletbalancermaSDK
import com.evdelia.mobiquitywalletbalancesdk.data.WalletbalanceEndpointConstants
import com.evdelia.mobiquitywalletbalancesdk.data.remote.WalletbalanceApiClient
import com.evdelia.mobiquitywalletbalancesdk.walletbalancerma.model.WalletbalanceRequest
import com.evdelia.mobiquitywalletbalancesdk.walletbalancerma.model.WalletbalanceResponse
import com.evdelia.mobiquitywalletbalancesdk.walletbalancerma.model.WalletbalanceTransactor
import com.evdelia.platformsdk.data.PlatformDataManager

import io.reactivex.Observable

class WalletbalancermaDataSource(private val walletBalanceSDK: WalletbalancermaSDK) {
    fun getWalletBalance(): Observable<WalletbalanceResponse> {
        val walletRequest = WalletbalanceRequest()
        val transactor = WalletbalanceTransactor()
        transactor.setIdType(walletBalanceSDK.idtype)
        // The transactor is identified by the stored user's mobile number, with the id type and
        // product taken from the SDK.
        transactor.setIdValue(PlatformDataManager.getMoneyUserInfo().userMobileNumber)
        transactor.setProductId(walletBalanceSDK.productId)
        // The bearer code comes from CoreSDK's source and the language from the stored user info;
        // every other field is an SDK setting.
        walletRequest.setBearerCode(CoreSDK.getInstance().getSource())
        walletRequest.setCurrency(walletBalanceSDK.currency)
        walletRequest.setOpeningBalanceReq(walletBalanceSDK.openingBalanceReq)
        walletRequest.setLanguage(PlatformDataManager.getMoneyUserInfo().userLanguage)
        walletRequest.setInitiator(walletBalanceSDK.initiator)
        walletRequest.setTransactor(transactor)

        // Extra parameters configured on the SDK are passed through as additional request params
        for ((key, value) in walletBalanceSDK.walletBalanceExtraParam) {
            // Called once per entry; with an empty map no extra params are added.
            walletRequest.setAdditionalParams(key, value)
        }
        // Posts to SERVICE_ENDPOINT, which is resolved from resources the first time the constants
        // object is used.
        return WalletbalanceApiClient.getApiClient().getWalletBalance(WalletbalanceEndpointConstants.SERVICE_ENDPOINT, walletRequest)
    }

}
