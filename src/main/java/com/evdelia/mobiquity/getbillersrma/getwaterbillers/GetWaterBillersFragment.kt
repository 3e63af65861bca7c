/*
 * Screen that starts the water billers request and shows its result in one TextView. getViewModel
 * builds the view model through GetWaterBillersModule and keeps it in a lateinit field.
 * onActivityCreated then wires the button and subscribes to the loading, success and error
 * streams. Every subscription goes into compositeDisposable and is observed on the main thread
 * because each handler touches views.
 */
package com.evdelia.mobiquity.getbillersrma.getwaterbillers

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.evdelia.mobiquity.getbillersrma.R
import com.evdelia.mobiquity.getbillersrma.getelectricitybillers.model.GetelectricitybillersResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetWaterBillersFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {
    /**
     * This is lateinit, so getViewModel must have run before setupUI or bindView read it.
     * Otherwise UninitializedPropertyAccessException is thrown.
     */
    private lateinit var get_water_billersViewModel: GetWaterBillersViewModel

    override fun getViewModel(): MobiquityBaseViewModel {
        // Each call creates a new view model and replaces the field.
        get_water_billersViewModel = GetWaterBillersModule.createGetWaterBillersViewModel()
        return get_water_billersViewModel
    }

    override fun getLayoutId() = R.layout.get_water_billers_fragment

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    private fun bindView() {
        // Mirrors the view model's loading flag onto the fragment's progress UI.
        compositeDisposable.add(get_water_billersViewModel.showLoading
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { loading ->
                if (loading){
                    showLoading()
                } else {
                    hideLoading()
                }
            })
        compositeDisposable.add(get_water_billersViewModel.successDataResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { response: GetelectricitybillersResponse ->
                val title = requireView().findViewById<TextView>(R.id.responseTextView)
                // Shows only the first operator's title.
                title.text = response.operators[0].operatorTitle
            })

        compositeDisposable.add(get_water_billersViewModel.errorDataResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { s: String? ->
                val title = requireView().findViewById<TextView>(R.id.responseTextView)
                // A null message sets the text to null, which the TextView shows as empty.
                title.text = s
            })
    }

    private fun setupUI() {
        val getBillersButton = requireView().findViewById<Button>(R.id.getWBillersBtn)
        getBillersButton.setOnClickListener {
            // Each click starts a new request.
            get_water_billersViewModel.getwaterBillers()
        }
    }
}
