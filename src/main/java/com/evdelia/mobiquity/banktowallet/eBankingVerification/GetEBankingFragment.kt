/*
 * Wires a button to GetEBankingViewModel.getEBankingList and shows the view model's loading flag
 * and response text. getViewModel fills the lateinit field, so it must have run before setupUI and
 * bindView, or they throw UninitializedPropertyAccessException. Subscriptions go into the base
 * class's compositeDisposable and switch to the main thread before touching views.
 */
package com.evdelia.mobiquity.banktowallet.eBankingVerification

import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.TextView
import com.evdelia.mobiquity.banktowallet.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetEBankingFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    private lateinit var getEBankingViewModel: GetEBankingViewModel

    override fun getLayoutId(): Int = R.layout.get_btw_fragment

    /**
     * Each call builds a new view model through GetEBankingModule and overwrites the field.
     */
    override fun getViewModel(): MobiquityBaseViewModel {
        this.getEBankingViewModel = GetEBankingModule.createGetEBankingViewModel()
        return getEBankingViewModel
    }

    /**
     * Both steps need requireView(), which throws until the fragment's view exists.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    private fun bindView() {
        // subscribeOn only moves the subscription itself; observeOn is what keeps showLoading,
        // hideLoading and setText on the main thread.
        compositeDisposable.add(getEBankingViewModel.showLoading
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { loading ->
                    if (loading)
                        showLoading()
                    else hideLoading()
                })
        compositeDisposable.add(getEBankingViewModel.successDataResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { s ->
                    Log.i("Rowan", "$s\n")
                    // Success and error both write the same TextView, so whichever emits last
                    // stays visible.
                    requireView().findViewById<TextView>(R.id.responseLableTextView).setText(s)
                })

        compositeDisposable.add(getEBankingViewModel.errorDataResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { s ->
                    requireView().findViewById<TextView>(R.id.responseLableTextView).setText(s)
                    Log.i("Rowan", "error")
                })
    }

    private fun setupUI() {
        // Each tap calls getEBankingList again.
        requireView().findViewById<Button>(R.id.getBtwBtn).setOnClickListener {
            getEBankingViewModel.getEBankingList()
        }
    }
}
