/*
 * Shows a button that starts the pending electricity bills call and a label that shows its
 * outcome. The base class gets the view model through getViewModel, and onActivityCreated then
 * wires the button and subscribes to the view model's loading, success and error streams. Each
 * subscription is added to compositeDisposable and observed on the main thread, so all view
 * changes happen there.
 */
package com.evdelia.mobiquity.getpendingbillssdk.getpendingelectricitybills

import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import com.evdelia.mobiquity.getpendingbillssdk.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class GetPendingElectricityBillsFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {
    private lateinit var getPendingElectricityBillsViewModel: GetPendingElectricityBillsViewModel

    /**
     * Builds a new view model on every call and stores it in the lateinit field. setupUI and
     * bindView read that field, so this must have run before onActivityCreated, or they throw
     * UninitializedPropertyAccessException.
     */
    override fun getViewModel(): MobiquityBaseViewModel {
        getPendingElectricityBillsViewModel =
            GetPendingElectricityBillsModule.createGetPendingElectricityBillsViewModel()
        return getPendingElectricityBillsViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.get_pending_electricity_bills_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    private fun bindView() {

        // A value of true shows the loader and false hides it, so the loader follows whatever the
        // view model last emitted.
        compositeDisposable.add(
            getPendingElectricityBillsViewModel.showLoading.subscribeOn(Schedulers.computation())
                .observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe(Consumer {
                    if (it) {
                        showLoading()
                    } else {
                        hideLoading()
                    }
                })
        )

        compositeDisposable.add(getPendingElectricityBillsViewModel.successDataResponse.subscribeOn(
            Schedulers.computation()
        )
            .observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                // The label is looked up again on each emission, which needs the fragment's view
                // to exist at that point.
                val responseLable = requireView().findViewById<TextView>(
                    R.id.responseLableTextView
                )
                // Only the first due bill is shown, when the list holds one.
                val firstBill = it.dueBillsList.firstOrNull()
                // For example, with status true, session id 5, consumer name A and an empty bill
                // list, the text is the three lines true, 5 and A. When there is a first bill, six
                // more lines follow: amount, status, date, days, payable amount and due bill of.
                val labelConstructorText =
                    it.status.toString() + "\n" + it.session_id.toString() + "\n" +
                            it.consumer_name + (if (firstBill == null) "" else "\n" + firstBill.bill_amount + "\n" + firstBill.status + "\n" + firstBill.bill_date + "\n" + firstBill.days.toString() + "\n" +
                            firstBill.payable_amount + "\n" + firstBill.due_bill_of)

                responseLable.setText(labelConstructorText)
            })
        )
        compositeDisposable.add(getPendingElectricityBillsViewModel.errorDataResponse.subscribeOn(
            Schedulers.computation()
        )
            .observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                val responseLable = requireView().findViewById<TextView>(
                    R.id.responseLableTextView
                )

                // The error value is set on the label as it is, replacing any earlier success
                // text.
                responseLable.setText(it)
            })
        )

    }

    private fun setupUI() {
        val getPendingBillBtn =
            requireView().findViewById<Button>(R.id.getPendingBillsBtn)
        // Each tap starts a new request; this code does not stop a request that is already
        // running.
        getPendingBillBtn.setOnClickListener {
            getPendingElectricityBillsViewModel.getPendingElectricityBills()
        }
    }
}
