/*
 * Shows the outcome of a KYC update in a single text view. Once the activity is created, it asks
 * KycupdateViewModel to send a one-item KYC list and subscribes to the view model's success, error
 * and throwable streams. Success shows the response message and failure shows the status message,
 * both through open methods a subclass can override. Throwables are observed but change nothing on
 * screen.
 */
package com.evdelia.mobiquityselfregistrationsdk.kycupdate

import android.os.Bundle
import android.widget.TextView
import com.evdelia.mobiquityselfregistrationsdk.R
import com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdateErrorUiModel
import com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdateSuccessUiModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityKYCDetails
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * KycupdateFragment used as Fragment class for Kycupdate that handle UI interaction by sub class.
 *
 */
open class KycupdateFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    /**
     * The view model is built from KycupdateModule when the fragment is constructed, and
     * getViewModel also hands it to the base class.
     */
    private var kycupdateViewModel: KycupdateViewModel = KycupdateModule.createKYCUpdateViewModel()

    override fun getViewModel(): MobiquityBaseViewModel {
        return kycupdateViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.kycupdate_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindView()
    }

    private fun bindView() {
        // The request carries a single default-constructed MobiquityKYCDetails entry.
        kycupdateViewModel.sendKycDetail(
            mutableListOf(
                MobiquityKYCDetails()
            )
        )
        // Each subscription goes into compositeDisposable, and observeOn moves delivery to the
        // main thread, which the view updates below need.
        compositeDisposable.add(kycupdateViewModel.successKYCUpdateResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> updateSuccessUI(response) })
        )
        compositeDisposable.add(kycupdateViewModel.errorKYCUpdateResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { response -> updateFailureUI(response) }
        )
        compositeDisposable.add(kycupdateViewModel.throwableKYCUpdate
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread()).subscribe{ })
    }

    open fun updateSuccessUI(response: KYCUpdateSuccessUiModel){
        // requireView throws if the view no longer exists, so these handlers depend on being
        // called while the fragment's view is alive.
        val sendDetailsText: TextView = requireView().findViewById(R.id.sendDetailsText)
        sendDetailsText.text = response.message
    }

    open fun updateFailureUI(resFailed: KYCUpdateErrorUiModel){
        val sendDetailsText: TextView = requireView().findViewById(R.id.sendDetailsText)
        sendDetailsText.text = resFailed.statusMessage
    }
}
