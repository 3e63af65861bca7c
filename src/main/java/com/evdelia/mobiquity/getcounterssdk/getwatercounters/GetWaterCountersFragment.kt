/*
 * Drives the water counters screen: the button asks the view model for counters, and three
 * subscriptions put the loading state, a success summary or an error text on screen. getViewModel
 * stores the view model in a lateinit field that setupUI and bindView read, so it must have been
 * called before onActivityCreated or those reads throw. Results are observed on the main thread so
 * views can be touched, and every subscription is held in compositeDisposable.
 */
package com.evdelia.mobiquity.getcounterssdk.getwatercounters

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.mobiquity.getcounterssdk.R
import com.evdelia.mobiquity.getcounterssdk.getwatercounters.model.GetWaterCountersResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class GetWaterCountersFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {


   private lateinit var getWaterCountersViewModel: GetWaterCountersViewModel

    override fun getViewModel(): MobiquityBaseViewModel {
        // Each call builds a fresh view model and replaces the field, so subscriptions made in
        // bindView stay on the instance that was current at that time.
        getWaterCountersViewModel = GetWaterCountersModule.createWaterGetCountersViewModel()
        return getWaterCountersViewModel
    }


    override fun getLayoutId(): Int {
        return R.layout.get_water_counters_fragment
    }

    /**
     * view!! is used in both helpers; by onActivityCreated the fragment's view has been created,
     * so it is non-null here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    private fun bindView() {
        compositeDisposable.add(
            getWaterCountersViewModel.showLoading
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { loading: Boolean ->
                    if (loading)
                        showLoading()
                    else
                        hideLoading()
                }

        )

        compositeDisposable.add(
            getWaterCountersViewModel.getSuccessDataResponse()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { getWaterCountersResponse: GetWaterCountersResponse ->
                    val firstCounter = getWaterCountersResponse.counterList?.firstOrNull()
                    view!!.findViewById<TextView>(R.id.responseWLableTextView).text =
                        getWaterCountersResponse.status.toString() +
                                (if (firstCounter != null) "\n${firstCounter.name}\n${firstCounter.value}" else "")
                }

        )
        compositeDisposable.add(
            getWaterCountersViewModel.getErrorDataResponse()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { error: String? ->
                    view!!.findViewById<TextView>(R.id.responseWLableTextView).text =
                        error
                }

        )
    }
    private fun setupUI() {
        view!!.findViewById<Button>(R.id.getWCountersBtn).setOnClickListener {
            getWaterCountersViewModel.getCounters()
        }
    }

}
