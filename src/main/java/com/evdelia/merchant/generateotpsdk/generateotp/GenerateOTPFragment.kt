/*
 * Shows a button that starts an OTP request through the view model, and a label that displays
 * either the success message or an error text. The view model is built by GenerateOTPModule when
 * the fragment is constructed, so GenerateOTPModule.generateOTPSDK must be set before that. Views
 * are looked up and subscriptions made in onActivityCreated, and both subscriptions are kept in
 * compositeDisposable.
 */
package com.evdelia.merchant.generateotpsdk.generateotp

import android.os.Bundle
import android.os.Handler
import android.widget.Button
import android.widget.TextView

import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.merchant.generateotpsdk.R
import com.evdelia.merchant.generateotpsdk.generateotp.model.GenerateOTPResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GenerateOTPFragment : BaseFragment<BaseViewModel>() {

    /**
     * Created together with the fragment, so a re-created fragment gets a new view model with new
     * subjects.
     */
    private var generateOTPViewModel: GenerateOTPViewModel = GenerateOTPModule.createGenerateOTPViewModel()

    override fun getViewModel(): BaseViewModel {
        return generateOTPViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.generate_otp_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    private fun bindView() {
        // The subjects are PublishSubjects, so results emitted before these subscriptions are not
        // replayed. Results are observed on the main thread because the handlers change views.
        compositeDisposable.add(
            generateOTPViewModel.getSuccessDataResponse()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { generateOTPResponse: GenerateOTPResponse ->
                    setSuccessFullResponse(
                        generateOTPResponse
                    )
                }
        )
        compositeDisposable.add(
            generateOTPViewModel.getErrorDataResponse()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { responseString: String ->
                    setErrorResponse(
                        responseString
                    )
                }
        )
    }


    private fun setSuccessFullResponse(response: GenerateOTPResponse) {
        // Both handlers write to the same label, so the newest result, whether success or error,
        // replaces the earlier text.
        val responseLableTextView: TextView = requireView().findViewById(R.id.responseLableTextView);
        responseLableTextView.text = response.txnmessage
    }

    private fun setErrorResponse(responseString: String) {
        val responseLableTextView: TextView = requireView().findViewById(R.id.responseLableTextView);
        responseLableTextView.text = responseString
    }

    private fun setupUI() {
        val generateOTPBtn: Button = requireView().findViewById(R.id.generateOTPBtn);
        generateOTPBtn.setOnClickListener {
            // Each tap posts its own call 800 ms later, so several quick taps lead to as many
            // requests.
            Handler().postDelayed({generateOTPViewModel.generateOTP()}, 800)
        }
    }
}
