/*
 * Shows the mobile banking verification screen. A button click asks the view model for the
 * verification result, and the fragment subscribes to the view model's loading, success and error
 * streams. It writes either the success text or the error message into a single label. Each
 * subscription is held in compositeDisposable and delivers on the main thread.
 */
package com.evdelia.mobiquity.banktowallet.mBankingVerification

import android.os.Bundle
import android.util.Log

import com.evdelia.mobiquity.banktowallet.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.get_btw_fragment.*

class GetMobileBankingFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {
    // Set only in getViewModel; setupUI and bindView throw UninitializedPropertyAccessException if
    // that has not run first.
    private lateinit var getMobileBankingViewModel: GetMobileBankingViewModel

    // Each call builds a fresh view model through the module and replaces the one held in the
    // field.
    override fun getViewModel(): MobiquityBaseViewModel {
        getMobileBankingViewModel = GetMobileBankingModule.createGetMobileBankingViewModel()
        return getMobileBankingViewModel
    }

    override fun getLayoutId(): Int = R.layout.get_btw_fragment

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
            setupUI()
            bindView()
    }
    private fun bindView() {
        // Every stream is observed on the main thread because its handler updates views.
        compositeDisposable.add(getMobileBankingViewModel.showLoading
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { isLoading ->
                    if (isLoading)
                        showLoading()
                    else hideLoading()
                })

        compositeDisposable.add(getMobileBankingViewModel.successDataResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response ->
                    Log.i("Jordan",response.merchant_code.toString()+ "\n")
                    // On success the label shows the txn_success field of the parsed response. On
                    // error the same label shows the message instead.
                    responseLableTextView.text = response.txn_success
                })

        compositeDisposable.add(getMobileBankingViewModel.errorDataResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { error ->
                    responseLableTextView.text = error
                    Log.i("Jordan","error")

                })
    }

    private fun setupUI() {
        // Each tap starts a new request through the view model.
        getBtwBtn.setOnClickListener {
            getMobileBankingViewModel.getMobileBankingList()
        }
    }
}
