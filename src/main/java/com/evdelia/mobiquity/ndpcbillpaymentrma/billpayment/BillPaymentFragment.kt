/*
 * Shows the bill payment screen. Its view model comes from BillPaymentModule, the PIN is copied
 * from the SDK into that view model, and a button starts the payment. The view model's success,
 * failure and error subjects are subscribed, and each result is shown in a dialog on the main
 * thread. The subscriptions are kept in the base class's compositeDisposable.
 */
package com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment

import android.os.Bundle
import android.widget.Button
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.mobiquity.ndpcbillpaymentrma.R
import com.evdelia.mobiquity.ndpcbillpaymentrma.billpayment.model.BillPaymentResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BillPaymentFragment : BaseFragment<BaseViewModel>() {

    /**
     * Set only in getViewModel, which must run before onActivityCreated reads it.
     */
    private lateinit var billPaymentViewModel: BillPaymentViewModel

    override fun getViewModel(): BaseViewModel {
        billPaymentViewModel = BillPaymentModule.createBillPaymentViewModel()
        return billPaymentViewModel
    }

    override fun getLayoutId(): Int = R.layout.ndpc_bill_payment_fragment

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }


    private fun bindView() {
        compositeDisposable.apply {
            add(billPaymentViewModel.billPaymentSuccessSubject.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe { updateSuccessUI(it) })
            add(billPaymentViewModel.billPaymentFailureSubject.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe { updateFailureUI(it) })
            add(billPaymentViewModel.billPaymentThrowableSubject.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe { throwableError(it) })
        }

    }

    fun updateSuccessUI(response: BillPaymentResponse) {
        showDialog(response.message)
    }

    fun updateFailureUI(response: BillPaymentResponse) {
        // Expects at least one entry in errorCodeDAOList; only the first entry's message is shown.
        showDialog(response.errorCodeDAOList[0].message)
    }

    fun throwableError(error: Throwable) {
        showDialog(error.toString())
    }

    private fun setupUI() {
        // The PIN is the one the host asked the user for and set on the SDK before init.
        billPaymentViewModel.pin = BillPaymentModule.billPaymentSDK.pin
        // The view must already exist here; the listener hands each tap to the view model.
        view!!.findViewById<Button>(R.id.clickBtn).setOnClickListener { billPaymentViewModel.onBillPaymentClicked() }
    }


}
