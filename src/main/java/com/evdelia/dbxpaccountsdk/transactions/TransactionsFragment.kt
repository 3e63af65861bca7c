/*
 * Shows the current account's transactions in a list and lets the user sort, search and filter
 * them. When the activity is created, it subscribes to the view model's loading flag and requests
 * a default page of transactions. Every request first registers a callback with AccountSDK and
 * then calls the view model. A fetched statement replaces transactionList and gets a new adapter.
 * Sorting and searching only change what that adapter shows. The filter dialog calls back into
 * onFilterClick, which starts a new fetch.
 */
package com.evdelia.dbxpaccountsdk.transactions

import android.os.Bundle
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.evdelia.coresdk.CoreSDK
import com.evdelia.dbxpaccountsdk.AccountConstants
import com.evdelia.dbxpaccountsdk.AccountSDK
import com.evdelia.dbxpaccountsdk.R
import com.evdelia.dbxpaccountsdk.account.TransactionsAdapter
import com.evdelia.dbxpaccountsdk.transactions.model.ExportResponse
import com.evdelia.dbxpaccountsdk.transactions.model.StatementItem
import com.evdelia.dbxpaccountsdk.transactions.model.TransactionsResponse
import com.evdelia.dbxpaccountsdk.util.DividerItemDecorator
import com.evdelia.dbxpaccountsdk.util.Util
import com.evdelia.dbxpplatformssdk.DbxpPlatformManager
import com.evdelia.dbxpplatformssdk.util.DbxpUtil
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.glide.slider.library.svg.GlideApp

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.util.Locale

import kotlinx.android.synthetic.main.transactions_fragment.*

import okhttp3.ResponseBody

class TransactionsFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(), FilterDialogFragment.FilterListener {

    /**
     * Starts false and flips after every tap. The value from before the flip is what gets passed
     * to Util.sortTransactionList and what picks the icon.
     */
    private var sortedByLatest: Boolean = false
    /**
     * Assigned only when a fetch returns a non-null statement; searchTransactions uses it even
     * with an empty list, and does nothing before that.
     */
    private lateinit var adapter: TransactionsAdapter
    /**
     * The last fetched statement. Search always filters this full list, so its results never
     * narrow across queries. sortTransactions casts it to MutableList and reorders it in place.
     */
    private var transactionList: List<StatementItem> = ArrayList()
    /**
     * The lazy delegate below creates the view model on first access, so every use in this
     * fragment shares one instance.
     */
    override fun getViewModel(): MobiquityBaseViewModel = transactionsViewModel
    private val transactionsViewModel by lazy { TransactionsModule.createTransactionsViewModel() }

    override fun getLayoutId(): Int = R.layout.transactions_fragment


    /**
     * bindView runs before setupUI so that the loading subscription exists before the first fetch
     * starts.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindView()
        setupUI()
    }

    private fun bindView() {
        // If showLoading is null, no subscription is made and the loader is never shown or hidden
        // here.
        viewModel.showLoading?.let {
            compositeDisposable.add(it.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation()).subscribe { show ->
                    if (show)
                        showLoading()
                    else
                        hideLoading()
                })
        }

    }

    private fun setupUI() {
        sort_layout.setOnClickListener {
            sortTransactions()
        }

        filter.setOnClickListener {
            // Passing this fragment as the FilterListener routes the dialog's choice to
            // onFilterClick.
            val filterDialog = FilterDialogFragment(this)
            filterDialog.show(requireFragmentManager(), "FilterDialogFragment")
        }

        transactions.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(requireActivity())
        transactions.layoutManager = mLayoutManager
        val dividerItemDecorator =
            DividerItemDecorator(ContextCompat.getDrawable(requireContext(), R.drawable.list_view_divider)!!)
        transactions.addItemDecoration(dividerItemDecorator)


        // The first load asks for page "1" with 20 items, "Ascending" order and type "All".
        // Because no category is passed, fetchTransactions also uses "All" for the category.
        fetchTransactions(AccountConstants.defaultFromDate, AccountConstants.defaultToDate, "1", "20", "Ascending", "All")

    }

    private fun sortTransactions() {

        // With an empty list the sort is skipped, but the icon still changes and the flag still
        // flips.
        if (transactionList.isNotEmpty()) {
            Util.sortTransactionList(transactionList as MutableList<StatementItem>, sortedByLatest)
            adapter.setTransactions(transactionList)
            adapter.notifyDataSetChanged()
        }

        if (sortedByLatest) {
            GlideApp.with(requireContext())
                .load(R.drawable.sort_up)
                .into(icon)
        } else {
            GlideApp.with(requireContext())
                .load(R.drawable.sort_down)
                .into(icon)
        }
        // Example: the first tap sorts with false, shows sort_down and sets the flag to true. The
        // second tap sorts with true and shows sort_up.
        sortedByLatest = !sortedByLatest
    }

    /**
     * Matches date and message case-insensitively, but matches the amount as an exact substring.
     * For example, the query "rent" finds the message "Rent payment". Each item's date, message
     * and amount must be non-null. An empty query or an empty list restores the full list.
     */
    fun searchTransactions(query: String) {

        // No adapter exists until a fetch returns a statement, so until then a search does
        // nothing.
        if (!::adapter.isInitialized) return

        var transactionFrequentlyUsed: MutableList<StatementItem> = arrayListOf()

        if (transactionList.isNotEmpty()) {
            if (query.isNotEmpty()) {
                for (transaction in transactionList) {
                    if (transaction.date!!.toLowerCase().contains(query.toLowerCase()) ||
                        transaction.transactionMessage!!.toLowerCase().contains(query.toLowerCase()) ||
                        transaction.transactionAmount!!.contains(query)
                    ) {
                        val serviceItem = transaction
                        transactionFrequentlyUsed.add(serviceItem)
                    }
                }
                adapter.setTransactions(transactionFrequentlyUsed)
                adapter.notifyDataSetChanged()
                // Returning here keeps the filtered list from being replaced by the full list
                // below.
                return
            }
        }


        adapter.setTransactions(transactionList)
        adapter.notifyDataSetChanged()

    }

    /**
     * The page resets to 1. Util.getFormattedDate converts the dates between the patterns dd MMM
     * yyyy and dd/MM/yyyy, using English month names. Both dates must be present; if either is
     * null, the default range is used instead.
     */
    override fun onFilterClick(
        txType: String,
        fromDate: String?,
        toDate: String?,
        categorySelected: String?
    ) {

        if (fromDate != null && toDate != null) {
            val fDate = Util.getFormattedDate(fromDate, "dd MMM yyyy", "dd/MM/yyyy", Locale.ENGLISH)
            val tDate = Util.getFormattedDate(toDate, "dd MMM yyyy", "dd/MM/yyyy", Locale.ENGLISH)
            fetchTransactions(fDate, tDate, "1", "20", "Ascending", txType, categorySelected)
        } else {
            fetchTransactions(AccountConstants.defaultFromDate, AccountConstants.defaultToDate, "1", "20", "Ascending", txType, categorySelected)
        }
    }


    /**
     * Sends the account's instrumentId, the CoreSDK source and the BA_ACCNUM field, together with
     * the given filters, to the view model. Results come back only through the callback registered
     * here.
     */
    private fun fetchTransactions(
        fromDate: String? = null,
        toDate: String? = null,
        pageNumber: String? = null,
        pageSize: String? = null,
        sortBy: String? = null,
        type: String? = null,
        category: String? = null,
        payee: String? = null
    ) {

        // A null or empty category is sent as "All".
        var categorySelected = "All"

        if (category != null && category.isNotEmpty()) {
            categorySelected = category
        }

        // The callback is registered before the view-model call so that it is in place when
        // results are forwarded.
        AccountSDK.setTransactionsCallBack(object : TransactionsFlowCallBack {
            override fun onTransactionsFetched(transactionResponse: TransactionsResponse) {
                // When the statement is null, the current list, adapter and screen stay as they
                // were, and no message is shown.
                if (transactionResponse.statement != null) {
                    transactionList = transactionResponse.statement
                    // Stays empty unless a currency code is present and DbxpPlatformManager
                    // resolves it to a currency.
                    var currency = ""
                    if (!transactionResponse.currency.isNullOrEmpty()) {
                        val defaultCurrency =
                            DbxpPlatformManager.getCurrency(transactionResponse.currency!!)
                        if (defaultCurrency != null)
                            currency = defaultCurrency.currencySymbol!!
                    }
                    // Each fetch builds a fresh adapter. sortedByLatest is not reset, so the new
                    // list appears in the order received while the icon still reflects the last
                    // sort.
                    adapter = TransactionsAdapter(
                        currency,
                        transactionList,
                        requireActivity()
                    )

                    transactions.adapter = adapter
                    adapter.notifyDataSetChanged()
                }
            }

            // The fragment ignores export and download results.
            override fun onExportTransactionSuccess(exportResponse: ExportResponse, action: String) {

            }

            override fun onExportTransactionFailure(error: Any?) {

            }

            @Throws(IOException::class)
            override fun onTransactionsFetchFailed(error: Any?) {
                // This fallback text is shown unless the error is a Throwable from which DbxpUtil
                // extracts a non-empty list. In that case the first entry's message is shown
                // instead.
                var errorMessage = CoreSDK.getInstance().context.getString(R.string.error_transactions_fetch)
                if (error is Throwable) {
                    val message = DbxpUtil.getDbxpError(error)
                    if (!message.isNullOrEmpty())
                        errorMessage = message[0].message!!
                }
                Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_LONG)
                    .show()
            }

            override fun onDownloadDocReceived(response: ResponseBody?) {

            }

            override fun onDownloadDocError(error: Throwable?) {

            }
        })

        transactionsViewModel.fetchTransactions(
            AccountSDK.account.instrumentId,
            CoreSDK.getInstance().source,
            AccountSDK.account.fields["BA_ACCNUM"]!!,
            fromDate,
            toDate,
            pageNumber,
            pageSize,
            sortBy,
            type,
            categorySelected,
            payee
        )
    }


}
