/*
 * Shows a button that starts the counters call and a text view with its outcome. The base fragment
 * gets the view model through getViewModel, which also stores it in getCountersViewModel.
 * onActivityCreated then wires the button and subscribes to the view model's loading, success and
 * error streams. Each subscription is kept in compositeDisposable.
 */
package com.evdelia.mobiquity.getcounterssdk.getcounters

import android.os.Bundle
import com.evdelia.mobiquity.getcounterssdk.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.get_counters_fragment.*

/**
 * Demonstrate how to use getCounters api
 *
 */
class GetCountersFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.get_counters_fragment
    }


    // Set only by getViewModel; setupUI and bindView need it assigned first, or the lateinit read
    // throws.
    private lateinit var getCountersViewModel: GetCountersViewModel

    override fun getViewModel(): MobiquityBaseViewModel {
        // Each call builds a new view model and replaces the stored one, so any earlier
        // subscriptions stay on the old instance.
        getCountersViewModel = GetCountersModule.createGetCountersViewModel()
        return getCountersViewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both calls run after the view exists, because they use the synthetic view references.
        setupUI()
        bindView()

    }


    private fun bindView() {
        // showLoading is fed by setShowLoading around each request, and every stream is observed
        // on the main thread before touching the UI.
        compositeDisposable.add(getCountersViewModel.showLoading.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { loading ->
                    if (loading) {
                        showLoading()
                    } else {
                        hideLoading()
                    }
                })

        compositeDisposable.add(getCountersViewModel.successDataResponse.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    // Shows the status followed by the first counter's name and value, when there is one.
                    val firstCounter = it.counterList.firstOrNull()
                    // For example, status true with a first counter named Gas whose value is 5
                    // gives three lines: true, Gas, 5. An empty list gives only the status.
                    responseLableTextView.text= if (firstCounter == null) it.status.toString() else
                            it.status.toString() + "\n"+
                            "${firstCounter.name}\n"+
                            "${firstCounter.value}"
                })

        // Shows the plain message: either the empty-parameter text or a non-success status.
        compositeDisposable.add(getCountersViewModel.errorDataResponse.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { s -> responseLableTextView.text = (s) })
    }

    private fun setupUI() {
        getCountersBtn.setOnClickListener {
            getCountersViewModel.getCounters()
        }

    }


}
