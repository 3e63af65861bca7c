/*
 * Shows the bank-to-wallet screen. A button asks the view model to run the request. The view
 * model's loading, success and error streams are observed on the main thread to toggle the
 * progress indicator and fill a single response label.
 */
package com.evdelia.mobiquity.banktowallet.btw

import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.TextView

import com.evdelia.mobiquity.banktowallet.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetBankToWalletFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    private lateinit var getBankToWalletViewModel: GetBankToWalletViewModel

    override fun getLayoutId(): Int = R.layout.get_btw_fragment

    /**
     * A new view model is created on every call and stored in the lateinit field. bindView and
     * setupUI read that field, so this must have run before onActivityCreated, or they throw
     * UninitializedPropertyAccessException.
     */
    override fun getViewModel(): MobiquityBaseViewModel {
        getBankToWalletViewModel = GetBankToWalletModule.createGetBankToWalletViewModel()
        return getBankToWalletViewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The fragment's view exists by this point, which is what the view!! calls in both helpers
        // rely on. Binding right after setup means results from a tap are observed.
        setupUI()
        bindView()
    }

    private fun bindView() {
        // All three subscriptions go into compositeDisposable so they can be released together
        // with the fragment.
        compositeDisposable.add(
            getBankToWalletViewModel.getShowLoading().subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { show ->
                    if (show) {
                        showLoading()
                    } else {
                        hideLoading()
                    }
                }
        )

        compositeDisposable.add(
            getBankToWalletViewModel.successDataResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response ->
                    Log.i("Devon","${response.getStatus().toString()}\n${response.getOrderId()}\n${response.getServiceRequestId()}")
                    // The label shows status, order id and service request id on three separate
                    // lines.
                    view!!.findViewById<TextView>(R.id.responseLableTextView)
                        .text = "${response.getStatus().toString()}\n${response.getOrderId()}\n${response.getServiceRequestId()}"
                }
        )

        compositeDisposable.add(
            getBankToWalletViewModel.errorDataResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { error ->
                    view!!.findViewById<TextView>(R.id.responseLableTextView).text = error
                    Log.i("Devon","error")
                }
        )
    }

    private fun setupUI() {
        // Each tap starts a new request; taps are not guarded, so several calls can overlap.
        view!!.findViewById<Button>(R.id.getBtwBtn).setOnClickListener {
                getBankToWalletViewModel.getBankToWallet()
            }

    }

}
