/*
 * Reads the e-banking values held on the SDK object at call time and sends them as one GET through
 * the XML client with header status 4, so the reply is parsed by SimpleXml into
 * EbankingResponsePojo. Those SDK fields must be set before getEBankingList runs.
 */
package com.evdelia.mobiquity.banktowallet.eBankingVerification

import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK
import com.evdelia.mobiquity.banktowallet.data.GetBankToWalletEndpointConstants
import com.evdelia.mobiquity.banktowallet.data.remote.GetBankToWalletApiClient
import com.evdelia.mobiquity.banktowallet.eBankingVerification.model.EbankingResponsePojo
import io.reactivex.Observable

class GetEBankingDataSource(val getBankToWalletSDK: GetBankToWalletToBankSDK){

    fun getEBankingList(): Observable<EbankingResponsePojo> {
        // Arguments must follow the service's parameter order RU, PID, PRN, PAID, ITC, AMT,
        // UniqueId, MD; swapping two sends values under the wrong keys.
        return GetBankToWalletApiClient.getApiClientXml(
                GetBankToWalletEndpointConstants.INTERNET_BANKING_ENDPOINT, 4)
                .getEBankVerification(
                        getBankToWalletSDK.eBankingRU, getBankToWalletSDK.eBankingPID,
                        getBankToWalletSDK.eBankingPRN, getBankToWalletSDK.eBankingPAID,
                        getBankToWalletSDK.eBankingITC, getBankToWalletSDK.eBankingAMT,
                        getBankToWalletSDK.eBankingUniqueId, getBankToWalletSDK.eBankingMD)
    }
}
