/*
 * Shows the account validation screen. A button starts the view model's request, and the view
 * model's loading, success, error and throwable streams are bound to the loader, the log and a
 * response TextView. onActivityCreated wires both once the view exists.
 */
package com.evdelia.mobiquity.banktowallet.nps.accountvalidation

import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.TextView
import com.evdelia.mobiquity.banktowallet.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetNPSAccountValidationFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    private lateinit var getNPSAccountValidationViewModel: GetNPSAccountValidationViewModel

    /**
     * Each call builds a fresh view model and stores it in the lateinit field that setupUI and
     * bindView read, so it must run before onActivityCreated or those reads throw.
     */
    override fun getViewModel(): MobiquityBaseViewModel {
        this.getNPSAccountValidationViewModel = GetNPSAccountValidationModule.createGetAccountValidationViewModel()
        return getNPSAccountValidationViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.get_btw_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    private fun bindView() {
        // All four subscriptions go into the base class's compositeDisposable and deliver on the
        // main thread, where the views are touched.
        compositeDisposable.add(getNPSAccountValidationViewModel.showLoading.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread()).subscribe { loading ->
                if (loading) {
                    showLoading()
                } else {
                    hideLoading()
                }
            })

        // A success is only logged; nothing is shown on screen.
        compositeDisposable.add(getNPSAccountValidationViewModel.successDataResponse.subscribeOn(
            Schedulers.computation()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
            Log.i("NPS", "" + response.toString())
        }))

        // Error strings and Throwables both write into the same TextView, so the latest event
        // replaces whatever was shown.
        compositeDisposable.add(getNPSAccountValidationViewModel.errorDataResponse.subscribeOn(
            Schedulers.computation()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe({ error ->
            val name = requireView().findViewById<TextView>(R.id.responseLableTextView)
            name.text = error
            Log.i("NPS", "error")
        }))

        compositeDisposable.add(getNPSAccountValidationViewModel.throwableResponse.subscribeOn(
            Schedulers.computation()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe({ error ->
            val name = requireView().findViewById<TextView>(R.id.responseLableTextView)
            name.text = error.toString()

            Log.i("NPS", "error")
        }))
    }

    private fun setupUI() {
        // Each click calls getNPSAccountValidation again. setupUI runs before bindView, but both
        // finish within onActivityCreated, before any click can arrive.
        val btn = requireView().findViewById<Button>(R.id.getBtwBtn)
        btn.setOnClickListener {
            getNPSAccountValidationViewModel.getNPSAccountValidation()
        }
    }
}
