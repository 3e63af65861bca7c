/*
 * Declares the results the account flow reports: a success and a failure method for account
 * details and for card auth info. Errors are typed Any? and may be null.
 */
package com.evdelia.dbxpaccountsdk.account

import com.evdelia.dbxpaccountsdk.account.model.AccountDetailsResponse
import com.evdelia.dbxpaccountsdk.account.model.CardAuthResponse

interface AccountFlowCallBack {

    fun onAccountDetailsFetched(accountDetailsResponse: AccountDetailsResponse)

    fun onAccountDetailsFetchFailed(error: Any?)

    fun onCardAuthInfoFetched(cardAuthResponse: CardAuthResponse)

    fun onCardAuthInfoFailed(error: Any?)
}
