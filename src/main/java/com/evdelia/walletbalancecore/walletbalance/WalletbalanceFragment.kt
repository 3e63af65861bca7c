/*
 * Shows the user's wallet balances in a swipe-to-refresh list, and swaps in an error card with a
 * retry label when loading fails or returns no balances. bindView runs from onActivityCreated: it
 * subscribes to the view model's success and error streams, registers the refresh listener and
 * makes the first request. The refresh gesture and the retry label each request again, and their
 * results come back through those same subscriptions. A successful response becomes
 * WalletbalanceModel rows, which go first to the router's flow callback and then to a new
 * WalletbalanceAdapter. The rows are built from the response alone when MoneyPlatformDataManager
 * has no user currency details, and otherwise by joining each balance with its currency details.
 */
package com.evdelia.walletbalancecore.walletbalance

import android.os.Bundle
import android.view.View

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquitywalletbalancesdk.walletbalancerma.WalletbalancermaModule
import com.evdelia.mobiquitywalletbalancesdk.walletbalancerma.WalletbalancermaViewModel
import com.evdelia.mobiquitywalletbalancesdk.walletbalancerma.model.WalletbalanceResponse
import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityBaseErrorModel
import com.evdelia.uisdk.textviews.TextViewSubTitleRegularMedium
import com.evdelia.walletbalancecore.R
import com.evdelia.walletbalancecore.WalletbalanceRouter
import com.evdelia.walletbalancecore.walletbalance.model.WalletbalanceDetailsList
import com.evdelia.walletbalancecore.walletbalance.model.WalletbalanceModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 *
 * WalletbalanceFragment
 *
 *
 * Fragment implementation class for Walletbalance module.
 *
 */
internal class WalletbalanceFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Created when the fragment is constructed. getViewModel returns this same instance to the
     * base fragment.
     */
    var walletbalanceViewModel: WalletbalancermaViewModel = WalletbalancermaModule.createWalletbalanceViewModel()
    /**
     * Assigned only when a success response that has balances builds rows. Reading it before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var walletbalanceAdapter: WalletbalanceAdapter
    /**
     * Row i gets backgroundColors[i % size], so with six gradients the seventh balance (index 6)
     * reuses the first one. An empty array would make the modulo throw ArithmeticException.
     */
    var backgroundColors = arrayOf(R.drawable.walletbalance_gradient_one, R.drawable.walletbalance_gradient_two, R.drawable.walletbalance_gradient_three,
            R.drawable.walletbalance_gradient_four, R.drawable.walletbalance_gradient_five, R.drawable.walletbalance_gradient_six)
    /**
     * Indexed the same way as backgroundColors. Both arrays hold six entries, so a row's gradient
     * and text colour always come from the same position.
     */
    var colors = arrayOf(R.color.walletbalance_color_one,
            R.color.walletbalance_color_two, R.color.walletbalance_color_three,
            R.color.walletbalance_color_four, R.color.walletbalance_color_five, R.color.walletbalance_color_six)


    override fun onRefresh() {

        // Called when the user pulls down to refresh.
        val pullToRefresh = requireView().findViewById<SwipeRefreshLayout>(R.id.walletServiceSwipeContainer)

        // The spinner is cleared at once rather than when the response arrives. The outcome
        // appears later through the subscriptions made in bindView.
        pullToRefresh.setRefreshing(false)
        walletbalanceViewModel.getWalletBalance()
    }

    override fun getViewModel(): MobiquityBaseViewModel {
        return walletbalanceViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.walletbalance_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // bindView calls requireView, so it must run after the view exists and after
        // super.onActivityCreated.
        bindView()
    }

    private fun bindView() {
        // The work is subscribed on the computation scheduler but observed on the main thread, so
        // every view change below happens on the UI thread.
        compositeDisposable.add(walletbalanceViewModel.successWalletBalanceResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { walletbalanceResponse ->
                    if (walletbalanceResponse.balances.isNotEmpty()) {
                        requireView().findViewById<RecyclerView>(R.id.walletServiceView).visibility = View.VISIBLE
                        requireView().findViewById<CardView>(R.id.walletErrorCardViewLayout).visibility = View.GONE
                        // If there are no user currency details, setupWallet builds rows from the
                        // response alone. Otherwise setRecyclerView joins each balance to its
                        // currency details.
                        if (MoneyPlatformDataManager.getMoneyUserCurrencyDetails().size == 0) {
                            setupWallet(walletbalanceResponse)
                        } else {
                            setRecyclerView(walletbalanceResponse)
                        }

                    } else {
                        // A success that contains no balances shows the same error card as a
                        // failed request.
                        showError()
                    }

                })
        )
        // The error payload is ignored. Any emission here just shows the error card.
        compositeDisposable.add(walletbalanceViewModel.errorWalletBalanceResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { showError() })
        )
        // The refresh listener is attached before the first request, so a pull works even while
        // that request is still pending.
        requireView().findViewById<SwipeRefreshLayout>(R.id.walletServiceSwipeContainer).setOnRefreshListener(this)
        walletbalanceViewModel.getWalletBalance()

    }

    /**
     * This is the fallback used when no currency details exist. It makes one row per balance, in
     * response order, and copies currencyName into the name, short name and symbol fields.
     */
    private fun setupWallet(walletBalanceResponse: WalletbalanceResponse) {
        val walletbalanceDetailsList = WalletbalanceDetailsList()
        for (i in walletBalanceResponse.balances.indices) {
            val walletbalanceModel = WalletbalanceModel()
            walletbalanceModel.walletCurrencyName = walletBalanceResponse.balances[i].currencyName
            walletbalanceModel.walletCurrencyShortName = walletBalanceResponse.balances[i].currencyName
            walletbalanceModel.walletCurrencySymbol = walletBalanceResponse.balances[i].currencyName
            walletbalanceModel.walletBalance = walletBalanceResponse.balances[i].balance
            walletbalanceModel.walletName = walletBalanceResponse.balances[i].walletName
            walletbalanceModel.walletCurrencyCode = walletBalanceResponse.balances[i].currency
            walletbalanceModel.walletTypeId = walletBalanceResponse.balances[i].walletTypeId
            walletbalanceModel.walletOpeningBalance = walletBalanceResponse.balances[i].openingBalance
            walletbalanceModel.walletFicAmount = walletBalanceResponse.balances[i].ficAmount
            walletbalanceModel.walletFrozenAmount = walletBalanceResponse.balances[i].frozenAmount
            walletbalanceModel.walletBackgroundColor = resources.getDrawable(backgroundColors[i % backgroundColors.size])
            walletbalanceModel.walletColor = resources.getColor(colors[i % colors.size])
            walletbalanceDetailsList.balanceDetailsList.add(walletbalanceModel)
        }
        // The layout manager and the adapter are replaced on every success, so each refresh
        // rebuilds the list from scratch.
        requireView().findViewById<RecyclerView>(R.id.walletServiceView).layoutManager = LinearLayoutManager(context)
        // The callback receives the same mutable list that is then handed to the adapter.
        WalletbalanceRouter.walletbalancecoreDependency.walletbalanceResponseFlowCallback.onWalletResponse(walletbalanceDetailsList.balanceDetailsList)
        walletbalanceAdapter = WalletbalanceAdapter(getNormalWalletCount(walletbalanceDetailsList.balanceDetailsList),
                walletbalanceDetailsList.balanceDetailsList, requireContext())
        requireView().findViewById<RecyclerView>(R.id.walletServiceView).adapter = walletbalanceAdapter

    }

    /**
     * Errors reported by the base fragment lead to the same error card.
     */
    override fun showMobiquityError(mobiquityErrorModel: MobiquityBaseErrorModel) {
        showError()
    }

    /**
     * Hides the list and shows the error card. The retry listener is set again on every call, and
     * each tap sends a new request whose result arrives through the bindView subscriptions.
     */
    private fun showError() {
        requireView().findViewById<RecyclerView>(R.id.walletServiceView).visibility = View.GONE
        requireView().findViewById<CardView>(R.id.walletErrorCardViewLayout).visibility = View.VISIBLE
        requireView().findViewById<TextViewSubTitleRegularMedium>(R.id.walletRetryLabelTextView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                walletbalanceViewModel.getWalletBalance()
            }
        })
    }


    /**
     * Joins balances to currency details by currency code. A balance with no matching code
     * produces no row, and a code that appears twice in the details produces two rows. Colours are
     * indexed by the balance position i, not the row position. For example, balances [USD, XYZ,
     * EUR] with details for only USD and EUR give two rows, and they use the first and third
     * gradients.
     */
    private fun setRecyclerView(walletBalanceResponse: WalletbalanceResponse) {
        val walletbalanceDetailsList = WalletbalanceDetailsList()
        for (i in walletBalanceResponse.balances.indices) {
            for (j in MoneyPlatformDataManager.getMoneyUserCurrencyDetails().indices) {
                if (walletBalanceResponse.balances[i].currency == MoneyPlatformDataManager.getMoneyUserCurrencyDetails()[j].currencyCode) {
                    val walletbalanceModel = WalletbalanceModel()
                    // The display name and symbol come from the currency details, while the short
                    // name comes from the response's currencyName.
                    walletbalanceModel.walletCurrencyName = MoneyPlatformDataManager.getMoneyUserCurrencyDetails()[j].currencyName
                    walletbalanceModel.walletCurrencyShortName = walletBalanceResponse.balances[i].currencyName
                    walletbalanceModel.walletCurrencySymbol = MoneyPlatformDataManager.getMoneyUserCurrencyDetails()[j].currencySymbol
                    walletbalanceModel.walletBalance = walletBalanceResponse.balances[i].balance
                    walletbalanceModel.walletName = walletBalanceResponse.balances[i].walletName
                    walletbalanceModel.walletCurrencyCode = walletBalanceResponse.balances[i].currency
                    walletbalanceModel.walletTypeId = walletBalanceResponse.balances[i].walletTypeId
                    walletbalanceModel.walletOpeningBalance = walletBalanceResponse.balances[i].openingBalance
                    walletbalanceModel.walletFicAmount = walletBalanceResponse.balances[i].ficAmount
                    walletbalanceModel.walletFrozenAmount = walletBalanceResponse.balances[i].frozenAmount
                    walletbalanceModel.walletBackgroundColor = resources.getDrawable(backgroundColors[i % backgroundColors.size])
                    walletbalanceModel.walletColor = resources.getColor(colors[i % colors.size])
                    walletbalanceDetailsList.balanceDetailsList.add(walletbalanceModel)
                }
            }
        }
        // If no balance matched, the callback and the adapter both receive an empty list. The
        // error card stays hidden because bindView checked the response's balances, not the joined
        // rows.
        WalletbalanceRouter.walletbalancecoreDependency.walletbalanceResponseFlowCallback.onWalletResponse(walletbalanceDetailsList.balanceDetailsList)
        requireView().findViewById<RecyclerView>(R.id.walletServiceView).layoutManager = LinearLayoutManager(context)
        walletbalanceAdapter = WalletbalanceAdapter(getNormalWalletCount(walletbalanceDetailsList.balanceDetailsList),
                walletbalanceDetailsList.balanceDetailsList, requireContext())
        requireView().findViewById<RecyclerView>(R.id.walletServiceView).adapter = walletbalanceAdapter
    }

    /**
     * Counts the rows whose walletTypeId equals the normal wallet type id from CoreSDK. For
     * example, three rows of which two are normal give 2, and this count is passed to the adapter
     * along with the list.
     */
    private fun getNormalWalletCount(balanceDetailsList: List<WalletbalanceModel>): Int {
        return balanceDetailsList.count { it.walletTypeId == CoreSDK.getInstance().getNormalWalletTypeId() }
    }
}
