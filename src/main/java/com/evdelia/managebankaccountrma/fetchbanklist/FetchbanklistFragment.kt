/*
 * Shows the bank-list screen and starts the fetch once its activity exists. bindView subscribes to
 * the view model's success, failure and empty-list streams, and each one shows a short Toast on
 * the main thread. All subscriptions go into the base class's compositeDisposable. The view model
 * comes from FetchbanklistModule when the fragment is constructed.
 */
package com.evdelia.managebankaccountrma.fetchbanklist

import android.os.Bundle
import android.widget.Toast

import com.evdelia.managebankaccountrma.R
import com.evdelia.managebankaccountrma.fetchbanklist.model.InstrumentTypeErrorModel
import com.evdelia.managebankaccountrma.fetchbanklist.model.InstrumentTypeUIModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class FetchbanklistFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {
    /**
     * Built at construction, so FetchbanklistModule.managebankaccountSDK must be assigned before
     * this fragment is created, or the lateinit read throws.
     */
    var fetchbanklistViewModel: FetchbanklistViewModel =
        FetchbanklistModule.createFetchbanklistViewModel()

    override fun getViewModel(): MobiquityBaseViewModel {
        return fetchbanklistViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fetchbanklist_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Subscribing first means that results emitted by the fetch reach subscribers already in
        // place.
        bindView()
        fetchbanklistViewModel.fetchBankList()
    }

    fun bindView() {
        // Work is delivered on the main thread because Toast and requireContext need a UI context;
        // disposing compositeDisposable ends these subscriptions.
        compositeDisposable.add(
            fetchbanklistViewModel.getfetchBankListSuccessSubject().subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { fetchbanklistResponse: InstrumentTypeUIModel ->
                    onFetchBankListSuccess(
                        fetchbanklistResponse
                    )
                }
        )
        compositeDisposable.add(
            fetchbanklistViewModel.getfetchBankListFailureSubject().subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { fetchbanklistResponse: InstrumentTypeErrorModel ->
                    onFetchBankListFailure(
                        fetchbanklistResponse
                    )
                }
        )
        compositeDisposable.add(
            fetchbanklistViewModel.getNoAvailableBankListSubject().subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { response: Boolean? -> onNoBankList() }
        )
    }

    fun onFetchBankListFailure(response: InstrumentTypeErrorModel) {
        Toast.makeText(requireContext(), response.message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Only the first entry's instrumentTypeName is shown, and index 0 is read directly, so the
     * list must be non-empty here.
     */
    fun onFetchBankListSuccess(response: InstrumentTypeUIModel) {
        Toast.makeText(
            requireContext(),
            response.accountDetailsUIModelList[0].instrumentTypeName,
            Toast.LENGTH_SHORT
        ).show()
    }

    fun onNoBankList() {
        Toast.makeText(requireContext(), "No banks", Toast.LENGTH_SHORT).show()
    }
}
