/*
 * This screen lets the user start validation and shows the result text. The view model comes from
 * ChangeDeviceModule when the fragment is constructed. Once the activity exists, it wires the
 * button and subscribes to the view model's success and error streams. Both streams write into the
 * same TextView, and the subscriptions go into the base class's compositeDisposable.
 */
package com.evdelia.merchant.changedevicesdk.changedevice

import android.os.Bundle
import android.os.Handler
import android.widget.Button
import android.widget.TextView

import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.merchant.changedevicesdk.R
import com.evdelia.merchant.changedevicesdk.changedevice.model.ChangeDeviceResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ChangeDeviceFragment : BaseFragment<BaseViewModel>(){

    override fun getViewModel(): BaseViewModel = validateOtpViewModel


    /**
     * ChangeDeviceModule.validateOTPSDK must already be set when this runs, or the lateinit read
     * throws.
     */
    internal var validateOtpViewModel = ChangeDeviceModule.createValidateOTPViewModel()

    override fun getLayoutId(): Int = R.layout.validate_otp_fragment

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // requireView throws if the view isn't created yet. onActivityCreated runs after
        // onCreateView, so it is available here.
        setupUI()
        bindView()
    }


    private fun bindView() {
        // The stream is observed on the main thread because its handler writes to a view.
        compositeDisposable.add(
            validateOtpViewModel.successDataResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ this.setSuccessFullResponse(it)})
        )

        compositeDisposable.add(validateOtpViewModel.errorDataResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ this.setErrorResponse(it)})
        )

    }

    private fun setSuccessFullResponse(response: ChangeDeviceResponse) {
        // Success and error share this label, so whichever result arrives last is what is shown.
        requireView().findViewById<TextView>(R.id.responseLableTextView).text = response.txnmessage
    }

    private fun setErrorResponse(response: String) {
        requireView().findViewById<TextView>(R.id.responseLableTextView).text = response
    }

    private fun setupUI() {
        requireView().findViewById<Button>(R.id.validateOTPBtn).setOnClickListener {
            // The no-argument Handler binds to the click thread's Looper, so validateOTP runs
            // there 800 ms later. Each tap posts its own delayed call.
            Handler().postDelayed({
                validateOtpViewModel.validateOTP()
            }, 800)
        }
    }

}
