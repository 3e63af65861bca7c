/*
 * Shows either the order history or the wallet statement in one paged RecyclerView, switched by
 * two tabs, and opens a detail screen for a tapped entry. Selecting a tab, refreshing or retrying
 * clears that tab's list, resets the page counter and requests the first page. Scrolling to the
 * bottom requests the next page until a "no.data.found" error sets endReached. Pages arrive
 * through the flow callbacks registered in setupCommonUI, are appended to a raw list, and are
 * rebuilt with date headers before they reach the adapter. The active tab, filter fields and
 * selected entries are kept on TransactionhistoryRouter, shared with the filter and detail
 * screens.
 */
package com.evdelia.transactionhistoryfma.orderhistory

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.evdelia.coresdk.data.remote.exception.NetworkExceptionHandler
import com.evdelia.merchant.transactionhistoryrma.orderhistory.model.OrderhistoryDataUiModel
import com.evdelia.merchant.transactionhistoryrma.orderhistory.model.OrderhistoryErrorUiModel
import com.evdelia.merchant.transactionhistoryrma.paymenthistory.PaymenthistoryFlowCallBack
import com.evdelia.merchant.transactionhistoryrma.paymenthistory.model.PaymenthistoryDataUiModel
import com.evdelia.merchant.transactionhistoryrma.paymenthistory.model.PaymenthistoryErrorUiModel
import com.evdelia.merchant.transactionhistoryrma.paymenthistory.model.PaymenthistoryUiModel
import com.evdelia.merchant.transactionhistoryrma.paymenthistorydetail.model.PaymenthistorydetailUiModel
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.moneyplatformsdk.utils.view.MobiquityErrorView
import com.evdelia.transactionhistoryfma.R
import com.evdelia.transactionhistoryfma.TransactionhistoryRouter
import com.evdelia.transactionhistoryfma.transactionhistory.TransactionhistoryFilter
import com.evdelia.transactionhistoryfma.transactionhistory.TransactionhistoryFilterCallback
import com.evdelia.transactionhistoryfma.transactionhistory.TransactionhistoryViewModel
import com.evdelia.transactionhistoryfma.wallethistory.WallethistoryAdapter
import com.evdelia.transactionhistoryfma.wallethistory.WallethistoryClickListener
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.button.RoundButton
import com.evdelia.uisdk.customtextview.BoldTextView
import com.evdelia.uisdk.customtextview.RegularTextView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat

/**
 *
 * RecyclerView showing either the order history or the wallet statement, switched by the tabs
 *
 * **/

class OrderhistoryFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(), OrderhistoryClickListener,
    TransactionhistoryFilterCallback, SwipeRefreshLayout.OnRefreshListener,
    WallethistoryClickListener {

    /**
     * Created again each time the orders tab is set up, so it is valid only after setupMyOrdersUI
     * has run.
     */
    private lateinit var orderAdapter: OrderhistoryAdapter
    /**
     * Holds the raw order entries in load order, without date headers. The adapter receives a
     * rebuilt copy with headers, so this list must stay free of header objects.
     */
    private var orderHistoryList: ArrayList<Any> = ArrayList()
    /**
     * Raw wallet statement entries, kept separate from the order list. Each tab clears the other
     * tab's list when it is selected.
     */
    private var walletHistoryList: ArrayList<Any> = ArrayList()
    /**
     * Set only when a "no.data.found" error arrives after at least one page is loaded. While true,
     * scrolling to the bottom requests no further pages. Selecting a tab, a refresh or a retry
     * resets it.
     */
    private var endReached: Boolean = false
    /**
     * Set by an error shown while no entries are loaded. The next successful page then starts a
     * fresh list; an error on a later page keeps the entries already loaded.
     */
    private var errorOccured: Boolean = false
    /**
     * When true, loading shows only the small progress bar under the list instead of the
     * full-screen loader. The scroll listener sets it when it asks for a further page; only a tab
     * selection clears it.
     */
    private var showRecyclerViewLoading = false
    /**
     * Rebuilt on each wallet tab setup; valid only after setUpWalletStatementUi.
     */
    private lateinit var walletAdapter: WallethistoryAdapter
    /**
     * Created directly by the fragment rather than injected, and returned from getViewModel so the
     * base fragment works on this same instance.
     */
    internal var orderhistoryViewModel: OrderhistoryViewModel = OrderhistoryViewModel()
    internal var transactionhistoryViewModel: TransactionhistoryViewModel =
        TransactionhistoryViewModel()

    /**
     * The swipe spinner is hidden at once because the reload shows its own loader through
     * showLoading.
     */
    override fun onRefresh() {
        view?.findViewById<SwipeRefreshLayout>(R.id.orderhistorySwipeContainer)?.isRefreshing = false

        // The router flag is the single source for the active tab, set only by the two tab
        // handlers.
        if (TransactionhistoryRouter.transactionhistoryDependency.isOrderHistory) {
            callMyordersApi()
        } else {
            callWalletStatementApi()
        }
    }

    /**
     * Reloads the active tab from the first page by the same path as a pull to refresh.
     */
    override fun fetchTransactionList() {

        if (TransactionhistoryRouter.transactionhistoryDependency.isOrderHistory) {
            callMyordersApi()
        } else {
            callWalletStatementApi()
        }
    }

    /**
     * isCompleteOrder is not used; every tapped order opens the same details screen.
     */
    override fun orderCompletedClicked(
        order: PaymenthistoryUiModel,
        isCompleteOrder: Boolean
    ) {
        // The details activity reads the selected order from the router, so the router must be set
        // before the activity starts.
        TransactionhistoryRouter.orderhistorySelected = order
        openTransactionDetails()
    }

    override fun paymentCompletedClicked(payment: PaymenthistoryUiModel) {
        // Stored first because callWalletStatementDetailApi and its retries read the transfer id
        // from this router field.
        TransactionhistoryRouter.wallethistorySelected = payment
        callWalletStatementDetailApi()
    }

    override fun callPaymentFilter() {
        // Both filter entry points open the same dialog on the shared transactionhistoryViewModel
        // and differ only in the fragment tag.
        val fragmentTransaction = TransactionhistoryFilter(transactionhistoryViewModel)
        val ft = childFragmentManager.beginTransaction()
        fragmentTransaction.show(ft, "WallethistoryFilter")

    }

    override fun callOrderFilter() {
        val fragmentTransaction = TransactionhistoryFilter(transactionhistoryViewModel)
        val ft = childFragmentManager.beginTransaction()
        fragmentTransaction.show(ft, "TransactionhistoryFilter")
    }

    private fun openTransactionDetails() {
        // Throws if the fragment is no longer attached, because context is forced non-null.
        TransactionhistoryRouter.startOrderdetailsActivity(context!!)

    }

    override fun getViewModel(): MobiquityBaseViewModel {
        return orderhistoryViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.orderhistory_fragment

    }

    /**
     * The order matters: listeners, callbacks and stream subscriptions are all set up before a tab
     * is selected, because selecting a tab sends the first request.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setUpTabs()
        setupCommonUI()
        bindView()
        bindViewWalletStatement()
        bindViewWalletStatementDetail()
        if (TransactionhistoryRouter.transactionhistoryDependency.isOrderHistory) {
            myOrdersTabSelected()
        } else {
            walletsTabSelected()
        }

        TransactionhistoryRouter.transactionhistoryFilterCallback = this

        // showError builds each dialog with this listener. Its cancel button carries the retry
        // label, so a cancel click re-requests the wallet detail; the ok button, labelled cancel,
        // only closes the dialog.
        errorDialogListener = object : AlertDialogListener {
            override fun onCancelClick() {
                if (!TransactionhistoryRouter.transactionhistoryDependency.isOrderHistory) {
                    callWalletStatementDetailApi()
                }
            }

            override fun onOkClick() {

            }
        }

    }

    /**
     * Tapping the tab that is already active does nothing, because each handler checks the router
     * flag first. This avoids reloading and resetting filters for no reason.
     */
    private fun setUpTabs() {
        view?.findViewById<LinearLayout>(R.id.transaction_tab_wallet)?.setOnClickListener {
            if (TransactionhistoryRouter.transactionhistoryDependency.isOrderHistory) walletsTabSelected()
        }
        view?.findViewById<LinearLayout>(R.id.transaction_tab_myorders)?.setOnClickListener {
            if (!TransactionhistoryRouter.transactionhistoryDependency.isOrderHistory) myOrdersTabSelected()
        }
    }

    /**
     * Clears every filter value in the shared dependency, resets both tabs' page counters and
     * reports zero active filters, so a new tab starts unfiltered from its first page.
     */
    private fun resetFilterFields() {
        TransactionhistoryRouter.transactionhistoryDependency.requestedServiceType = ""
        TransactionhistoryRouter.transactionhistoryDependency.transactionType = ""
        TransactionhistoryRouter.transactionhistoryDependency.toDate = ""
        TransactionhistoryRouter.transactionhistoryDependency.fromDate = ""
        TransactionhistoryRouter.transactionhistoryDependency.secondPartyMsisdn = ""
        TransactionhistoryRouter.transactionhistoryDependency.filterCurrencyCode = ""
        TransactionhistoryRouter.transactionhistoryDependency.filterWalletId = ""

        orderhistoryViewModel.orderistoryRmaViewModel?.resetCurrentpage()
        orderhistoryViewModel.paymenthistoryRmaViewModel?.resetCurrentpage()
        TransactionhistoryRouter.transactionhistoryFilterCountCallback?.onFilterCountUpdated(0)
    }

    /**
     * Subscribes to the wallet list view model's loading, error and failure streams. Each result
     * is moved to the main thread before it touches views.
     */
    private fun bindViewWalletStatement() {

        compositeDisposable.add(orderhistoryViewModel.paymenthistoryRmaViewModel!!
            .getShowLoading()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { loading ->
                if (loading) {
                    // A follow-up page shows only the small progress bar so the loaded entries
                    // stay visible. A first load covers the screen instead.
                    when (showRecyclerViewLoading) {
                        true -> view?.findViewById<ProgressBar>(R.id.completeOrderProgress)
                            ?.visibility = View.VISIBLE
                        false -> showLoading()
                    }
                } else {
                    // Both indicators are hidden, since it is not tracked which one was shown.
                    view?.findViewById<ProgressBar>(R.id.completeOrderProgress)?.visibility =
                        View.GONE
                    hideLoading()
                }

            })

        compositeDisposable.add(orderhistoryViewModel.paymenthistoryRmaViewModel!!
            .errorDataResponse.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // An error while nothing is loaded replaces the list with the error view and a
                // retry button. With entries loaded, only "no.data.found" has an effect, marking
                // the end of the pages; any other code leaves the screen unchanged.
                if (walletHistoryList.isEmpty()) {
                    showCustomErrorview(
                        resources.getString(R.string.transactionhistory_response_errordescription),
                        it.message, resources.getDrawable(R.drawable.transactionhistory_error), true
                    )
                    errorOccured = true
                } else if (it.code == "no.data.found") {
                    endReached = true
                }
            })

        // A thrown failure on an empty list goes to the full error view. Once entries are shown
        // they stay, and a toast reports the failure: the no-internet text for NoInternet, the
        // general error title for anything else.
        compositeDisposable.add(orderhistoryViewModel.paymenthistoryRmaViewModel!!
            .throwableResponse.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { it ->
                if (walletHistoryList.isEmpty()) {
                    handleError(it)
                } else {
                    if (it is NetworkExceptionHandler.NoInternet) {
                        Toast.makeText(
                            requireContext(),
                            resources.getString(R.string.common_no_internet_error_text),
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        Toast.makeText(
                            requireContext(),
                            resources.getString(R.string.transactionhistory_response_errortitle),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            })
    }

    /**
     * Starts the wallet list again: the raw list is cleared, paging is re-enabled and the counter
     * reset, so the next response is treated as page one.
     */
    private fun callWalletStatementApi() {
        walletHistoryList.clear()
        endReached = false
        orderhistoryViewModel.paymenthistoryRmaViewModel!!.resetCurrentpage()
        showLoading()
        orderhistoryViewModel.callPaymentHistory()
    }

    /**
     * Requires wallethistorySelected to be set; the forced unwrap throws otherwise.
     */
    private fun callWalletStatementDetailApi() {
        showLoading()
        orderhistoryViewModel.paymenthistoryDetailViewModel!!.paymentHistoryDetail(
            TransactionhistoryRouter.wallethistorySelected!!.transferId
        )

    }

    /**
     * Same wiring as bindViewWalletStatement, for the order history view model, deciding with
     * orderHistoryList.
     */
    private fun bindView() {
        compositeDisposable.add(
            orderhistoryViewModel.orderistoryRmaViewModel!!.getShowLoading()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { loading ->
                    if (loading) {
                        when (showRecyclerViewLoading) {
                            true -> view?.findViewById<ProgressBar>(R.id.completeOrderProgress)
                                ?.visibility =
                                View.VISIBLE
                            false -> showLoading()
                        }
                    } else {
                        view?.findViewById<ProgressBar>(R.id.completeOrderProgress)?.visibility =
                            View.GONE
                        hideLoading()
                    }
                }
        )

        // An error on an empty order list shows the error view with a retry button and marks
        // errorOccured. With orders loaded, only "no.data.found" has an effect and stops further
        // paging.
        compositeDisposable.add(
            orderhistoryViewModel.orderistoryRmaViewModel!!.errorDataResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (orderHistoryList.isEmpty()) {
                        showCustomErrorview(
                            it.message,
                            resources.getString(R.string.transactionhistory_response_errordescription),
                            resources.getDrawable(R.drawable.transactionhistory_error),
                            true
                        )
                        errorOccured = true
                    } else if (it.code == "no.data.found") {
                        endReached = true
                    }
                }

        )

        // On an empty order list a failure fills the screen through handleError; with orders
        // shown, a toast reports it and the list stays.
        compositeDisposable.add(
            orderhistoryViewModel.orderistoryRmaViewModel!!.throwableResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (orderHistoryList.isEmpty()) {
                        handleError(it)
                    } else {
                        if (it is NetworkExceptionHandler.NoInternet) {
                            Toast.makeText(
                                requireContext(),
                                resources.getString(R.string.common_no_internet_error_text),
                                Toast.LENGTH_LONG
                            ).show()
                        } else {
                            Toast.makeText(
                                requireContext(),
                                resources.getString(R.string.transactionhistory_response_errortitle),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
        )
    }

    /**
     * Wires the wallet detail request. Success opens the detail screen, an error response shows
     * the retry dialog, and a thrown failure goes to the shared handler.
     */
    private fun bindViewWalletStatementDetail() {

        compositeDisposable.add(orderhistoryViewModel.paymenthistoryDetailViewModel!!
            .getShowLoading()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The detail request always uses the full-screen loader, whatever
                // showRecyclerViewLoading is.
                if (it) showLoading()
                else hideLoading()
            })

        compositeDisposable.add(orderhistoryViewModel.paymenthistoryDetailViewModel!!
            .successDetailResponse.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                handleWalletStatementDetailSuccess(it)

            })
        compositeDisposable.add(orderhistoryViewModel.paymenthistoryDetailViewModel!!
            .failureDetailResponse.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                showError(it.message)
            })
        compositeDisposable.add(orderhistoryViewModel.paymenthistoryDetailViewModel!!
            .throwableDetailResponse.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The flag is set on the router before the shared handler runs. The lambda given
                // to the handler re-sends the detail request for the same stored transfer id.
                TransactionhistoryRouter.isCallwalletdetailsEmpty = true
                MobiquityUtils.handleError(it, orderhistoryViewModel, null) {
                    orderhistoryViewModel.paymenthistoryDetailViewModel!!.paymentHistoryDetail(
                        TransactionhistoryRouter.wallethistorySelected!!.transferId
                    )
                }
            })
    }

    /**
     * The detail is stored on the router before the activity starts because the activity reads it
     * from there.
     */
    private fun handleWalletStatementDetailSuccess(response: PaymenthistorydetailUiModel) {
        TransactionhistoryRouter.wallethistoryDetailSelected = response
        TransactionhistoryRouter.startWalletdetailsActivity(context!!)
    }

    /**
     * Shows orderErrorView and the shared error layout. Only the no-internet case gets a retry
     * button; any other failure shows the server error with no button. errorOccured makes the next
     * successful page start a fresh list.
     */
    private fun handleError(errorMsg: Throwable) {
        view?.findViewById<BoldTextView>(R.id.orderErrorView)?.visibility = View.VISIBLE
        if (errorMsg is NetworkExceptionHandler.NoInternet) {
            showCustomErrorview(
                resources.getString(R.string.common_internet_error_title),
                resources.getString(R.string.common_internet_error_description),
                resources.getDrawable(R.drawable.commonerror_nointernet_icon),
                true
            )
        } else {
            showCustomErrorview(
                resources.getString(R.string.common_error_reason),
                resources.getString(R.string.common_server_error_description),
                resources.getDrawable(R.drawable.common_somethingwentwrong_icon)
            )
        }


        errorOccured = true
    }


    /**
     * Hides the list and fills the shared error layout with the given texts and image. The button
     * is hidden unless showActionButton is true, the default being false.
     */
    private fun showCustomErrorview(
        title: String,
        description: String,
        drawable: Drawable,
        showActionButton: Boolean = false
    ) {
        view?.findViewById<RecyclerView>(R.id.orderhistoryRecycleview)?.visibility = View.GONE
        view?.findViewById<RecyclerView>(R.id.orderhistoryRecycleview)?.isClickable = false
        view?.findViewById<MobiquityErrorView>(R.id.orderfilter_error_layout)?.visibility =
            View.VISIBLE

        val button = view?.findViewById<MobiquityErrorView>(R.id.orderfilter_error_layout)
            ?.findViewById<RoundButton>(R.id.mobiquityerror_view_actionbutton)
        if (showActionButton) {
            button?.visibility = View.VISIBLE
            button?.text = resources.getString(R.string.transactionhistory_response_errorbutton)
            // The retry reloads whichever tab is active when tapped, from its first page, not the
            // tab that failed.
            button?.setOnClickListener {

                if (TransactionhistoryRouter.transactionhistoryDependency.isOrderHistory) {
                    callMyordersApi()
                } else {
                    callWalletStatementApi()
                }
            }
        } else {
            button?.visibility = View.GONE
        }

        view?.findViewById<MobiquityErrorView>(R.id.orderfilter_error_layout)
            ?.setErrorImageDrawable(drawable)
        view?.findViewById<MobiquityErrorView>(R.id.orderfilter_error_layout)
            ?.setErrorDescriptionText(description)
        view?.findViewById<MobiquityErrorView>(R.id.orderfilter_error_layout)
            ?.setErrorTitleText(title)

        view?.findViewById<MobiquityErrorView>(R.id.orderfilter_error_layout)
            ?.setDescriptionTextColor(resources.getColor(R.color.transactionhistory_error_description_color))
    }


    /**
     * Mirrors callWalletStatementApi for orders: clears the raw list, re-enables paging and resets
     * the counter before the request.
     */
    private fun callMyordersApi() {
        orderHistoryList.clear()
        endReached = false
        orderhistoryViewModel.orderistoryRmaViewModel!!.resetCurrentpage()
        showLoading()
        orderhistoryViewModel.callOrderHistory()
    }

    /**
     * Runs once per view. The scroll listener and both flow callbacks outlive tab switches and
     * read the active tab from the router each time.
     */
    private fun setupCommonUI() {
        view?.findViewById<RecyclerView>(R.id.orderhistoryRecycleview)?.layoutManager =
            LinearLayoutManager(context)
        view?.findViewById<SwipeRefreshLayout>(R.id.orderhistorySwipeContainer)
            ?.setOnRefreshListener(this)


        orderhistoryViewModel.transactionhistory
            .setPaymenthistoryCallback(object :
                PaymenthistoryFlowCallBack {
                // endOfData is ignored here; the end of paging is decided from the "no.data.found"
                // error code only.
                override fun onApiSuccess(
                    paymenthistoryDataUiModel: PaymenthistoryDataUiModel,
                    endOfData: Boolean
                ) {
                    handleWalletSuccess(paymenthistoryDataUiModel)
                }

                // Each notice that the payment API was called restarts the wallet list from the
                // first page.
                override fun onApiCalled() {
                    callWalletStatementApi()
                }

                override fun onApiFailed(paymenthistoryErrorUiModel: PaymenthistoryErrorUiModel) {

                }

            })

        orderhistoryViewModel.transactionhistory
            .setOrderhistoryCallback(object :
                com.evdelia.merchant.transactionhistoryrma.orderhistory.OrderhistoryFlowCallBack {
                // The loader is hidden here before the page is merged; the wallet success path
                // leaves this to the loading stream.
                override fun onApiSuccess(
                    transactionhistoryUserResponse: OrderhistoryDataUiModel,
                    endOfData: Boolean
                ) {
                    hideLoading()
                    handleSuccess(transactionhistoryUserResponse)
                }

                override fun onApiCalled() {

                }

                override fun onApiFailed(transactionhistoryUserResponse: OrderhistoryErrorUiModel) {


                }

            })

        // Loads the next page once the list is scrolled to its end
        view?.findViewById<RecyclerView>(R.id.orderhistoryRecycleview)?.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) being false means no further content below; dy > 0 limits
                // this to real downward scrolls, so a layout pass that reports dy = 0 asks for no
                // page. Nothing clears the list or counter here, so the response is appended by
                // the success handler.
                if (!recyclerView.canScrollVertically(1) && dy > 0) {
                    showRecyclerViewLoading = true
                    if (!endReached) {


                        if (TransactionhistoryRouter.transactionhistoryDependency.isOrderHistory) {
                            orderhistoryViewModel.callOrderHistory()
                        } else {
                            orderhistoryViewModel.callPaymentHistory()
                        }


                    }

                }
            }
        })

    }


    /**
     * The page counter was already reset by resetFilterFields in the tab handler, so this request
     * asks for the first page.
     */
    private fun setupMyOrdersUI() {
        TransactionhistoryRouter.setOrderhistoryClickListener(this)


        orderAdapter =
            OrderhistoryAdapter(
                orderHistoryList,
                this
            )

        view?.findViewById<RecyclerView>(R.id.orderhistoryRecycleview)?.adapter = orderAdapter

        // Decorations from the other tab are removed first, so switching tabs never stacks a
        // second decoration on the list.
        removeRecyclerViewItemDecoration()

        view?.findViewById<RecyclerView>(R.id.orderhistoryRecycleview)
            ?.addItemDecoration(OrderhistoryItemDecoration(orderAdapter))


        showLoading()
        orderhistoryViewModel.callOrderHistory()
    }

    private fun setUpWalletStatementUi() {

        TransactionhistoryRouter.setPaymenthistoryClickListener(this)


        walletAdapter =
            WallethistoryAdapter(
                walletHistoryList,
                this
            )
        view?.findViewById<RecyclerView>(R.id.orderhistoryRecycleview)?.adapter = walletAdapter

        removeRecyclerViewItemDecoration()

        view?.findViewById<RecyclerView>(R.id.orderhistoryRecycleview)
            ?.addItemDecoration(OrderhistoryItemDecoration(walletAdapter))


        showLoading()
        orderhistoryViewModel.callPaymentHistory()
    }

    /**
     * Appends one page of orders. After an error shown on an empty list, the list is restarted
     * instead.
     */
    private fun handleSuccess(response: OrderhistoryDataUiModel) {
        // After an error shown on an empty list, a new list object is used. The adapter still sees
        // the change because each update hands it a rebuilt list.
        if (errorOccured) {
            orderHistoryList = ArrayList()
            errorOccured = false
        }
        for (i in 0 until response.orderhistoryList.size) {
            orderHistoryList.add(response.orderhistoryList[i])
        }

        // Three outcomes: entries are shown; an empty result with active filters shows the
        // filter-empty view; an empty unfiltered result shows the no-orders view. The adapter is
        // updated in every case so old rows never remain.
        if (orderHistoryList.isNotEmpty()) {
            view?.findViewById<MobiquityErrorView>(R.id.orderfilter_error_layout)?.visibility =
                View.GONE

            view?.findViewById<RecyclerView>(R.id.orderhistoryRecycleview)?.visibility =
                View.VISIBLE
            orderAdapter.updateAdapter(resetOrderHistoryList(orderHistoryList))

        } else if (TransactionhistoryRouter.transactionhistoryDependency.filterCount > 0) {
            orderAdapter.updateAdapter(resetOrderHistoryList(orderHistoryList))
            showCustomErrorview(
                resources.getString(R.string.transactionhistory_filter_emptytitle),
                resources.getString(R.string.transactionhistory_filter_emptydescription),
                resources.getDrawable(R.drawable.transactionfilter_empty)
            )
        } else {

            orderAdapter.updateAdapter(resetOrderHistoryList(orderHistoryList))


            showCustomErrorview(
                resources.getString(R.string.transactionhistory_response_emptytitle),
                resources.getString(R.string.transactionhistory_response_emptydescription),
                resources.getDrawable(R.drawable.transactionhistory_empty)
            )
        }

    }


    /**
     * Same logic as handleSuccess, for the wallet list. Its unfiltered empty case uses the
     * pending-response empty title.
     */
    private fun handleWalletSuccess(response: PaymenthistoryDataUiModel) {
        if (errorOccured) {
            walletHistoryList = ArrayList()
            errorOccured = false
        }
        for (i in 0 until response.paymenthistoryList.size) {
            walletHistoryList.add(response.paymenthistoryList[i])
        }

        // With any entries loaded the error layout is hidden and the list is shown again,
        // including after a retry succeeds.
        if (walletHistoryList.isNotEmpty()) {
            view?.findViewById<MobiquityErrorView>(R.id.orderfilter_error_layout)?.visibility =
                View.GONE

            view?.findViewById<RecyclerView>(R.id.orderhistoryRecycleview)?.visibility =
                View.VISIBLE
            walletAdapter?.updateAdapter(resetWalletHistoryList(walletHistoryList))

        } else if (TransactionhistoryRouter.transactionhistoryDependency.filterCount > 0) {
            walletAdapter.updateAdapter(resetWalletHistoryList(walletHistoryList))
            showCustomErrorview(
                resources.getString(R.string.transactionhistory_filter_emptytitle),
                resources.getString(R.string.transactionhistory_filter_emptydescription),
                resources.getDrawable(R.drawable.transactionfilter_empty)
            )

        } else {
            walletAdapter?.updateAdapter(resetWalletHistoryList(walletHistoryList))

            showCustomErrorview(
                resources.getString(R.string.transactionhistory_pendingresponse_emptytitle),
                resources.getString(R.string.transactionhistory_response_emptydescription),
                resources.getDrawable(R.drawable.transactionhistory_empty)
            )
        }
    }

    // Inserts a date header before the first entry of each day
    private fun resetOrderHistoryList(orderHistoryList: List<Any>): ArrayList<Any> {
        // Example: three entries, two on one day and one on the next, give five items: header,
        // entry, entry, header, entry. Only neighbouring entries are compared, so a day that comes
        // back after another day gets a second header.
        val orderList: ArrayList<Any> = ArrayList()


        var prevDate = ""
        for (i in 0 until orderHistoryList.size) {
            // Every raw entry must be a PaymenthistoryUiModel; any other type makes the cast
            // throw.
            val currentPlacedOrder = orderHistoryList[i] as PaymenthistoryUiModel


            // Order dates carry a literal T between date and time. The wallet variant below parses
            // a space instead, so each list needs its own pattern.
            if (i == 0 || (prevDate != getDate(
                    currentPlacedOrder.transferDate,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS"
                ))
            ) {
                prevDate = getDate(currentPlacedOrder.transferDate, "yyyy-MM-dd'T'HH:mm:ss.SSS")
                val placedOrderHeader = OrderhistoryDateUiModel()
                placedOrderHeader.transactionDate = prevDate

                orderList.add(placedOrderHeader)

            }

            orderList.add(orderHistoryList[i] as PaymenthistoryUiModel)
        }

        return orderList

    }

    // Inserts a date header before the first entry of each day
    private fun resetWalletHistoryList(orderHistoryList: List<Any>): ArrayList<Any> {
        // Same header grouping as resetOrderHistoryList, for wallet entries whose dates use a
        // space between date and time.
        val orderList: ArrayList<Any> = ArrayList()


        var prevDate = ""
        for (i in 0 until orderHistoryList.size) {
            val currentPlacedOrder = orderHistoryList[i] as PaymenthistoryUiModel


            if (i == 0 || (prevDate != getDate(
                    currentPlacedOrder.transferDate,
                    "yyyy-MM-dd HH:mm:ss.SSS"
                ))
            ) {
                prevDate = getDate(currentPlacedOrder.transferDate, "yyyy-MM-dd HH:mm:ss.SSS")
                val placedOrderHeader = OrderhistoryDateUiModel()
                placedOrderHeader.transactionDate = prevDate

                orderList.add(placedOrderHeader)

            }

            orderList.add(orderHistoryList[i] as PaymenthistoryUiModel)
        }

        return orderList

    }


    /**
     * Parses the transfer date with the given pattern and formats it as day, short month name and
     * four-digit year in upper case, in the default locale. The result is both the header text and
     * the value compared to group entries. A string that does not fit the pattern makes parse
     * throw ParseException.
     */
    private fun getDate(transferDate: String, dateFormat: String): String {
        val inputDateFormat =
            SimpleDateFormat(dateFormat)
        val date = inputDateFormat.parse(transferDate)
        val outputDateFormat = SimpleDateFormat("dd MMM yyyy")
        return outputDateFormat.format(date).toUpperCase()
    }

    /**
     * Removes index 0 until none remain, since each removal shifts the rest down. It requires the
     * view to exist; with no view the forced unwrap throws.
     */
    private fun removeRecyclerViewItemDecoration() {
        while (view?.findViewById<RecyclerView>(R.id.orderhistoryRecycleview)
                ?.itemDecorationCount!! > 0
        ) {
            view?.findViewById<RecyclerView>(R.id.orderhistoryRecycleview)
                ?.removeItemDecorationAt(0)

        }
    }

    private var errorDialog: MaterialDialog? = null
    private var errorDialogListener: AlertDialogListener? = null
    /**
     * A new dialog is built on each call from errorDialogListener, so onActivityCreated must have
     * run first. The ok button carries the cancel text and the cancel button the retry text, which
     * is why the listener's retry logic sits in onCancelClick.
     */
    fun showError(errorMsg: String) {

        errorDialog = MaterialDialog(errorDialogListener)

        errorDialog!!.showDialog(requireActivity())
        errorDialog!!.showHideCloseIcon(false)

        errorDialog!!.setTitle(resources.getString(R.string.transaction_dialog_error_title_text))
        errorDialog!!.setMessage(errorMsg)
        errorDialog!!.setDialogIcon(resources.getDrawable(R.drawable.updatelanguage_error_icon))


        errorDialog!!.setOkButtonText(resources.getString(R.string.transaction_dialog_cancel_text))
        errorDialog!!.setRoundButtonTextColor(resources.getColor(R.color.transactionhistory_title_label_color))
        errorDialog!!.setOkButtonBackgroundColor(resources.getDrawable(R.drawable.updatelanguage_dialog_cancel_background))

        errorDialog!!.setCancelButtonText(resources.getString(R.string.transaction_dialog_retry_text))
        errorDialog!!.setCancelRoundButtonTextColor(resources.getColor(R.color.white))
        errorDialog!!.setCancelButtonBackgroundColor(
            Utils.getDrawableWithPrimaryColor(
                R.drawable.updatelanguage_dialog_reenter_background,
                false,
                0
            )
        )


        errorDialog!!.setTitleTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)

        errorDialog!!.setMessageTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)

        errorDialog!!.setTitleImageAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
    }

    fun myOrdersTabSelected() {
        // Passes 2 to the router's flow callback; the wallet tab passes 1. The forced unwrap
        // requires the callback to be registered before a tab is selected.
        TransactionhistoryRouter.getOrderhistoryFlowCallback()!!.onOrderTabSelect(2)
        // The paging and error flags are cleared before the new list loads, so state from the
        // previous tab cannot stop or restart its first page.
        showRecyclerViewLoading = false
        errorOccured = false
        endReached = false

        TransactionhistoryRouter.transactionhistoryDependency.isOrderHistory = true
        // The other tab's entries are dropped, so returning to that tab always reloads it.
        walletHistoryList.clear()

        resetFilterFields()

        TransactionhistoryRouter.filename = TransactionhistoryRouter.orderHistoryFilName
        // The filter file name is set first because startTransactionFilterFromFilename reads it
        // from the router.
        TransactionhistoryRouter.startTransactionFilterFromFilename()

        view?.findViewById<RegularTextView>(R.id.transaction_tab_myorders_text)?.background =
            requireContext().getDrawable(R.drawable.transactionhistory_tab_indicator_selected)
        view?.findViewById<RegularTextView>(R.id.transaction_tab_wallet_text)?.background =
            requireContext().getDrawable(R.drawable.transactionhistory_tab_indicator_unselected)

        view?.findViewById<RegularTextView>(R.id.transaction_tab_myorders_text)?.setTextColor(
            requireContext().resources.getColor(R.color.transactionhistory_tab_text)
        )
        view?.findViewById<RegularTextView>(R.id.transaction_tab_wallet_text)?.setTextColor(
            requireContext().resources.getColor(R.color.transactionhistory_unselected_tab_text)
        )

        // Setup also sends the first request, so the flags and filters above must already be
        // reset.
        setupMyOrdersUI()

    }

    fun walletsTabSelected() {
        // Passes 1 to the router's flow callback, then resets the same flags as the orders tab.
        TransactionhistoryRouter.getOrderhistoryFlowCallback()!!.onOrderTabSelect(1)
        showRecyclerViewLoading = false
        errorOccured = false
        endReached = false

        TransactionhistoryRouter.transactionhistoryDependency.isOrderHistory = false
        orderHistoryList.clear()
        // Clears the filter fields and both page counters, so the wallet list starts unfiltered
        // from its first page.
        resetFilterFields()

        TransactionhistoryRouter.filename = TransactionhistoryRouter.walletHistoryFilName
        TransactionhistoryRouter.startTransactionFilterFromFilename()

        view?.findViewById<RegularTextView>(R.id.transaction_tab_wallet_text)?.background =
            requireContext().getDrawable(R.drawable.transactionhistory_tab_indicator_selected)
        view?.findViewById<RegularTextView>(R.id.transaction_tab_myorders_text)?.background =
            requireContext().getDrawable(R.drawable.transactionhistory_tab_indicator_unselected)

        view?.findViewById<RegularTextView>(R.id.transaction_tab_wallet_text)?.setTextColor(
            requireContext().resources.getColor(R.color.transactionhistory_tab_text)
        )
        view?.findViewById<RegularTextView>(R.id.transaction_tab_myorders_text)?.setTextColor(
            requireContext().resources.getColor(R.color.transactionhistory_unselected_tab_text)
        )

        // Builds the wallet adapter and decoration and requests the first wallet page.
        setUpWalletStatementUi()

    }
}
