/*
 * Displays the result of a balance enquiry. When the activity is created, it subscribes to the
 * view model's success and failure streams and then starts the enquiry. Each result is shown as a
 * short toast on the main thread.
 */
package com.evdelia.managebankaccountrma.balanceenquire

import android.os.Bundle
import android.widget.Toast

import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.managebankaccountrma.R
import com.evdelia.mobiquitycashout.cashout.model.BalanceenquireDataUiModel
import com.evdelia.mobiquitycashout.cashout.model.BalanceenquireErrorUiModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BalanceenquireFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {
    /**
     * This is built through BalanceenquireModule when the fragment is constructed, so
     * BalanceenquireModule.managebankaccountSDK must already be assigned, or creating the fragment
     * throws.
     */
    var balanceenquireViewModel: BalanceenquireViewModel = BalanceenquireModule.createBalanceenquireViewModel()
    override fun getViewModel(): MobiquityBaseViewModel {
        return mobiquityViewModel
    }

    /**
     * Exposes the same view model, typed as the base class, for getViewModel to hand to the base
     * fragment.
     */
    val mobiquityViewModel: MobiquityBaseViewModel
        get() = balanceenquireViewModel

    override fun getLayoutId(): Int {
        return R.layout.balanceenquire_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Binding must come before the request because the subjects are PublishSubjects, which do
        // not replay. A result emitted before subscription would be lost.
        bindView()
        balanceenquireViewModel.balanceenquire()
    }

    fun bindView() {

        // The subscriptions are collected in compositeDisposable so they can be disposed together.
        compositeDisposable.add(
            balanceenquireViewModel.getbalanceenquireSuccessSubject()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        onBalanceEnquireSuccess(it)
                    }
                )
        )

        compositeDisposable.add(
            balanceenquireViewModel.getbalanceenquireFailureSubject()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        onBalanceEnquireFailure(it)
                    }
                )
        )
    }

    fun onBalanceEnquireFailure(response: BalanceenquireErrorUiModel) {
        // Shows the message taken from the first error code of the failure.
        Toast.makeText(requireContext(), response.message, Toast.LENGTH_SHORT).show()
    }

    fun onBalanceEnquireSuccess(response: BalanceenquireDataUiModel) {
        // Shows the balance value as the model holds it, without the currency code.
        Toast.makeText(requireContext(), response.balance, Toast.LENGTH_SHORT).show()
    }
}
