/*
 * Screen with one button that asks the OTP view model to generate an OTP and shows the message of
 * the success or failure response as a short toast. The view model is built when the fragment is
 * constructed. The click listener and subject subscriptions are attached once the activity is
 * created.
 */
package com.evdelia.otprmacore.generateotprma

import android.os.Bundle
import android.widget.Button
import android.widget.Toast

import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.otprmacore.R
import com.evdelia.otprmacore.generateotprma.model.GenerateotprmaResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The type Generateotprma fragment.
 */
open class GenerateotprmaFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    /**
     * This is created during construction, so GenerateotprmaModule.otprmacoreSDK must already be
     * assigned or the lateinit read throws.
     */
    private val generateotprmaViewModel = GenerateotprmaModule.createGenerateotprmarmaViewModel()
    override fun getViewModel(): MobiquityBaseViewModel = generateotprmaViewModel

    override fun getLayoutId(): Int = R.layout.generateotprma_fragment

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }


    /**
     * Subscriptions go into compositeDisposable and deliver on the main thread, which the Toast
     * calls need.
     */
    private fun bindView() {
        compositeDisposable.add(
            generateotprmaViewModel
                .generateotpApiSuccessSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response -> updateViewOnAPISuccess(response) }
        )

        compositeDisposable.add(
            generateotprmaViewModel
                .generateotpApiFailureSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response -> updateViewOnAPIError(response) }
        )

    }
    open fun updateViewOnAPIError(repponse: GenerateotprmaResponse) {
        Toast.makeText(requireContext(), repponse.message, Toast.LENGTH_SHORT).show()
    }

    open fun updateViewOnAPISuccess(repponse: GenerateotprmaResponse) {
        Toast.makeText(requireContext(), repponse.message, Toast.LENGTH_SHORT).show()
    }


    private fun setupUI() {
        // view!! is non-null here because onActivityCreated runs after the fragment's view is
        // created.
        view!!.findViewById<Button>(R.id.generateotprma_button).setOnClickListener {
            generateotprmaViewModel.onGenerateotprmaClicked()
        }
    }


}
