/*
 * Shows a button that starts the resend-OTP call on its view model and shows a toast with the
 * result. The view model is built by ResendotprmaModule when the fragment object is constructed.
 * Once the activity is created, setupUI wires the click and bindView subscribes to the view
 * model's success and failure streams. Both subscriptions go into compositeDisposable.
 */
package com.evdelia.otprmacore.resendotprma

import android.os.Bundle
import android.widget.Button
import android.widget.Toast

import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.otprmacore.R
import com.evdelia.otprmacore.resendotprma.model.ResendotprmaResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class ResendotprmaFragment: MobiquityBaseFragment<MobiquityBaseViewModel>() {
    /**
     * This initializer runs on every construction, including when the fragment manager recreates
     * the fragment, so each instance gets a new view model. It also requires the module's SDK to
     * be set first.
     */
    var resendotprmaViewModel = ResendotprmaModule.createResendotprmaViewModel()
    override fun getViewModel(): MobiquityBaseViewModel {
        return resendotprmaViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.resendotprma_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    private fun bindView() {
        // observeOn(mainThread) is what lets the Toast calls in the handlers run on the UI thread.
        compositeDisposable.add(resendotprmaViewModel.resendotpApiSuccessSubject
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { response -> updateViewOnAPISuccess(response) })

        compositeDisposable.add(resendotprmaViewModel.resendotpApiFailureSubject
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { response -> updateViewOnAPIError(response) })
    }

    open fun updateViewOnAPIError(repponse: ResendotprmaResponse) {
        // Only the message of the first error entry is shown.
        Toast.makeText(requireContext(), repponse.error[0].message, Toast.LENGTH_SHORT).show()
    }

    open fun updateViewOnAPISuccess(repponse: ResendotprmaResponse) {
        // The toast shows the raw status text from the response.
        Toast.makeText(requireContext(), repponse.status, Toast.LENGTH_SHORT).show()
    }

    private fun setupUI() {
        // requireView throws when no view exists; by onActivityCreated the fragment's view has
        // been created.
        val btn = requireView().findViewById<Button>(R.id.resendotprma_button)
        btn.setOnClickListener {
            resendotprmaViewModel.onResendotprmaClicked()
        }
    }
}
