/*
 * Shows the self registration screen: a button starts the view model's request, and a text view
 * shows its outcome. The view model comes from SelfregistrationModule when the fragment is
 * constructed, so SelfregistrationModule.selfRegistrationSDK must already be set. When the
 * activity is created, the fragment sets the click listener and subscribes to the view model's
 * three subjects, moving each event to the main thread. Success and server-error events write
 * their message into the same text view, while throwables are received but change nothing on
 * screen.
 */
package com.evdelia.mobiquityselfregistrationsdk.selfregistration

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.evdelia.mobiquityselfregistrationsdk.R
import com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.SelfRegistrationErrorUiModel
import com.evdelia.mobiquityselfregistrationsdk.selfregistration.model.SelfRegistrationSuccessUiModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class SelfregistrationFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    /**
     * Built at construction, not in onActivityCreated, so reading the lateinit SDK here throws if
     * it was not set first.
     */
    private var selfregistrationViewModel: SelfregistrationViewModel =
        SelfregistrationModule.createSelfregistrationViewModel()

    override fun getViewModel(): MobiquityBaseViewModel {
        return selfregistrationViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.selfregistration_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        // The subjects are PublishSubjects, which drop events sent before a subscription, so
        // binding happens in the same callback that wires the button.
        bindView()
    }

    private fun bindView() {
        compositeDisposable.add(
            selfregistrationViewModel.successSelfRegistrationResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // receive response for success
                    updateSuccessUI(it)
                }
        )
        compositeDisposable.add(
            selfregistrationViewModel.errorSelfRegistrationResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // receive response for failure
                    updateFailureUI(it)
                }
        )
        compositeDisposable.add(
            selfregistrationViewModel.throwableSelfRegistration
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // receive response for throwable
                }
        )
    }

    /**
     * Open so subclasses can change how the result is shown.
     */
    open fun updateSuccessUI(response: SelfRegistrationSuccessUiModel) {
        view!!.findViewById<TextView>(R.id.selfRegistrationTextView).text = response.message
    }

    open fun updateFailureUI(resFailed: SelfRegistrationErrorUiModel) {
        view!!.findViewById<TextView>(R.id.selfRegistrationTextView).text =
            resFailed.statusMessage
    }

    private fun setupUI() {
        // on click Self Registration Request API
        view!!.findViewById<Button>(R.id.selfRegistrationButton)
            .setOnClickListener { selfregistrationViewModel.selfRegistration() }
    }
}
