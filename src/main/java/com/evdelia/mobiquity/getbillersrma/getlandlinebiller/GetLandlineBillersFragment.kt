/*
 * Fragment for the landline billers screen: a button starts the view model's request, and results
 * are written into one TextView. getViewModel builds the view model through
 * GetLandlineBillersModule and stores it in a lateinit field. setupUI and bindView then read that
 * field in onActivityCreated. bindView subscribes to the loading, success and error streams,
 * observes them on the main thread, and keeps each subscription in compositeDisposable.
 */
package com.evdelia.mobiquity.getbillersrma.getlandlinebiller

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.evdelia.mobiquity.getbillersrma.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetLandlineBillersFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    /**
     * Assigned only in getViewModel, and reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var get_landline_billersViewModel: GetLandlineBillersViewModel

    /**
     * Each call creates a new view model and replaces the stored one.
     */
    override fun getViewModel(): MobiquityBaseViewModel {
        get_landline_billersViewModel = GetLandlineBillersModule.createGetLandlineBillersViewModel()
        return get_landline_billersViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.get_water_billers_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    private fun bindView() {
        compositeDisposable.add(get_landline_billersViewModel.showLoading
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ if (it) showLoading() else hideLoading() }
                ))

        compositeDisposable.add(get_landline_billersViewModel.successDataResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {

                    // Reads element 0, so this handler relies on success being emitted only when
                    // at least one operator is present.
                    view!!.findViewById<TextView>(R.id.responseTextView).text = it.operators[0].operatorTitle
                })


        //error response
        compositeDisposable.add(get_landline_billersViewModel.errorDataResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    view!!.findViewById<TextView>(R.id.responseTextView).text = it
                }
        )

    }

    private fun setupUI() {

        view!!.findViewById<Button>(R.id.getWBillersBtn).setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View?) {

                get_landline_billersViewModel.getlandlineBillers()
            }
        })
    }

}
