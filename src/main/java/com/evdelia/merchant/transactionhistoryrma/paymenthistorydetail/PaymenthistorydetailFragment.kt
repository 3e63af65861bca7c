/*
 * Shows a screen with one button that requests the payment history detail for a fixed transaction
 * id, and shows a short toast for each success, failure or error the view model publishes.
 * getViewModel creates the view model and keeps it in a field, which bindView and setupUI then
 * use, so it must run before onActivityCreated reaches them.
 */
package com.evdelia.merchant.transactionhistoryrma.paymenthistorydetail

import android.os.Bundle
import android.widget.Button
import android.widget.Toast

import com.evdelia.merchant.transactionhistoryrma.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PaymenthistorydetailFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    private lateinit var paymenthistorydetailViewModel: PaymenthistorydetailViewModel

    override fun getViewModel(): MobiquityBaseViewModel {
        paymenthistorydetailViewModel = PaymenthistorydetailModule.createPaymenthistorydetailViewModel()
        return paymenthistorydetailViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.paymenthistorydetail_fragment
    }

    /**
     * Runs once the view exists, which requireView in setupUI needs.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    /**
     * Each subscription is added to the inherited compositeDisposable and switched to the main
     * thread, where the toasts and requireContext must run.
     */
    private fun bindView() {
        compositeDisposable.add(
            paymenthistorydetailViewModel.successDetailResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    Toast.makeText(requireContext(), it.status, Toast.LENGTH_SHORT).show()
                }
        )
        compositeDisposable.add(
            paymenthistorydetailViewModel.failureDetailResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                }
        )
        compositeDisposable.add(
            paymenthistorydetailViewModel.throwableDetailResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                }
        )
    }

    private fun setupUI() {
        // Every click starts a new request; nothing blocks repeated taps.
        requireView().findViewById<Button>(R.id.button_paymenthistoryDetail).setOnClickListener {
            paymenthistorydetailViewModel.paymentHistoryDetail("TX.90238409890.29348")
        }
    }
}
