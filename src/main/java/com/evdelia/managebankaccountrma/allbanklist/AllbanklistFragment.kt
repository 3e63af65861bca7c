/*
 * Shows the result of the all-banks request. On activity creation the fragment subscribes to the
 * view model's success and failure subjects, then starts the request and shows a toast for each
 * outcome on the main thread. All subscriptions go into compositeDisposable.
 */
package com.evdelia.managebankaccountrma.allbanklist

import android.os.Bundle
import android.widget.Toast

import com.evdelia.managebankaccountrma.R
import com.evdelia.managebankaccountrma.allbanklist.model.AllbanklistResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class AllbanklistFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    /**
     * Built during construction, so AllbanklistModule.managebankaccountSDK must already be
     * assigned before this fragment is instantiated.
     */
    var allbanklistViewModel: AllbanklistViewModel = AllbanklistModule.createAllbanklistViewModel()

    override fun getViewModel(): MobiquityBaseViewModel = allbanklistViewModel

    override fun getLayoutId(): Int = R.layout.allbanklist_fragment

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Binding comes before the request because the subjects are PublishSubjects. They do not
        // replay, so a result emitted before subscription would be lost.
        bindView()
        allbanklistViewModel.allbanklist()
    }

    fun bindView() {
        compositeDisposable.add(allbanklistViewModel.allbanklistSuccessSubject.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    onAllbanklistSuccess(it)
                })

        compositeDisposable.add(allbanklistViewModel.allbanklistFailureSubject.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    onAllbanklistFailure(it)
                })
    }

    fun onAllbanklistSuccess(response: AllbanklistResponse) {
        Toast.makeText(requireContext(), "Success", Toast.LENGTH_SHORT).show()
    }

    fun onAllbanklistFailure(response: AllbanklistResponse) {
        // Shows the message of the first error code entry in the failure response.
        Toast.makeText(requireContext(), response.errorCodeDAOList[0].message, Toast.LENGTH_SHORT).show()
    }
}
