/*
 * Builds a transaction-details request from five values held on the SDK object and sends it
 * through the bank-to-wallet API client. The call comes back as an Observable that is not yet
 * subscribed, so the view model picks the schedulers and handles loading and errors.
 */
package com.evdelia.mobiquity.banktowallet.connectIpsDetails

import com.evdelia.mobiquity.banktowallet.GetBankToWalletToBankSDK
import com.evdelia.mobiquity.banktowallet.connectIpsDetails.model.ConnectIpsTxnDetailsRequest
import com.evdelia.mobiquity.banktowallet.connectIpsDetails.model.ConnectIpsTxnDetailsResponse
import com.evdelia.mobiquity.banktowallet.data.GetBankToWalletEndpointConstants
import com.evdelia.mobiquity.banktowallet.data.remote.GetBankToWalletApiClient

import io.reactivex.Observable

class GetConnectIpsTxnDetailsDataSource(val getBankToWalletSDK: GetBankToWalletToBankSDK) {

    fun getConnectIpsTxnDetailsList(): Observable<ConnectIpsTxnDetailsResponse> {
        // The SDK properties are read on each call, so values set on the SDK after this data
        // source is built are still used.
        val connectIpsTxnDetailsRequest = ConnectIpsTxnDetailsRequest(
                getBankToWalletSDK.connectIpsTxnDetailsMerchantId,
                getBankToWalletSDK.connectIpsTxnDetailsAppId,
                getBankToWalletSDK.connectIpsTxnDetailsReferenceId,
                getBankToWalletSDK.connectIpsTxnDetailsTxnAmt,
                getBankToWalletSDK.connectIpsTxnDetailsToken
        )
        // getApiClients is called again on every request with the details endpoint constant, and
        // the call on the returned client becomes the result.
        return GetBankToWalletApiClient.getApiClients(
                GetBankToWalletEndpointConstants.CONNECTIPS_TXN_DETAILS_ENDPOINT,
                6)
                .getConnectIpsTxnDetails(connectIpsTxnDetailsRequest)
    }
}
