/*
 * Shows a button that starts a payment-history request through PaymenthistoryViewModel and toasts
 * the result. getViewModel creates the view model and stores it in a lateinit field.
 * onActivityCreated then wires the click listener and subscribes to the success and error streams.
 * The subscriptions are added to the base class's compositeDisposable.
 */
package com.evdelia.merchant.transactionhistoryrma.paymenthistory

import android.os.Bundle
import android.widget.Button
import android.widget.Toast
import com.evdelia.merchant.transactionhistoryrma.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal open class PaymenthistoryFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {
    private lateinit var paymenthistoryViewModel: PaymenthistoryViewModel

    override fun getViewModel(): MobiquityBaseViewModel {
        // setupUI and bindView read this lateinit field, so they throw if this method has not run
        // before onActivityCreated.
        paymenthistoryViewModel = PaymenthistoryModule.createPaymenthistoryViewModel()
        return paymenthistoryViewModel
    }

    override fun getLayoutId() = R.layout.paymenthistory_fragment

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    private fun bindView() {
        // Results are observed on the main thread because Toast needs it. An empty list shows
        // nothing; otherwise only the first entry's txnStatus is shown.
        compositeDisposable.add(
            paymenthistoryViewModel.successDataResponse.subscribeOn(Schedulers.computation()).observeOn(
                AndroidSchedulers.mainThread()
            )
                .subscribe { paymenthistoryDataUiModel ->
                    if (paymenthistoryDataUiModel.paymenthistoryList.isNotEmpty()) {
                        Toast.makeText(
                            requireContext(),
                            paymenthistoryDataUiModel.paymenthistoryList[0].txnStatus,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

        )
        compositeDisposable.add(
            paymenthistoryViewModel.errorDataResponse.subscribeOn(Schedulers.computation()).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe {
                Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
            }
        )
    }

    private fun setupUI() {
        // view!! depends on this running in onActivityCreated, after the layout exists. While
        // isDataLoaded returns true, taps start no request.
        view!!.findViewById<Button>(R.id.button_paymenthistory).setOnClickListener {
            if (!paymenthistoryViewModel.isDataLoaded()) {
                paymenthistoryViewModel.paymentHistory()
            }
        }
    }
}
