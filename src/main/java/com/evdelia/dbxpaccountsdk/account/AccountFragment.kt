/*
 * Shows an account's net balance and recent transactions. When the activity is created, it
 * registers itself as AccountSDK's flow callback and asks the view model, built by AccountModule,
 * to fetch details for the SDK's account. The success callback then fills the balance text and the
 * transaction list.
 */
package com.evdelia.dbxpaccountsdk.account

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.dbxpaccountsdk.AccountConstants
import com.evdelia.dbxpaccountsdk.AccountSDK
import com.evdelia.dbxpaccountsdk.R
import com.evdelia.dbxpaccountsdk.account.model.AccountDetailsResponse
import com.evdelia.dbxpaccountsdk.account.model.CardAuthResponse
import com.evdelia.dbxpplatformssdk.DbxpPlatformManager
import com.evdelia.dbxpplatformssdk.base.DbxpBaseFragment

/**
 * The account's home: its net balance and its latest transactions, fetched for the account that
 * AccountSDK.init was given when the screen opens.
 */
class AccountFragment : DbxpBaseFragment<AccountViewModel>(), AccountFlowCallBack {

    private val accountViewModel = AccountModule.createAccountViewModel()

    override fun getViewModel(): AccountViewModel = accountViewModel

    override fun getLayoutId(): Int = R.layout.account_fragment

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registered before the fetch starts so that the result is delivered to this fragment.
        AccountSDK.setAccountFlowCallBack(this)
        // A missing BA_ACCNUM field is sent as an empty string rather than stopping the fetch.
        accountViewModel.fetchAccountDetails(
            AccountSDK.account.fields["BA_ACCNUM"] ?: "", AccountSDK.account.instrumentId,
            AccountConstants.defaultFromDate, AccountConstants.defaultToDate,
            AccountConstants.DEFAULT_PAGE_NO, AccountConstants.DEFAULT_PAGE_SIZE
        )
    }

    override fun onAccountDetailsFetched(accountDetailsResponse: AccountDetailsResponse) {
        // The symbol lookup falls back to the currency code, then to empty text. With currency and
        // netBalance both null, the balance text is a single space.
        val symbol = DbxpPlatformManager.getCurrency(accountDetailsResponse.currency ?: "")?.currencySymbol
            ?: accountDetailsResponse.currency ?: ""
        requireView().findViewById<TextView>(R.id.account_balance).text = "$symbol ${accountDetailsResponse.netBalance ?: ""}"
        val transactions = requireView().findViewById<RecyclerView>(R.id.account_transactions)
        transactions.layoutManager = LinearLayoutManager(requireContext())
        // The adapter gets the same symbol as the balance. Each successful fetch replaces both the
        // layout manager and the adapter.
        transactions.adapter = TransactionsAdapter(symbol, accountDetailsResponse.transactions, requireActivity(), AccountConstants.MAX_RECENT_LIST)
    }

    override fun onAccountDetailsFetchFailed(error: Any?) {
    }

    override fun onCardAuthInfoFetched(cardAuthResponse: CardAuthResponse) {
    }

    override fun onCardAuthInfoFailed(error: Any?) {
    }
}
