/*
 * Shows a bill payment screen whose three buttons send entered text, or no input, to a view model,
 * and reports the results as short toasts. Setup runs once the activity is created. Click
 * listeners are attached first. Subscriptions to the view model's success, failure and error
 * streams are then added to the base class's disposable container.
 */
package com.evdelia.billpay.billpay

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import com.evdelia.billpay.R
import com.evdelia.billpay.billpay.model.BillpayResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

open class BillpayFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    /**
     * Built when the fragment is constructed, so BillpayModule.billpaySDK must already be
     * assigned. Otherwise reading that lateinit property throws
     * UninitializedPropertyAccessException.
     */
    private var billpayViewModel: BillpayViewModel = BillpayModule.billpayViewModel()

    override fun getViewModel(): MobiquityBaseViewModel {
        return billpayViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.billpay_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view already exists at this point, so the requireView calls in setupUI can find the
        // buttons and text fields.
        setupUI()
        bindView()
    }

    /**
     * Each stream is observed on the main thread because its handler shows a toast. The
     * subscriptions are kept in compositeDisposable so they can be disposed together.
     */
    fun bindView() {
        compositeDisposable.add(
            billpayViewModel.getbillpaySuccessSubject()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { response ->
                    onBillpaySuccess(
                        response
                    )
                })
        )

        compositeDisposable.add(
            billpayViewModel.getbillpayFailureSubject()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { response ->
                    onBillpayFailure(
                        response
                    )
                })
        )

        compositeDisposable.add(
            billpayViewModel.getbillpayErrorSubject()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { response -> onBillpayError(response) })
        )
    }

    /**
     * Failure and success both show txnmessage, so the toast alone does not tell the two outcomes
     * apart.
     */
    fun onBillpayFailure(response: BillpayResponse) {
        Toast.makeText(requireContext(), response.txnmessage, Toast.LENGTH_SHORT).show()
    }

    fun onBillpaySuccess(response: BillpayResponse) {
        Toast.makeText(requireContext(), response.txnmessage, Toast.LENGTH_SHORT).show()
    }

    /**
     * Uses toString, so the toast shows the exception class name, followed by its message when one
     * is set.
     */
    fun onBillpayError(response: Throwable) {
        Toast.makeText(requireContext(), response.toString(), Toast.LENGTH_SHORT).show()
    }

    private fun setupUI() {
        requireView().findViewById<Button>(R.id.clickBtn).setTag(R.id.clickBtn, "edittextId")
        requireView().findViewById<Button>(R.id.clickBtn).setOnClickListener {
            // The field text is passed as typed, with no trimming or empty check here; an empty
            // field sends an empty string.
            billpayViewModel.billpay(requireView().findViewById<EditText>(R.id.numberEdittext).text.toString())
        }
        requireView().findViewById<Button>(R.id.feesBtn).setOnClickListener {
            billpayViewModel.getfees(requireView().findViewById<EditText>(R.id.feesEdittext).text.toString())
        }
        requireView().findViewById<Button>(R.id.billerDataBtn).setOnClickListener {
            // Needs no input from the screen.
            billpayViewModel.getBillerJsonData()
        }
    }
}
