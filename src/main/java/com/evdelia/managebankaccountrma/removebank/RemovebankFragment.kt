/*
 * Shows the outcome of a remove-bank call as a toast. The view model comes from RemovebankModule
 * in a field initializer, so RemovebankModule.managebankaccountSDK must be set before this
 * fragment is constructed, or the lateinit read throws. Once the activity exists, the fragment
 * subscribes to the view model's success and failure subjects, then starts a removal with fixed
 * arguments.
 */
package com.evdelia.managebankaccountrma.removebank

import android.os.Bundle
import android.widget.Toast

import com.evdelia.managebankaccountrma.R
import com.evdelia.mobiquitycashout.cashout.model.RemovebankDataUiModel
import com.evdelia.mobiquitycashout.cashout.model.RemovebankErrorUiModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * @description fragment that contains views including remove bank activity views.
 */
open class RemovebankFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {
    /**
     * to initialize removebank fragment viewModel using dependency injection.
     */
    var removebankViewModel: RemovebankViewModel =
            RemovebankModule.createRemovebankViewModel()

    override fun getViewModel(): MobiquityBaseViewModel {
        return removebankViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.removebank_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindView()
        // This runs after bindView so that both subscriptions exist before the request goes out.
        removebankViewModel.removeBank("IN210615.1211.639701", "0000")
    }

    fun bindView() {
        // Results are observed on the main thread, which the toast needs, and the subscription is
        // held in compositeDisposable with the failure one.
        compositeDisposable.add(
                removebankViewModel.removeBankSuccessSubject
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { response -> onRemoveBankSuccess(response) }
        )

        compositeDisposable.add(
                removebankViewModel.removeBankFailureSubject
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { response -> onRemoveBankFailure(response) }
        )
    }

    /**
     * Failure shows the server's message text, while success shows the transaction status.
     */
    fun onRemoveBankFailure( response : RemovebankErrorUiModel) {
        // requireContext throws if the fragment is detached when a result arrives.
        Toast.makeText(requireContext(),response.message,Toast.LENGTH_SHORT).show()
    }

    fun onRemoveBankSuccess(response: RemovebankDataUiModel) {
        Toast.makeText(requireContext(),response.txnStatus,Toast.LENGTH_SHORT).show()
    }

}
