/*
 * Builds the mobile banking verification request from eight values held on the SDK object and
 * returns it as an Observable without subscribing, so the caller chooses the schedulers.
 */
package com.evdelia.mobiquity.banktowallet.mBankingVerification

import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK
import com.evdelia.mobiquity.banktowallet.data.GetBankToWalletEndpointConstants
import com.evdelia.mobiquity.banktowallet.data.remote.GetBankToWalletApiClient
import com.evdelia.mobiquity.banktowallet.mBankingVerification.model.MobileBankingResponsePojo

import io.reactivex.Observable

class GetMobileBankingDataSource (val getBankToWalletSDK: GetBankToWalletToBankSDK) {
   fun getMobileBankingList(): Observable<MobileBankingResponsePojo>{
      // The SDK values are read at call time and passed by position, so their order must match the
      // parameters of getMobileBankVerification.
      return GetBankToWalletApiClient.getApiClientXml(GetBankToWalletEndpointConstants.MOBILE_BANKING_ENDPOINT, 1)
              .getMobileBankVerification(getBankToWalletSDK.mBankingRU,
                      getBankToWalletSDK.mBankingPID,
                      getBankToWalletSDK.mBankingPRN,
                      getBankToWalletSDK.mBankingMC,
                      getBankToWalletSDK.mBankingITC,
                      getBankToWalletSDK.mBankingAMT,
                      getBankToWalletSDK.mBankingUniqueId,
                      getBankToWalletSDK.mBankingMD)
   }
}
