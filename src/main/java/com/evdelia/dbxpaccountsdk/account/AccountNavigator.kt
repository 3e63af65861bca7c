/*
 * Sits between AccountViewModel and the host's AccountFlowCallBack. AccountModule gives each new
 * view model its own navigator. Each method looks up the callback on every call instead of storing
 * it, so it reaches whichever callback AccountSDK holds at that moment.
 */
package com.evdelia.dbxpaccountsdk.account

import com.evdelia.dbxpaccountsdk.AccountSDK
import com.evdelia.dbxpaccountsdk.account.model.AccountDetailsResponse
import com.evdelia.dbxpaccountsdk.account.model.CardAuthResponse

/**
 * Forwards each result unchanged to AccountSDK.getAccountFlowCallBack(). Unlike the management
 * callback, it is called without a null check.
 */
class AccountNavigator {

    fun onAccountDetailsFetched(accountDetailsResponse: AccountDetailsResponse) {
        AccountSDK.getAccountFlowCallBack().onAccountDetailsFetched(accountDetailsResponse)
    }

    /**
     * The error is passed on as received, null included.
     */
    fun onAccountDetailsFetchFailed(error: Any?) {
        AccountSDK.getAccountFlowCallBack().onAccountDetailsFetchFailed(error)
    }

    fun onCardAuthInfoFetched(cardAuthResponse: CardAuthResponse) {
        AccountSDK.getAccountFlowCallBack().onCardAuthInfoFetched(cardAuthResponse)
    }

    fun onCardAuthInfoFailed(error: Any?) {
        AccountSDK.getAccountFlowCallBack().onCardAuthInfoFailed(error)
    }
}
