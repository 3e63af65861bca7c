/*
 * Shows the resend-OTP screen. A button starts the view model's request, and the fragment renders
 * the view model's loading, success and error streams into its views. getViewModel creates and
 * stores the view model, and onActivityCreated then wires the button and subscriptions.
 * getViewModel must therefore have run before that point, or reading the lateinit field throws.
 * Every subscription is held in compositeDisposable and observes on the main thread before it
 * touches a view.
 */
package com.evdelia.mobiquity.registerverifyaccount.resendotp

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetResendOtpFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    /**
     * This field is assigned only in getViewModel. Each call replaces it with a new instance from
     * GetResendOtpModule.
     */
    private lateinit var getResendOtpViewModel: GetResendOtpViewModel

    override fun getViewModel(): MobiquityBaseViewModel {
        getResendOtpViewModel = GetResendOtpModule.createGetResendOtpViewModel()
        return getResendOtpViewModel
    }

    override fun getLayoutId(): Int {
        return com.evdelia.mobiquity.registerverifyaccount.R.layout.get_register_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // setupUI and bindView both call requireView, which throws if the fragment's view does not
        // exist yet.
        setupUI()
        bindView()
    }

    private fun bindView() {

        compositeDisposable.add(
            getResendOtpViewModel.showLoading
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { loading ->
                    if (loading!!)
                        this@GetResendOtpFragment.showLoading()
                    else
                        this@GetResendOtpFragment.hideLoading()
                })

        compositeDisposable.add(
            getResendOtpViewModel.successDataResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { getResendOtpResponse ->
                    val responseLabel =
                        requireView().findViewById<TextView>(com.evdelia.mobiquity.registerverifyaccount.R.id.responseLableTextView)
                    // On success, the response message plus a newline replaces whatever the label
                    // showed before.
                    responseLabel.text =
                        getResendOtpResponse.message +
                            "\n"

                }

        )
        compositeDisposable.add(
            getResendOtpViewModel.errorDataResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { errorMessage ->
                    val responseLabel =
                        requireView().findViewById<TextView>(com.evdelia.mobiquity.registerverifyaccount.R.id.responseLableTextView)
                    // Errors write to the same label as successes, so the most recent event wins.
                    // The text is either the fixed empty-parameter message or a response status.
                    responseLabel.text = errorMessage


                }

        )
    }

    private fun setupUI() {
        val getRegister =
            requireView().findViewById<Button>(com.evdelia.mobiquity.registerverifyaccount.R.id.getRegisterBtn)
        // Each tap calls getVerify, which starts a separate request whenever its parameter check
        // passes.
        getRegister.setOnClickListener { getResendOtpViewModel.getVerify() }
    }
}
