/*
 * Shows the outcome of an order history detail request as short toasts. A button click asks the
 * view model for the detail, and three subscriptions bring the success status, the failure message
 * or the thrown error back to the screen. The view model is created in getViewModel and stored in
 * a lateinit field that both setupUI and bindView read, so getViewModel must run before
 * onActivityCreated reaches them.
 */
package com.evdelia.merchant.transactionhistoryrma.orderhistorydetail

import android.os.Bundle
import android.widget.Button
import android.widget.Toast

import com.evdelia.merchant.transactionhistoryrma.R
import com.evdelia.merchant.transactionhistoryrma.orderhistory.model.OrderhistoryErrorUiModel
import com.evdelia.merchant.transactionhistoryrma.paymenthistory.model.PaymenthistoryUiModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class OrderhistorydetailFragment :
    MobiquityBaseFragment<MobiquityBaseViewModel>() {

    private lateinit var orderhistorydetailViewModel: OrderhistorydetailViewModel

    /**
     * Also stores the new view model in the field, so each call replaces it with a fresh instance
     * from the module.
     */
    override fun getViewModel(): MobiquityBaseViewModel {
        orderhistorydetailViewModel =
            OrderhistorydetailModule.createOrderhistorydetailViewModel()
        return orderhistorydetailViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.orderhistorydetail_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    private fun bindView() {
        // Each stream is subscribed on the computation scheduler and observed on the main thread,
        // because Toast must be shown from the UI thread. Each subscription is added to
        // compositeDisposable.
        compositeDisposable.add(
            orderhistorydetailViewModel.successDetailResponse.subscribeOn(
                Schedulers.computation()
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<PaymenthistoryUiModel> {
                    // requireContext throws IllegalStateException if the fragment is no longer
                    // attached when the event arrives.
                    override fun accept(model: PaymenthistoryUiModel) {
                        Toast.makeText(
                            requireContext(),
                            model.txnStatus,
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                })
        )

        // Shows the message field of the error model, not its code.
        compositeDisposable.add(
            orderhistorydetailViewModel.failureDetailResponse.subscribeOn(
                Schedulers.computation()
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<OrderhistoryErrorUiModel> {
                    override fun accept(model: OrderhistoryErrorUiModel) {
                        Toast.makeText(
                            requireContext(),
                            model.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                })
        )

        compositeDisposable.add(
            orderhistorydetailViewModel.throwableDetailResponse.subscribeOn(
                Schedulers.computation()
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Throwable> {
                    override fun accept(e: Throwable) {
                        Toast.makeText(
                            requireContext(),
                            e.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                })
        )
    }

    private fun setupUI() {
        // The !! requires the fragment's view to exist at this point; if view is null, this line
        // throws NullPointerException.
        view?.findViewById<Button>(R.id.button_orderhistoryDetail)!!.setOnClickListener {
            // Call api
            orderhistorydetailViewModel.orderHistoryDetail("161666-085415-445818")
        }
    }
}
