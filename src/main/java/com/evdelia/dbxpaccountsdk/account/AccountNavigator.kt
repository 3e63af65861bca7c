package com.evdelia.dbxpaccountsdk.account

import com.evdelia.dbxpaccountsdk.AccountSDK
import com.evdelia.dbxpaccountsdk.account.model.AccountDetailsResponse
import com.evdelia.dbxpaccountsdk.account.model.CardAuthResponse

/**
 * Forwards each result unchanged to AccountSDK.accountFlowCallBack. Unlike the management
 * callback, it is called without a null check.
 */
class AccountNavigator {

    fun onAccountDetailsFetched(accountDetailsResponse: AccountDetailsResponse) {
        AccountSDK.accountFlowCallBack.onAccountDetailsFetched(accountDetailsResponse)
    }

    fun onAccountDetailsFetchFailed(error: Any?) {
        AccountSDK.accountFlowCallBack.onAccountDetailsFetchFailed(error)
    }

    fun onCardAuthInfoFetched(cardAuthResponse: CardAuthResponse) {
        AccountSDK.accountFlowCallBack.onCardAuthInfoFetched(cardAuthResponse)
    }

    fun onCardAuthInfoFailed(error: Any?) {
        AccountSDK.accountFlowCallBack.onCardAuthInfoFailed(error)
    }
}
