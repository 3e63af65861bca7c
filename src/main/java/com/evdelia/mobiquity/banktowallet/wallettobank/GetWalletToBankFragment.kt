/*
 * Shows a button that starts the wallet-to-bank call and a text view that displays its outcome.
 * onActivityCreated wires the click listener, then subscribes to the view model's loading, success
 * and error streams. Success shows the response message and errors show the published text. All
 * subscriptions go into compositeDisposable and are observed on the main thread because their
 * handlers touch views.
 */
package com.evdelia.mobiquity.banktowallet.wallettobank

import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import com.evdelia.mobiquity.banktowallet.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetWalletToBankFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    /**
     * Assigned only inside getViewModel; setupUI and bindView read it, so getViewModel must run
     * before onActivityCreated or the lateinit access throws.
     */
    private lateinit var getWalletToBankViewModel : GetWalletToBankViewModel
    // Each access creates a new view model and keeps it for this fragment
    override fun getViewModel(): MobiquityBaseViewModel {
            getWalletToBankViewModel = GetWalletToBankModule.createGetWalletToBankViewModel()
            return getWalletToBankViewModel
        }
    override fun getLayoutId() = R.layout.get_wtb_fragment

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    private fun bindView() {
        compositeDisposable.add(getWalletToBankViewModel.showLoading.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
            .subscribe { loading -> if (loading) showLoading() else hideLoading() })

        compositeDisposable.add(getWalletToBankViewModel.successDataResponse.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // view!! requires the fragment's view to still exist when an event arrives.
                view!!.findViewById<TextView>(R.id.responseLableWtbTextView).setText(it.message)
            })

        compositeDisposable.add(getWalletToBankViewModel.errorDataResponse.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
            .subscribe { view!!.findViewById<TextView>(R.id.responseLableWtbTextView).setText(it) })
    }

    private fun setupUI() {
        view!!.findViewById<Button>(R.id.getWtbBtn).setOnClickListener {
            getWalletToBankViewModel.getWalletToBank()
        }
    }
}
