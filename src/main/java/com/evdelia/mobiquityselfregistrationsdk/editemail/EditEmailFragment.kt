/*
 * Shows the email-change screen: a button click asks EditEmailViewModel to send the change, and
 * three view-model streams deliver the results on the main thread. A success writes the response
 * message to a text view, a failure response writes its first error message there, and throwables
 * are consumed with no UI change. Both setup steps run in onActivityCreated, once the view exists,
 * because the click handler and the UI updates call requireView.
 */
package com.evdelia.mobiquityselfregistrationsdk.editemail

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.evdelia.mobiquityselfregistrationsdk.R
import com.evdelia.mobiquityselfregistrationsdk.editemail.model.EditEmailResponse
import com.evdelia.mobiquityselfregistrationsdk.registrationdata.model.RegistrationdataResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class EditEmailFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {
    /**
     * Each fragment instance gets its own view model through EditEmailModule, so
     * EditEmailModule.selfEditEmailSDK must be set before the fragment is constructed.
     */
    private var registrationdataViewModel: EditEmailViewModel = EditEmailModule.createEditEmailViewModel()

    override fun getViewModel(): MobiquityBaseViewModel {
        return registrationdataViewModel
    }
    override fun getLayoutId(): Int {
        return R.layout.editemail_fragment;
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    private fun bindView() {
        // observeOn moves each emission to the main thread before any text view is changed.
        compositeDisposable.add(registrationdataViewModel.successRegistrationDataResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response -> updateSuccessUI(response) })

        compositeDisposable.add(registrationdataViewModel.errorRegistrationDataResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response -> updateFailureUI(response) })

        // Throwables are subscribed with an empty handler, so they change nothing on screen.
        compositeDisposable.add(registrationdataViewModel.throwableRegistrationData
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { })
    }

    private fun setupUI() {
        // Each click starts another call through the view model.
        requireView().findViewById<Button>(R.id.registrationDataButton).setOnClickListener {
            registrationdataViewModel.getEditEmails()
        }
    }
    /**
     * Open so a subclass can change how a successful response is shown.
     */
    open fun updateSuccessUI(response: EditEmailResponse) {
        val view = requireView().findViewById<TextView>(R.id.RegistrationTextView);
        view.text = response.message
    }

    /**
     * Expects errorCodeDAOList to have at least one entry, because indexing an empty list throws.
     */
    open fun updateFailureUI(resFailed: RegistrationdataResponse) {
        val view = requireView().findViewById<TextView>(R.id.RegistrationTextView);
        // Shows the message of the first entry only.
        view.text = resFailed.errorCodeDAOList[0].message
    }
}
