/*
 * Builds and sends the child user balance request. The user id is appended to the endpoint path,
 * and the optional currency and wallet type from the shared SDK object go into the extra parameter
 * map passed to the API client. The Observable is returned as is, so the caller chooses its
 * threading.
 */
package com.evdelia.mobiquitywalletbalancesdk.childuserbalance

import com.evdelia.mobiquitywalletbalancesdk.WalletbalancermaSDK
import com.evdelia.mobiquitywalletbalancesdk.childuserbalance.model.ChilduserbalanceResponse
import com.evdelia.mobiquitywalletbalancesdk.data.WalletbalanceEndpointConstants
import com.evdelia.mobiquitywalletbalancesdk.data.remote.WalletbalanceApiClient

import io.reactivex.Observable

class ChilduserbalanceDataSource(private val walletBalanceSDK: WalletbalancermaSDK) {
    fun callChildUserBalance(userId: String): Observable<ChilduserbalanceResponse> {
        return WalletbalanceApiClient.getApiClient()
            .fetchChildBalanceUser(getPath(userId), extraParam)
    }

    /**
     * Writes into and returns the SDK's own map, not a copy. Entries are only ever added or
     * overwritten across calls, and any other keys the host app put there are sent too.
     */
    private val extraParam: HashMap<String, Any>
        get() {
            if (walletBalanceSDK.childUserBalanceCurrency.isNotEmpty()) {
                walletBalanceSDK.childuserBalanceExtraParam[ChilduserbalanceConstants.CURRENCY] =
                    walletBalanceSDK.childUserBalanceCurrency
            }
            if (walletBalanceSDK.childUserBalanceWalletType.isNotEmpty()) {
                walletBalanceSDK.childuserBalanceExtraParam[ChilduserbalanceConstants.WALLET_TYPE] =
                    walletBalanceSDK.childUserBalanceWalletType
            }
            return walletBalanceSDK.childuserBalanceExtraParam
        }

    /**
     * For userId "42" the path is the endpoint constant followed by "/42"; an empty id leaves the
     * endpoint unchanged.
     */
    private fun getPath(userId: String): String {
        var path: String = WalletbalanceEndpointConstants.CHILD_USER_BALANCE_ENDPOINT
        if (userId.isNotEmpty()) {
            path = path.plus("/" + userId)
        }
        return path
    }
}
