/*
 * Drives the validation screen. A button click triggers the view model's validateOTP after a short
 * delay. The fragment subscribes to the view model's success and error subjects and shows either
 * the response message or the error text in the same label. Subscriptions are held in the base
 * class's compositeDisposable, and throwableResponse is not observed here.
 */
package com.evdelia.merchant.generateotpsdk.validateotp

import android.os.Bundle
import android.os.Handler
import android.widget.Button
import android.widget.TextView

import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.merchant.generateotpsdk.R
import com.evdelia.merchant.generateotpsdk.validateotp.model.ValidateOTPResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ValidateOTPFragment : BaseFragment<BaseViewModel>() {
    /**
     * The view model is built through ValidateOTPModule, so ValidateOTPModule.validateOTPSDK must
     * be set before this fragment is created. Otherwise the lateinit access throws.
     */
    private var validateOtpViewModel: ValidateOTPViewModel =
        ValidateOTPModule.createValidateOTPViewModel()

    override fun getViewModel(): BaseViewModel {
        return validateOtpViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.validate_otp_fragment
    }

    /**
     * Both steps look views up with requireView, so they run only once the fragment's view exists.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    private fun bindView() {
        // PublishSubjects replay nothing, so these bindings must exist before the first click.
        // Results are moved to the main thread because they update views.
        compositeDisposable.add(
            validateOtpViewModel.successDataResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response: ValidateOTPResponse -> setSuccessFullResponse(response) }
        )
        compositeDisposable.add(
            validateOtpViewModel.errorDataResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response: String -> setErrorResponse(response) }
        )
    }

    private fun setSuccessFullResponse(validateOTPResponse: ValidateOTPResponse) {
        val message = requireView().findViewById<TextView>(R.id.responseLableTextView)
        message.text = validateOTPResponse.txnmessage
    }

    private fun setErrorResponse(error: String) {

        // Errors are written to the same label as successes, so the latest event of either kind is
        // what shows.
        val validateOtpButton = requireView().findViewById<TextView>(R.id.responseLableTextView)
        validateOtpButton.text = error
    }

    private fun setupUI() {
        val validateOtpButton = requireView().findViewById<Button>(R.id.validateOTPBtn)

        validateOtpButton.setOnClickListener {
            // Each click posts its own call 800 ms later on the current looper. Several quick
            // clicks therefore send several requests.
            Handler().postDelayed({
                validateOtpViewModel.validateOTP()
            }, 800)
        }
    }
}
