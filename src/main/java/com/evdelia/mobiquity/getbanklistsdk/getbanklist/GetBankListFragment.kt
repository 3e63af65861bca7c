/*
 * Shows the bank-list screen: a button starts the fetch through the view model, and the view
 * model's streams drive the loading indicator and one result label. setupUI and bindView read the
 * lateinit view model, so getViewModel must have run before onActivityCreated.
 */
package com.evdelia.mobiquity.getbanklistsdk.getbanklist

import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import com.evdelia.mobiquity.getbanklistsdk.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetBankListFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    private lateinit var getBankListViewModel: GetBankListViewModel

    override fun getViewModel(): MobiquityBaseViewModel {
        // Each call builds a fresh view model through the module, so
        // GetBankListModule.getBankListSDK must already be assigned.
        getBankListViewModel = GetBankListModule.createGetPendingElectricityBillsViewModel()
        return getBankListViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.get_bank_list_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        // Every subscription goes into compositeDisposable so it can be disposed together with the
        // fragment's others.
        bindView()
    }

    private fun bindView() {
        // Results are observed on the main thread because every handler touches views.
        compositeDisposable.add(getBankListViewModel.showLoading
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { isLoading ->
                if (isLoading)
                    showLoading()
                else
                    hideLoading()
            })
        compositeDisposable.add(getBankListViewModel.successDataResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { response ->
                val successLabel = requireView().findViewById<TextView>(R.id.responseLableTextView)

                // Only the first bank is shown; index 0 exists because the view model emits
                // success only for a non-empty list.
                val bankID = response.bankList[0].bankID
                val bankName = response.bankList[0].bankName
                val routingKey = response.bankList[0].routingKey

                successLabel.text = "$bankID\n$bankName\n$routingKey"
            })

        compositeDisposable.add(getBankListViewModel.errorDataResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { response ->
                val successLabel = requireView().findViewById<TextView>(R.id.responseLableTextView)
                // The emitted message is ignored, so an empty list and a thrown error both show
                // the same text.
                successLabel.text = "Failed"
            })
    }


    private fun setupUI() {
        val btn = requireView().findViewById<Button>(R.id.getPendingBillsBtn)
        // Each click starts a new request, so repeated clicks run several fetches at once.
        btn.setOnClickListener { getBankListViewModel.getBankListData() }
    }
}
