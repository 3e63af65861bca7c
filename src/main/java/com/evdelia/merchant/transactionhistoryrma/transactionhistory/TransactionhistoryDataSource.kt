/*
 * Builds a transaction history request for one page and hands it to the remote API client,
 * returning the response stream. Nearly every request field is read from the shared
 * TransactionhistoryrmaSdk at call time, so whatever is set on it before a call is what gets sent.
 * Only the page number comes from the caller, and the user id comes from PlatformDataManager.
 */
package com.evdelia.merchant.transactionhistoryrma.transactionhistory

import com.evdelia.merchant.transactionhistoryrma.TransactionhistoryrmaSdk
import com.evdelia.merchant.transactionhistoryrma.data.TransactionhistoryEndpointConstants
import com.evdelia.merchant.transactionhistoryrma.data.remote.TransactionhistoryApiClient
import com.evdelia.merchant.transactionhistoryrma.transactionhistory.model.TransactionhistoryRequest
import com.evdelia.merchant.transactionhistoryrma.transactionhistory.model.TransactionhistoryResponse
import com.evdelia.merchant.transactionhistoryrma.transactionhistory.model.Transactor
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.platformsdk.model.MoneyUserInfo
import io.reactivex.Observable

class TransactionhistoryDataSource(val transactionhistorySDK: TransactionhistoryrmaSdk) {

    /**
     * Each call rebuilds the request, so a caller pages through results by passing a different
     * currentPage on each call.
     */
    fun transactionHistory(currentPage: Int): Observable<TransactionhistoryResponse> {
        val moneyUserInfo: MoneyUserInfo = PlatformDataManager.getMoneyUserInfo()
        // The arguments are positional, so their order must match TransactionhistoryRequest's
        // constructor; Transactor groups the SDK's id and pin fields with moneyUserInfo.userID.
        val transactionhistoryRequest =
            TransactionhistoryRequest(transactionhistorySDK.mafType,
                transactionhistorySDK.bearerCode,
                transactionhistorySDK.currency,
                transactionhistorySDK.externalReferenceId,
                transactionhistorySDK.fromDate,
                transactionhistorySDK.initiator,
                transactionhistorySDK.language,
                currentPage,
                transactionhistorySDK.paymentInstrumentType,
                transactionhistorySDK.remarks,
                transactionhistorySDK.secondPartyMsisdn,
                transactionhistorySDK.requestedServiceType,
                transactionhistorySDK.size, transactionhistorySDK.toDate,
                transactionhistorySDK.transactionType,
                Transactor(transactionhistorySDK.idType,
                    transactionhistorySDK.productId,
                    transactionhistorySDK.tpin,
                    transactionhistorySDK.idValue,
                    transactionhistorySDK.mpin,
                    transactionhistorySDK.userRole,
                    moneyUserInfo.userID),
                transactionhistorySDK.operationType)

        // Extra parameters are added after construction so they go out with the request below; an
        // empty map adds nothing.
        for (entry in transactionhistorySDK.updatelanguageExtraParam) {
            transactionhistoryRequest.setAdditionalParams(
                entry.key,
                entry.value
            )
        }

        // This method neither subscribes nor handles errors; both are left to the caller of the
        // returned Observable.
        return TransactionhistoryApiClient.getApiClient()
            .transactionHistory(
                TransactionhistoryEndpointConstants.SERVICE_ENDPOINT,
                transactionhistoryRequest
            )
    }
}
