/*
 * Shows a paged, searchable list of transaction history entries, with sorting by transfer date,
 * filters, an export dialog, and full-screen error and empty states. setupUI starts the first
 * request through TransactionhistoryViewModel and registers a TransactionhistoryFlowCallBack. Each
 * successful page goes to handleSuccess, which keeps only entries that pass
 * Utility.checkServiceTransaction, appends them to transactionStatementList and pushes a sorted
 * copy to the adapter. Loading and error signals arrive on the Rx streams subscribed in bindView
 * and are handled on the main thread. Scrolling to the bottom sets isPaginationFlow and asks for
 * the next page, so errors during paging become toasts instead of replacing the list. A filter
 * change or a retry reaches callApiAfterFilter, which clears the list and resets paging before
 * reloading.
 */
package com.evdelia.transactionhistoryfma.transactionstatements

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SearchView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdelia.coresdk.data.remote.exception.NetworkExceptionHandler
import com.evdelia.coresdk.utils.FontCache
import com.evdelia.coresdk.utils.LocaleHelper
import com.evdelia.dbxpaccountsdk.transactions.ExportDialogFragment
import com.evdelia.merchant.transactionhistoryrma.transactionhistory.TransactionhistoryFlowCallBack
import com.evdelia.merchant.transactionhistoryrma.transactionhistory.model.TransactionHistory
import com.evdelia.merchant.transactionhistoryrma.transactionhistory.model.TransactionhistoryResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.transactionhistoryfma.R
import com.evdelia.transactionhistoryfma.TransactionhistoryConstant
import com.evdelia.transactionhistoryfma.TransactionhistoryRouter
import com.evdelia.transactionhistoryfma.transactionhistory.TransactionhistoryAdapter
import com.evdelia.transactionhistoryfma.transactionhistory.TransactionhistoryClickListener
import com.evdelia.transactionhistoryfma.transactionhistory.TransactionhistoryFilter
import com.evdelia.transactionhistoryfma.transactionhistory.TransactionhistoryFilterCallback
import com.evdelia.transactionhistoryfma.transactionhistory.TransactionhistoryViewModel
import com.evdelia.transactionhistoryfma.utility.Utility
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.button.RoundButton
import com.evdelia.uisdk.toolbar.ToolbarEventListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat

import kotlinx.android.synthetic.main.transactionstatements_fragment.*

class TransactionstatementsFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(), TransactionhistoryClickListener,TransactionhistoryFilterCallback {
    // Created here and returned by getViewModel, so the base fragment and this class share one
    // instance.
    private var transactionstatementsViewModel = TransactionhistoryViewModel()
    private lateinit var transactionStatementAdapter: TransactionhistoryAdapter
    // Sort direction for the list: false means newest first (setDescTransactionList). The sort
    // layout toggles it, and handleSuccess reapplies it after each page.
    private var isAscending = false
    // Holds every entry loaded so far that passed the service check; the adapter is built on this
    // same instance. Sorting hands the adapter a new list, and callApiAfterFilter clears this one
    // in place.
    private var transactionStatementList = ArrayList<TransactionHistory>()
    // Set when onApiSuccess reports the end of data; while true, bottom scrolls request nothing.
    // callApiAfterFilter resets it.
    private var endReached = false
    // Chooses which loader a loading signal shows: the inline progress view at the list bottom
    // when true, the base fragment's full loader otherwise. Only the scroll listener sets it.
    private var showRecyclerViewLoading: Boolean = false
    // Set by handleError so the next successful page starts a new list instead of appending to
    // whatever was loaded before the failure.
    private var errorOccured: Boolean = false
    // While true, errors are shown as a toast and the loaded list stays visible; the error
    // handlers clear it after one error, and a reload from the first page clears it.
    private var isPaginationFlow:Boolean = false

    override fun getViewModel(): MobiquityBaseViewModel {
        return transactionstatementsViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.transactionstatements_fragment
    }

    // The router callback is set before setupUI, so filter events reach this fragment. setupUI
    // sends the first request before bindView subscribes to the loading and error streams.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        TransactionhistoryRouter.transactionhistoryFilterCallback = this
        setupToolbar()
        setupUI()
        bindView()

    }

    // A search menu click swaps the toolbar for the search layout; the account statement item
    // opens ExportDialogFragment. The toolbar icon acts as the activity back button.
    private fun setupToolbar() {
        transactionStatementToolbar.setTitleText(resources.getString(R.string.transactionstatement_title_text))
        transactionStatementToolbar.setTextSize(Utils.getDimensionSize(R.dimen.cashinregistered_title_size).toFloat())
        transactionStatementToolbar.setTitleTextColor(resources.getColor(R.color.transactionhistory_screen_titlecolor))
        transactionStatementToolbar.isTextAlignmentCenter(true)
        transactionStatementToolbar.setToolbarIcon(resources.getDrawable(R.drawable.transactionhistory_back_arrow))
        transactionStatementToolbar.setToobarColor(resources.getColor(R.color.cashinregistered_background_color))
        transactionStatementToolbar.setEventListener(object : ToolbarEventListener {
            override fun onMenuClicked(id: Int) {
                if (id == R.id.menuSearch) {
                    walletStatementSearchLayout.visibility = View.VISIBLE
                    transactionStatementToolbar.visibility = View.GONE
                }
                if (id == R.id.menuAccountStatement) {
                    val exportDialogFragment = ExportDialogFragment()
                    exportDialogFragment.show(requireActivity().supportFragmentManager, ExportDialogFragment::class.simpleName);
                }
            }
        })

        transactionStatementToolbar.toolbarImageView.setOnClickListener { view: View? ->
            requireActivity().onBackPressed()
        }
        transactionStatementToolbar.setMenus(R.menu.transactionstatement_menus)
    }

    private fun bindView() {
        // A true loading signal shows the inline progress view when paging has started, otherwise
        // the full loader. A false signal hides both, whichever one was showing.
        compositeDisposable.add(transactionstatementsViewModel.transactionhistoryRmaViewModel!!.showLoading.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                if (it) {
                    if (showRecyclerViewLoading) {
                        completeTransactionProgressView.visibility = View.VISIBLE
                    } else {
                        showLoading()

                    }
                } else {
                    completeTransactionProgressView.visibility = View.GONE
                    hideLoading()

                }
            })
        // The error data stream emits a message string. While paging, it appears as a toast and
        // the loaded list stays on screen. Otherwise it becomes the title of the full error view,
        // with a retry button.
        compositeDisposable.add(transactionstatementsViewModel.transactionhistoryRmaViewModel!!.errorDataResponse.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                hideLoading()
                if (isPaginationFlow){
                    Toast.makeText(requireContext(),it, Toast.LENGTH_LONG).show();
                    isPaginationFlow = false
                }else {
                    val errorDescription = resources.getString(R.string.transactionhistory_response_errordescription)
                    val errImg = resources.getDrawable(com.evdelia.transactionhistoryfma.R.drawable.transactionhistory_error)
                    showCustomErrorview(it, errorDescription, errImg, true)
                    checkSortFilterVisibility()
                }
            }
        )
        // Throwable stream. While paging, a NoInternet error shows the no-internet toast and any
        // other error shows a generic error toast. Outside paging, handleError replaces the list
        // with an error view.
        compositeDisposable.add(transactionstatementsViewModel.transactionhistoryRmaViewModel!!.throwableResponse.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                hideLoading()
                if (isPaginationFlow){
                    if (it is NetworkExceptionHandler.NoInternet){
                        Toast.makeText(requireContext(),resources.getString(R.string.common_no_internet_error_text), Toast.LENGTH_LONG).show();
                    }else{
                        Toast.makeText(requireContext(),resources.getString(R.string.transactionhistory_response_errortitle), Toast.LENGTH_LONG).show();
                    }

                    isPaginationFlow = false
                }
                else {
                    handleError(it)
                }
            }
        )

    }

    // Picks the error view by exception type: NoInternet gets the no-internet view with a retry
    // button, and anything else gets the server error view without one. It then marks errorOccured
    // so the next success rebuilds the list.
    private fun handleError(errorMsg: Throwable) {
        transactionErrorView.visibility = View.VISIBLE
        checkSortFilterVisibility()

        if (errorMsg is NetworkExceptionHandler.NoInternet) {

            val noInternetTitle = resources.getString(R.string.common_internet_error_title)
            val noInternetDescription = resources.getString(R.string.common_internet_error_description)
            val noInternetImg = resources.getDrawable(R.drawable.commonerror_nointernet_icon)
            showCustomErrorview(noInternetTitle, noInternetDescription, noInternetImg, true)

        } else {
            val serverErrTitle= resources.getString(R.string.common_error_reason)
            val serverErrDescription= resources.getString(R.string.common_server_error_description)
            val serverErrImg = resources.getDrawable(R.drawable.common_somethingwentwrong_icon)
            showCustomErrorview(serverErrTitle, serverErrDescription, serverErrImg, false)
        }
        errorOccured = true
    }


    // Wires sorting, the initial load, the adapter, infinite scroll and the API result callback.
    // The first request is sent only when the list is empty, for example on the first creation of
    // the view.
    private fun setupUI() {
        setSearchUI()
        // Each tap flips isAscending and re-sorts the loaded entries on the client; no request is
        // sent.
        transactionSortLayout.setOnClickListener {
            if (isAscending) {
                isAscending = false
                setDescTransactionList()
            } else {
                isAscending = true
                setAscTransactionList()
            }
        }

        if (this.transactionStatementList.size == 0) {
            showLoading()
            transactionstatementsViewModel.callTransactionHistory()
        }

        var sortText = resources.getText(R.string.transactionstatement_sort_text)
        walletStatementSortText.setText(sortText)

        var filterString = resources.getText(R.string.transactionstatement_filter_text)
        walletStatementFilterText.setText(filterString)

        walletStatementSortText.setTextColor(resources.getColor(R.color.cashinregistered_mobilenumber_hint_color))

        walletStatementFilterText.setTextColor(resources.getColor(R.color.colorPrimary))
        walletStatementSortImage.background = resources.getDrawable(R.drawable.transactionstatements_sort_asc_icon)

        // Router flag that this class sets to true here, after each success and when search is
        // cleared, and to false while a search query is non-empty.
        TransactionhistoryRouter.isCallFromViewAll = true
        walletStatementFilterText.setOnClickListener {
            TransactionhistoryRouter.openFilters()
        }
        TransactionhistoryRouter.setTransactionhistoryClickListener(this)
        // The adapter receives transactionStatementList itself, so clearing that list also empties
        // the adapter's source until the next setTransactionHistoryList call.
        transactionStatementAdapter = TransactionhistoryAdapter(transactionStatementList, this)
        transactionStatementRecycleView.adapter = transactionStatementAdapter
        transactionStatementRecycleView.layoutManager = LinearLayoutManager(context)

//        recyclerview on infinite scroll logic
        transactionStatementRecycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false only at the bottom edge, and dy > 0 limits this
                // to downward scrolls. Every such scroll event sends another request while
                // endReached is false; the inline loader flag is set even after the end is
                // reached.
                if (!recyclerView.canScrollVertically(1) && dy > 0) {
                    showRecyclerViewLoading = true
                    if (!endReached) {
                        isPaginationFlow = true
                        transactionstatementsViewModel.callTransactionHistory()
                    }
                }
            }

        })
        transactionstatementsViewModel.transactionhistory.setTransactionhistoryCallback(object : TransactionhistoryFlowCallBack {
            override fun onApiCalled() {

            }

            override fun onApiFailed(transactionhistoryUserResponse: TransactionhistoryResponse) {

            }

            // When endOfData is true, only endReached is set and the response is not passed to
            // handleSuccess. Otherwise the page is appended through handleSuccess.
            override fun onApiSuccess(transactionhistoryUserResponse: TransactionhistoryResponse, endOfData: Boolean) {
                if (endOfData) {
                    endReached = true
                } else {
                    handleSuccess(transactionhistoryUserResponse)

                }
            }

        })
    }

    // Appends one page to the list and refreshes the view. Example: a page of 5 entries where 2
    // fail checkServiceTransaction adds 3 entries, and the whole list is re-sorted in the current
    // direction. If the list is still empty afterwards, an empty-state view without a retry button
    // is shown.
    private fun handleSuccess(response: TransactionhistoryResponse) {

        // After an error, a new list object is created, so later appends go to it and not to the
        // instance the adapter was built with. The adapter still gets the new data through
        // setTransactionHistoryList.
        if (errorOccured){
            transactionStatementList = ArrayList<TransactionHistory>()
            errorOccured = false
        }

        hideLoading()
        // Entries are checked one by one by counterPartyMsisdn; rejected ones are dropped silently
        // and never reach the adapter.
        for (i in 0 until response.transactionHistory.size) {
            if (Utility.checkServiceTransaction(response.transactionHistory[i].counterPartyMsisdn)) {
                transactionStatementList.add(response.transactionHistory[i])
            }
        }
        TransactionhistoryRouter.isCallFromViewAll = true

        // Any entry at all hides the error layout and shows the list again, which undoes an
        // earlier error or empty view.
        if (transactionStatementList.size >= 1) {
            transactionfilter_error_layout.visibility = View.GONE
            transactionStatementRecycleView.visibility = View.VISIBLE
            if (isAscending)
                setAscTransactionList()
            else
                setDescTransactionList()
        } else {
            // With active filters, an empty result shows the filter-empty message. With no
            // filters, the no-transactions message is shown and the sort/filter bar visibility
            // follows checkSortFilterVisibility.
            if (TransactionhistoryRouter.transactionhistoryDependency.filterCount>0 ){
                transactionStatementAdapter.setTransactionHistoryList(transactionStatementList)
                val errorDescription = resources.getString(R.string.transactionhistory_filter_emptytitle)
                val serverErrDescription= resources.getString(R.string.transactionhistory_filter_emptydescription)
                val imgErr = resources.getDrawable(R.drawable.transactionfilter_empty)
                showCustomErrorview(errorDescription, serverErrDescription, imgErr)
            }else {
                checkSortFilterVisibility()
                transactionStatementAdapter.setTransactionHistoryList(transactionStatementList)
                val errorDescription = resources.getString(R.string.transactionhistory_response_emptytitle)
                val serverErrDescription= resources.getString(R.string.transactionhistory_response_emptydescription)
                val imgErr = resources.getDrawable(R.drawable.transaction_no_transaction_icon)
                showCustomErrorview(errorDescription, serverErrDescription, imgErr)
            }

        }
    }


    // Newest first, by parsing transferDate with the pattern yyyy-MM-dd HH:mm:ss.SSS. A new
    // SimpleDateFormat is created for each key. This direction shows the sort_asc icon.
    private fun setDescTransactionList() {
        walletStatementSortImage.background = resources.getDrawable(R.drawable.transactionstatements_sort_asc_icon)
        transactionStatementAdapter.setTransactionHistoryList(
            transactionStatementList.sortedByDescending {
                var sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
                var dateFormat = sdf.parse(it.transferDate)
                dateFormat
            })

    }

    // Oldest first, made by reversing the descending sort. This direction shows the sort_desc
    // icon.
    private fun setAscTransactionList() {

        transactionStatementAdapter.setTransactionHistoryList(
            transactionStatementList.sortedByDescending {
                var sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
                var dateFormat = sdf.parse(it.transferDate)
                dateFormat
            }.reversed())
        walletStatementSortImage.background = resources.getDrawable(R.drawable.transactionstatements_sort_desc_icon)

    }

    // The chosen entry goes through the router's transactionhistorySelected field, which the
    // details activity started next can read.
    override fun transactioncompletedClicked(transactionHistory: TransactionHistory, isCompletetransaction: Boolean) {
        TransactionhistoryRouter.transactionhistorySelected = transactionHistory
        TransactionhistoryRouter.startTransactiondetailsActivity(requireContext())
    }

    // Called through TransactionhistoryFilterCallback after filters change; reloads from the first
    // page.
    override fun fetchTransactionList() {
        callApiAfterFilter()
    }

    // The filter dialog gets this fragment's view model, so filter choices apply to the same
    // request state that callTransactionHistory uses.
    override fun callTransactionFilter() {
        val transactionhistoryFilter = TransactionhistoryFilter(transactionstatementsViewModel)
        transactionhistoryFilter.show(childFragmentManager.beginTransaction(), "TransactionhistoryFilter")

    }
    // Resets all paging state before a fresh load: it empties the list, leaves pagination mode,
    // clears endReached, and resets the current and total page counters. The reset must come
    // before callTransactionHistory so the request asks for the first page.
    private fun callApiAfterFilter(){
        transactionStatementList.clear()
        isPaginationFlow = false
        endReached = false
        transactionstatementsViewModel.transactionhistoryRmaViewModel?.resetCurrentPage()
        transactionstatementsViewModel.transactionhistoryRmaViewModel?.resetTotalPage()
        transactionstatementsViewModel.callTransactionHistory()
        showLoading()

    }

    // Hides the list and shows the shared error layout with the given title, description and
    // image. With isRetryBtnRequired, its button shows the sort/filter bar again and reloads from
    // page one through callApiAfterFilter; without it, the button is hidden.
    fun showCustomErrorview(title: String, description: String, drawable: Drawable, isRetryBtnRequired: Boolean = false) {
        transactionStatementRecycleView.visibility = View.GONE
        transactionStatementRecycleView.isClickable = false
        transactionfilter_error_layout.visibility = View.VISIBLE
        val errorButton = transactionfilter_error_layout.findViewById<RoundButton>(R.id.mobiquityerror_view_actionbutton)
        if (isRetryBtnRequired) {
            errorButton.visibility = View.VISIBLE
            errorButton.setText(resources.getString(R.string.transactionhistory_response_errorbutton))
            errorButton.setOnClickListener {
                transactionStatementTitleLayout.visibility = View.VISIBLE


                callApiAfterFilter()
            }
        }else{
            errorButton.visibility = View.GONE
        }
        transactionfilter_error_layout.setErrorImageDrawable(drawable)
        transactionfilter_error_layout.setErrorDescriptionText(description)
        transactionfilter_error_layout.setErrorTitleText(title)
        transactionfilter_error_layout.setDescriptionTextColor(resources.getColor(R.color.transactionhistory_error_description_color))
        transactionfilter_error_layout.setBackgroundColor(resources.getColor(R.color.cashinregistered_background_color))

    }
    // Tints the search view's close and magnifier icons and styles its text field. Closing search
    // restores the toolbar and the unfiltered list, sorted newest first.
    private fun setSearchUI() {

        val closeIcon = walletStatementSearch.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
        closeIcon.setColorFilter(this.requireContext().resources.getColor(R.color.transactionstatement_search_icon_color))

        val searchIcon = walletStatementSearch.findViewById<ImageView>(androidx.appcompat.R.id.search_mag_icon)
        searchIcon.setColorFilter(this.requireContext().resources.getColor(R.color.transactionstatement_search_icon_color))

        walletStatementBackImage.setOnClickListener {
            requireActivity().onBackPressed()
        }

        val searchEditText = walletStatementSearch.findViewById<TextView>(com.evdelia.uisdk.R.id.search_src_text)
        searchEditText.setTextColor(this.requireContext().resources.getColor(R.color.transactionstatement_search_title_color))
        searchEditText.setTypeface(FontCache.get(LocaleHelper.getRegularTextFont(), context));
        searchEditText.setTextSize(TransactionhistoryConstant.TEXT_SEARCH_SIZE)
        // Clearing the query text here empties the search field before the list is re-sorted
        // descending, so no search text stays behind.
        closeIcon.setOnClickListener {
            transactionStatementToolbar.visibility = View.VISIBLE
            walletStatementSearchLayout.visibility = View.GONE
            transactionStatementTitleLayout.visibility = View.VISIBLE
            TransactionhistoryRouter.isCallFromViewAll = true

            searchEditText.text = ""
            setDescTransactionList()
        }

        walletStatementSearch.setQueryHint(resources.getString(R.string.transactionstatement_search_bank_label))

        // The anonymous object implements both the platform and AppCompat listener interfaces;
        // walletStatementSearch is an AppCompat SearchView, so the AppCompat callbacks are the
        // ones set here.
        walletStatementSearch.setOnQueryTextListener(object : android.widget.SearchView.OnQueryTextListener, SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            // newString!! throws if the query is null. An empty query shows the sort/filter bar
            // and resets to newest first; a non-empty query hides the bar. Either way the text
            // goes to the adapter's Filter.
            override fun onQueryTextChange(newString: String?): Boolean {
                if (newString!!.isEmpty()) {
                    transactionStatementTitleLayout.visibility = View.VISIBLE
                    TransactionhistoryRouter.isCallFromViewAll = true

                    setDescTransactionList()

                } else {
                    transactionStatementTitleLayout.visibility = View.GONE
                    TransactionhistoryRouter.isCallFromViewAll = false

                }
                transactionStatementAdapter.filter.filter(newString)

                // Returning false leaves default handling of the query change to SearchView.
                return false
            }

        })
    }

    // Shows the sort/filter title bar only when the router's isCallFromApplyButton is true, and
    // hides it otherwise.
    fun checkSortFilterVisibility(){
        if (!TransactionhistoryRouter.isCallFromApplyButton){
            transactionStatementTitleLayout.visibility = View.GONE
        }
        else{
            transactionStatementTitleLayout.visibility = View.VISIBLE
        }

    }

}
