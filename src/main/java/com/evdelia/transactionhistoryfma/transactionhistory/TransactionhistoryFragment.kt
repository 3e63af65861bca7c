/*
 * Shows a wallet header (balance, wallet type, card colour) above a short list of recent
 * transactions, and swaps the list for an error or empty-state panel when needed.
 * onActivityCreated runs bindView first, which subscribes to the loading, error-message and
 * throwable streams of transactionhistoryRmaViewModel. It then runs setupUI, which fills the
 * header, builds the adapter over transationHistoryList, registers the fetch callback and starts
 * the first request. Successful pages arrive through that callback in handleSuccess, which filters
 * the entries and shows at most walletStatementCount of them. Failures go to showCustomErrorview,
 * whose retry button calls callApi to clear the list and refetch from the first page.
 */
package com.evdelia.transactionhistoryfma.transactionhistory

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdelia.coresdk.data.remote.exception.NetworkExceptionHandler
import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.merchant.transactionhistoryrma.transactionhistory.TransactionhistoryFlowCallBack
import com.evdelia.merchant.transactionhistoryrma.transactionhistory.model.TransactionHistory
import com.evdelia.merchant.transactionhistoryrma.transactionhistory.model.TransactionhistoryResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.view.MobiquityErrorView
import com.evdelia.transactionconfirmationcore.confirmationutils.ConfirmationutilsUtility
import com.evdelia.transactionhistoryfma.R
import com.evdelia.transactionhistoryfma.TransactionhistoryRouter
import com.evdelia.transactionhistoryfma.utility.Utility
import com.evdelia.uisdk.button.RoundButton
import com.evdelia.uisdk.customtextview.BoldTextView
import com.evdelia.uisdk.textviews.TextViewHeadingTitleRegularMedium
import com.evdelia.uisdk.textviews.TextViewSmallTitleRegularNormal

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * The fragment is also the TransactionhistoryClickListener handed to the adapter and registered
 * with TransactionhistoryRouter in setupUI, so row taps arrive in transactioncompletedClicked.
 */
class TransactionhistoryFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(), TransactionhistoryClickListener {
    override fun getLayoutId(): Int {
        return R.layout.transactionhistory_fragment
    }

    /**
     * Gives the base fragment the same TransactionhistoryViewModel instance that this fragment
     * creates in its own field initializer.
     */
    override fun getViewModel(): MobiquityBaseViewModel {
        return transactionhistoryViewModel
    }

    /**
     * bindView must come before setupUI so the stream subscriptions already exist when setupUI
     * fires the first callTransactionHistory request.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindView()
        setupUI()
    }

    private fun bindView() {
        // The !! throws a NullPointerException if transactionhistoryRmaViewModel is null, so every
        // subscription here depends on it being set. A true value shows the inline
        // completeTransactionProgress bar when showRecyclerViewLoading is set and the base
        // full-screen loader otherwise. A false value hides both.
        transactionhistoryViewModel.transactionhistoryRmaViewModel!!.showLoading.subscribeOn(Schedulers.computation()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(object : Consumer<Boolean> {
            override fun accept(loading: Boolean) {
                if (loading) {
                    if (showRecyclerViewLoading) {
                        requireView().findViewById<ProgressBar>(R.id.completeTransactionProgress).visibility =View.VISIBLE
                    } else {
                        showLoading()
                    }
                } else {
                    requireView().findViewById<ProgressBar>(R.id.completeTransactionProgress).visibility= View.GONE
                    hideLoading()
                }
            }
        }).let {
            // Each subscription is stored in compositeDisposable, the container inherited from the
            // base fragment.
            compositeDisposable.add(
                it)
        }

        transactionhistoryViewModel.transactionhistoryRmaViewModel!!.errorDataResponse.subscribeOn(Schedulers.computation()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(object : Consumer<String> {
            // The received message becomes the panel title, with a fixed description and the retry
            // button shown.
            override fun accept(errorMsg: String) {
                showCustomErrorview(
                    errorMsg, resources.getString(R.string.transactionhistory_response_errordescription),
                    resources.getDrawable(R.drawable.transactionhistory_error), true)

            }
        }).let {
            compositeDisposable.add(
                it
            )
        }
        transactionhistoryViewModel.transactionhistoryRmaViewModel!!.throwableResponse.subscribeOn(Schedulers.computation()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(object : Consumer<Throwable> {
            override fun accept(throwable: Throwable) {
                handleError(throwable)
            }
        }).let {
            compositeDisposable.add(
                it
            )
        }
    }

    /**
     * Reveals transactionErrorView and picks the panel by exception type. NoInternet gets the
     * connectivity texts plus a retry button, and any other throwable gets the generic server
     * texts with no button. Setting errorOccured makes the next handleSuccess start from a new
     * list instead of appending to stale entries.
     */
    private fun handleError(errorMsg: Throwable) {
        requireView().findViewById<BoldTextView>(R.id.transactionErrorView).visibility= View.VISIBLE

        if (errorMsg is NetworkExceptionHandler.NoInternet) {
            showCustomErrorview(
                resources.getString(R.string.common_internet_error_title),resources.getString(R.string.common_internet_error_description),
                resources.getDrawable(R.drawable.commonerror_nointernet_icon), true)
        } else {
            showCustomErrorview(
                resources.getString(R.string.common_error_reason),
                resources.getString(R.string.common_server_error_description),
                resources.getDrawable(R.drawable.common_somethingwentwrong_icon), false)
        }
        errorOccured = true
    }

    /**
     * The list is cleared and both paging counters are reset before the request, so the refetch
     * starts at the first page and its results are not appended to earlier ones. The retry button
     * in showCustomErrorview uses this path.
     */
    internal fun callApi() {
        transationHistoryList.clear()
        transactionhistoryViewModel.transactionhistoryRmaViewModel?.resetCurrentPage()
        transactionhistoryViewModel.transactionhistoryRmaViewModel?.resetTotalPage()
        transactionhistoryViewModel.callTransactionHistory()
    }

    /**
     * Appends to transationHistoryList, so successive pages accumulate unless an error was
     * recorded since the last success.
     */
    private fun handleSuccess(response: TransactionhistoryResponse) {
        if (errorOccured) {
            transationHistoryList = ArrayList()
            errorOccured = false
        }
        // Only entries whose counterPartyMsisdn passes Utility.checkServiceTransaction are kept.
        // Entries that fail are dropped before any count below is taken.
        for (i in 0 until response.transactionHistory.size) {
            val counterPartyMsisdn = response.transactionHistory[i].counterPartyMsisdn
            if (Utility.checkServiceTransaction(counterPartyMsisdn)) {
                transationHistoryList.add(response.transactionHistory[i])
            }
        }
        // Clears the router's isCallFromViewAll flag once a page has been processed here.
        TransactionhistoryRouter.isCallFromViewAll = false
        if (transationHistoryList.size >= 1) {
            requireView().findViewById<MobiquityErrorView>(R.id.transactionfilter_error_layout).visibility =View.GONE
            requireView().findViewById<RecyclerView>(R.id.transactionhistoryRecycleview).visibility = View.VISIBLE
            // Only the first walletStatementCount entries are shown here; the rest is reached through "view all"
            if (transationHistoryList.size > TransactionhistoryRouter.transactionhistoryDependency.walletStatementCount) {
                adapter.setTransactionHistoryList(
                    transationHistoryList.take(
                        TransactionhistoryRouter.transactionhistoryDependency.walletStatementCount
                    )
                )
                requireView().findViewById<TextViewSmallTitleRegularNormal>(R.id.walletStatementViewAllText).visibility= View.VISIBLE
            } else {
                adapter.setTransactionHistoryList(transationHistoryList)
                requireView().findViewById<TextViewSmallTitleRegularNormal>(R.id.walletStatementViewAllText).visibility= View.GONE
            }
        } else {
            // With no kept entries, the adapter is refreshed and the empty-state panel appears.
            // Its showActionButton default of false means it has no retry button.
            adapter.notifyDataSetChanged()
            showCustomErrorview(
                resources.getString(R.string.transactionhistory_response_emptytitle),resources.getString(R.string.transactionhistory_response_emptydescription),
                resources.getDrawable(R.drawable.transaction_no_transaction_icon))
        }
    }

    /**
     * Hides and disables the list, shows the error layout, then sets its image, texts and colours.
     * When showActionButton is true, the action button is relabelled and given a listener that
     * calls callApi. Each call installs a new listener, replacing the previous one.
     */
    fun showCustomErrorview(
        title: String,
        description: String,
        drawable: Drawable,
        showActionButton: Boolean = false
    ) {
        requireView().findViewById<RecyclerView>(R.id.transactionhistoryRecycleview).visibility =View.GONE
        requireView().findViewById<RecyclerView>(R.id.transactionhistoryRecycleview).isClickable = false
        requireView().findViewById<MobiquityErrorView>(R.id.transactionfilter_error_layout).visibility =View.VISIBLE
        // The action button is looked up inside the error layout, not in the fragment's own view.
        val btn_getstarted: RoundButton =requireView().findViewById<MobiquityErrorView>(R.id.transactionfilter_error_layout).findViewById<RoundButton>(
            R.id.mobiquityerror_view_actionbutton)
        if (showActionButton) {
            btn_getstarted.visibility = View.VISIBLE
            btn_getstarted.text=resources.getString(R.string.transactionhistory_response_errorbutton)
            btn_getstarted.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    callApi()
                }
            })
        } else {
            btn_getstarted.visibility = View.GONE
        }
        requireView().findViewById<MobiquityErrorView>(R.id.transactionfilter_error_layout).setErrorImageDrawable(drawable)
        requireView().findViewById<MobiquityErrorView>(R.id.transactionfilter_error_layout).setErrorDescriptionText(description)
        requireView().findViewById<MobiquityErrorView>(R.id.transactionfilter_error_layout).setErrorTitleText(title)
        requireView().findViewById<MobiquityErrorView>(R.id.transactionfilter_error_layout).setDescriptionTextColor(resources.getColor(
            R.color.transactionhistory_error_description_color))
        requireView().findViewById<MobiquityErrorView>(R.id.transactionfilter_error_layout).setBackgroundColor(resources.getColor(R.color.cashinregistered_background_color))
    }

    /**
     * Fills the header entirely from TransactionhistoryRouter.transactionhistoryDependency, so
     * that dependency must be populated before this fragment's activity is created.
     */
    private fun setupUI() {
        requireView().findViewById<TextViewSmallTitleRegularNormal>(R.id.mainWalletBalanceTextView).setText(resources.getText(R.string.transactionwallet_balance_text))
        requireView().findViewById<TextViewSmallTitleRegularNormal>(R.id.mainWalletLabelText).setText( TransactionhistoryRouter.transactionhistoryDependency.walletType)
        // The amount text is currencySymbol concatenated with
        // CommonUtils.formatedAmount(walletBalance). That string, the factor .7f and the symbol
        // are passed to ConfirmationutilsUtility.getSpannableText.
        requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.mainWalletAmountText1).setText(
            ConfirmationutilsUtility.getSpannableText(
                TransactionhistoryRouter.transactionhistoryDependency.currencySymbol + CommonUtils.formatedAmount(
                    TransactionhistoryRouter.transactionhistoryDependency.walletBalance
                ), .7f, TransactionhistoryRouter.transactionhistoryDependency.currencySymbol
            )
        )
        TransactionhistoryRouter.transactionhistoryDependency.walletBalance
        requireView().findViewById<TextViewSmallTitleRegularNormal>(R.id.mainWalletBalanceTextView).setTextColor(resources.getColor(R.color.transaction_balance_text))
        requireView().findViewById<TextViewSmallTitleRegularNormal>(R.id.mainWalletLabelText).setTextColor(resources.getColor(R.color.transactionfilter_tag_selected_text))
        requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.mainWalletAmountText1).setTextColor(resources.getColor(R.color.transactionfilter_tag_selected_text))
        requireView().findViewById<TextViewSmallTitleRegularNormal>(R.id.walletStatementText).setText(resources.getText(R.string.transactionwallet_statement_text))
        requireView().findViewById<TextViewSmallTitleRegularNormal>(R.id.walletStatementViewAllText).setText(resources.getText(R.string.transactionwallet_viewall_text))
        requireView().findViewById<TextViewSmallTitleRegularNormal>(R.id.walletStatementText).setTextColor(resources.getColor(R.color.transactionhistory_title_label_color))
        requireView().findViewById<TextViewSmallTitleRegularNormal>(R.id.walletStatementViewAllText).setTextColor(resources.getColor(R.color.cashinregistered_round_button_color))
        requireView().findViewById<CardView>(R.id.walletMainCardLayout).setBackground(TransactionhistoryRouter.transactionhistoryDependency.walletColor)
        // Tapping "view all" clears isCallFromApplyButton on the router before opening the
        // statements activity.
        requireView().findViewById<TextViewSmallTitleRegularNormal>(R.id.walletStatementViewAllText).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                TransactionhistoryRouter.isCallFromApplyButton = false
                TransactionhistoryRouter.startTransactionstatementsActivity(requireContext())
            }
        })
        // Registers this fragment with the router as the click listener.
        TransactionhistoryRouter.setTransactionhistoryClickListener(this)
        // The adapter is constructed over the same list instance that callApi clears and
        // handleSuccess appends to.
        adapter = TransactionhistoryAdapter(transationHistoryList, this)
        requireView().findViewById<RecyclerView>(R.id.transactionhistoryRecycleview).setAdapter(adapter)
        requireView().findViewById<RecyclerView>(R.id.transactionhistoryRecycleview).setLayoutManager(LinearLayoutManager(context))
        // The callback is attached before the request below is made, so the first response reaches
        // handleSuccess.
        transactionhistoryViewModel.transactionhistory.setTransactionhistoryCallback(object :
            TransactionhistoryFlowCallBack {
            override fun onApiCalled() {}
            override fun onApiSuccess(
                transactionhistoryUserResponse: TransactionhistoryResponse,
                endOfData: Boolean
            ) {
                // An endOfData response only sets endReached, and its payload is not passed to
                // handleSuccess.
                if (endOfData) {
                    endReached = true
                } else {
                    handleSuccess(transactionhistoryUserResponse)
                }
            }

            override fun onApiFailed(transactionhistoryUserResponse: TransactionhistoryResponse) {}
        })
        // The first request is made only when the list is empty, so a list already filled in this
        // fragment instance is not fetched again here.
        if (transationHistoryList.size == 0) {
            transactionhistoryViewModel.callTransactionHistory()
        }
    }


    private lateinit var adapter: TransactionhistoryAdapter

    /**
     * Chooses between the inline progress bar and the base loader when loading starts.
     */
    private var showRecyclerViewLoading: Boolean = false

    private var endReached: Boolean = false

    /**
     * Set by handleError and cleared by handleSuccess after it replaces the list.
     */
    private var errorOccured: Boolean = false

    /**
     * Created directly with the fragment and returned by getViewModel.
     */
    internal var transactionhistoryViewModel: TransactionhistoryViewModel = TransactionhistoryViewModel()
    /**
     * Holds every kept entry across pages. The adapter receives either this whole list or a copy
     * of its first walletStatementCount entries.
     */
    private var transationHistoryList: ArrayList<TransactionHistory> = ArrayList<TransactionHistory>()


    override fun callTransactionFilter() {}

    /**
     * Stores the tapped entry in TransactionhistoryRouter.transactionhistorySelected, then starts
     * the details activity.
     */
    override fun transactioncompletedClicked(
        transactionHistory: TransactionHistory,
        isCompletetransaction: Boolean
    ) {
        TransactionhistoryRouter.transactionhistorySelected = transactionHistory
        TransactionhistoryRouter.startTransactiondetailsActivity(requireContext())
    }

}
