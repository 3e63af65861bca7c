/*
 * Drives the bank list screen. A button click asks the view model to load the list, and three of
 * its streams update the UI: loading toggles the progress indicator, success shows the first
 * bank's name, and error shows the message text. getViewModel assigns the lateinit view model, so
 * it must have run before onActivityCreated, where setupUI and bindView read it.
 */
package com.evdelia.mobiquity.banktowallet.bankList

import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.TextView

import com.evdelia.mobiquity.banktowallet.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Class <code>GetBnkListFragment</code>
 * Class for invoking the Api for Get Bank To Wallet Process
 */
class GetBnkListFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    /**
     * Declare [GetBnkListViewModel] object in class
     */
    private lateinit var getBnkListViewModel: GetBnkListViewModel

    override fun getViewModel(): MobiquityBaseViewModel {
        // Each call builds a fresh view model through the module and replaces any earlier one.
        getBnkListViewModel = GetBnkListModule.createGetBnkListViewModel()
        return getBnkListViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.get_btw_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        // Subscriptions are added after the click listener, but both happen before any request can
        // start.
        bindView()
    }

    private fun bindView() {
        // Each subscription joins compositeDisposable, so the base fragment can dispose them
        // together.
        compositeDisposable.add(getBnkListViewModel.showLoading
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showProgress ->
                    if (showProgress) {
                        showLoading()
                    } else {
                        hideLoading()
                    }

                }))

        compositeDisposable.add(getBnkListViewModel.successDataResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ getBtwTobank ->
                    Log.i("BankListTag", getBtwTobank.get(0).bankName + "\n")
                    // Only the first entry is shown. The view model emits success only for a
                    // non-empty list, so index 0 exists.
                    requireView().findViewById<TextView>(R.id.responseLableTextView).text = getBtwTobank.get(0).bankName
                }))

        // For an empty list the view model sends the list's string form here, for example "[]",
        // and that text is shown as the error.
        compositeDisposable.add(getBnkListViewModel.errorDataResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ getBtwErrorResponse ->
                    requireView().findViewById<TextView>(R.id.responseLableTextView).text = getBtwErrorResponse
                    Log.i("BankListTag", "error")
                }))
    }


    private fun setupUI() {
        // Each click starts a new request; earlier ones are not cancelled.
        requireView().findViewById<Button>(R.id.getBtwBtn).setOnClickListener {
            getBnkListViewModel.getBtWBnKList()
        }
    }
}
