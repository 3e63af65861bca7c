/*
 * Shows the NPS bank-list screen: a button requests the list through the view model, and
 * subscriptions render the first bank or an error message into one text view and toggle a loading
 * indicator. The view model is only assigned in getViewModel and must exist before
 * onActivityCreated wires the button and subscriptions.
 */
package com.evdelia.mobiquity.banktowallet.npsbankList

import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.TextView
import com.evdelia.mobiquity.banktowallet.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetNPSBnkListFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {
    private lateinit var getNPSBnkListViewModel: GetNPSBnkListViewModel


    /**
     * Each call builds a fresh view model through the module and replaces the field that setupUI
     * and bindView read; reading the field before this has run throws
     * UninitializedPropertyAccessException.
     */
    override fun getViewModel(): MobiquityBaseViewModel {
        getNPSBnkListViewModel = GetNPSBnkListModule.createGetBnkListViewModel()
        return getNPSBnkListViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.get_btw_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    /**
     * Each stream is observed on the main thread because its handler touches views.
     */
    private fun bindView() {
        compositeDisposable.add(
            getNPSBnkListViewModel.showLoading
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { loading: Boolean? ->
                    if (loading!!) {
                        showLoading()
                    } else {
                        hideLoading()
                    }
                })
        compositeDisposable.add(
            getNPSBnkListViewModel.getSuccessDataResponse()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { getDataResponseForModule ->
                    Log.i("Karan", getDataResponseForModule.get(0).bankName + "\n")
                    // Only the first bank is shown, as bankName=routingKey; for example, name
                    // Alpha with routing key 001 displays Alpha=001.
                    requireView().findViewById<TextView>(R.id.responseLableTextView).text =
                        getDataResponseForModule.get(0).bankName + "=" + getDataResponseForModule.get(
                            0
                        ).routingKey
                })

        // Server error text goes into the same text view that the success path writes to,
        // replacing whatever was shown.
        compositeDisposable.add(
            getNPSBnkListViewModel.getErrorDataResponse()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { string ->
                    requireView().findViewById<TextView>(R.id.responseLableTextView).text =
                        string
                    Log.i("Karan", "error")
                })
    }

    private fun setupUI() {
        requireView().findViewById<Button>(R.id.getBtwBtn).setOnClickListener {
            getNPSBnkListViewModel.getBtWBnKList(false)
        }
    }
}
