/*
 * Shows a button that starts an order history fetch and reports the results as toasts. The view
 * model comes from OrderhistoryModule when the base class asks for it. Once the activity is
 * created, the click handler and the two stream subscriptions are set up, and each subscription is
 * held in compositeDisposable.
 */
package com.evdelia.merchant.transactionhistoryrma.orderhistory

import android.os.Bundle
import android.widget.Button
import android.widget.Toast
import com.evdelia.merchant.transactionhistoryrma.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal open class OrderhistoryFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    override fun getLayoutId() = R.layout.orderhistory_fragment

    private lateinit var orderhistoryViewModel: OrderhistoryViewModel

    /**
     * Assigns the lateinit field as a side effect, so setupUI and bindView depend on this having
     * run before onActivityCreated.
     */
    override fun getViewModel(): MobiquityBaseViewModel {
        orderhistoryViewModel = OrderhistoryModule.createOrderhistoryViewModel()
        return orderhistoryViewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    private fun bindView() {
        compositeDisposable.add(
                orderhistoryViewModel.successDataResponse
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // Only the first order's txnStatus is shown, and an empty list shows
                            // nothing.
                            it.orderhistoryList.firstOrNull()?.let { order ->
                                Toast.makeText(requireContext(), order.txnStatus, Toast.LENGTH_SHORT).show()
                            }
                        }
        )
        compositeDisposable.add(
                orderhistoryViewModel.errorDataResponse
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                        }
        )
    }

    private fun setupUI() {
        requireView().findViewById<Button>(R.id.button_orderhistory).setOnClickListener {
            // Taps after the data has loaded make no further request.
            if (!orderhistoryViewModel.isDataLoaded()) {
                orderhistoryViewModel.orderHistory()
            }
        }
    }

}
