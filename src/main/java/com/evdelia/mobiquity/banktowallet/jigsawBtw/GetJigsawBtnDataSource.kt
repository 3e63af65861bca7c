/*
 * Builds the jigsaw request from the SDK's connectIps settings plus any extra parameters and
 * returns the API client's observable for the cyber source endpoint.
 */
package com.evdelia.mobiquity.banktowallet.jigsawBtw

import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK
import com.evdelia.mobiquity.banktowallet.data.GetBankToWalletEndpointConstants
import com.evdelia.mobiquity.banktowallet.data.remote.GetBankToWalletApiClient
import com.evdelia.mobiquity.banktowallet.jigsawBtw.model.GetJigsawRequestPojo
import com.evdelia.mobiquity.banktowallet.jigsawBtw.model.GetJigsawResponse

import io.reactivex.Observable

class GetJigsawBtnDataSource(val getBankToWalletSDK: GetBankToWalletToBankSDK) {

    fun getCycberSource(): Observable<GetJigsawResponse> {
        // Arguments are positional, so their order must match GetJigsawRequestPojo's constructor;
        // swapping two fields of the same type would still compile.
        val getBTWRequestPojo = GetJigsawRequestPojo(
            getBankToWalletSDK.connectIpsBearerCode,
            getBankToWalletSDK.connectIpsServiceFlowId,
            getBankToWalletSDK.connectIpsCurrency,
            getBankToWalletSDK.connectIpsInitiator,
            getBankToWalletSDK.connectIpsLanguage,
            getBankToWalletSDK.connectIpsReceiver,
            getBankToWalletSDK.connectIpsRemarks,
            getBankToWalletSDK.connectIpsPartnerData,
            getBankToWalletSDK.connectIpsSender
        )
        // Every entry of getBtwExtraParam is copied onto the request as an additional property; an
        // empty map adds nothing.
        for (entry in getBankToWalletSDK.getBtwExtraParam.entries) {
            getBTWRequestPojo.setAdditionalProperty(entry.key, entry.value)
        }


        return GetBankToWalletApiClient.getApiClient().getJigsaw(
            GetBankToWalletEndpointConstants.CYBER_SOURCE_SERVICE_ENDPOINT,
            getBTWRequestPojo
        )
    }
}
