/*
 * Lets the user enter a mobile number and an amount, then asks the view model either to request
 * money or to fetch fees, and shows each outcome on screen. When the activity is created, setupUI
 * wires the two buttons and then bindView subscribes to six view model streams: success, error and
 * throwable for each call. Results are delivered on the main thread, and every subscription is
 * kept in compositeDisposable. Both error streams share updateFailureUI, and both throwable
 * streams share throwableError.
 */
package com.evdelia.mobiquityrequestmoneysdk.requestmoney

import android.os.Bundle
import android.text.InputFilter
import android.widget.Toast

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityrequestmoneysdk.R
import com.evdelia.mobiquityrequestmoneysdk.requestmoney.model.RequestmoneyErrorUiModel
import com.evdelia.mobiquityrequestmoneysdk.requestmoney.model.RequestmoneyFeesResponse
import com.evdelia.mobiquityrequestmoneysdk.requestmoney.model.RequestmoneyUiModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.requestmoney_fragment.*

/**
 * Request Money SDK Requestmoney Fragment
 */
open class RequestmoneyFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {
    override fun getLayoutId(): Int = R.layout.requestmoney_fragment

    override fun getViewModel(): MobiquityBaseViewModel {
        return requestmoneyViewModel
    }

    // Built when the fragment is constructed, so RequestmoneyModule.requestmoneySDK must already
    // be assigned; reading that unset lateinit property throws.
    private var requestmoneyViewModel = RequestmoneyModule.createRequestmoneyViewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after super so the layout's synthetic view references resolve; the buttons are
        // wired before the result streams are subscribed.
        setupUI()
        bindView()
    }

    /**
     * Method For Setting UI
     */
    open fun setupUI() {
        // The length limit is read from CoreSDK once here, so typing past it is blocked, and a
        // later change to that value only applies on the next setup.
        requestmoneyMsisdnEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(CoreSDK.getInstance().mobileNumberMaxLength))
        requestmoneyButton.setOnClickListener {
            // The field text is sent exactly as typed, and the last two arguments are always empty
            // strings.
            requestmoneyViewModel.requestMoneyTransaction(requestmoneyMsisdnEditText.text.toString(), requestmoneyAmount.text.toString(), "", "")

        }

        requestmoneyGetFeesButton.setOnClickListener {
            requestmoneyViewModel.requestMoneyGetFees(requestmoneyMsisdnEditText.text.toString(), requestmoneyAmount.text.toString(), "")
        }
    }

    /**
     * Method for observe different cases from respective api
     */
    open fun bindView() {
        // subscribeOn(computation) with observeOn(mainThread) lets the handlers touch views
        // safely.
        compositeDisposable.add(requestmoneyViewModel.successRequestMoneyResponse.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateSuccessUI))

        compositeDisposable.add(requestmoneyViewModel.errorRequestMoneyResponse.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateFailureUI))


        compositeDisposable.add(requestmoneyViewModel.throwableRequestMoneyResponse.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { error ->
                    throwableError(error)

                })

        compositeDisposable.add(requestmoneyViewModel.successRequestMoneyFeesResponse.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateSuccessGetFeesUI))

        // Fee errors reuse updateFailureUI, so they overwrite the same error text as request
        // errors.
        compositeDisposable.add(requestmoneyViewModel.errorRequestMoneyFeesResponse.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateFailureUI))


        compositeDisposable.add(requestmoneyViewModel.throwableRequestMoneyFeesResponse.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { error ->
                    throwableError(error)

                })



    }

    open fun updateSuccessUI(response: RequestmoneyUiModel) {
        requestmoneySuccessMessage.text = response.message
        Toast.makeText(context, response.message, Toast.LENGTH_LONG).show()
    }

    /**
     * Shows the service request id of the fees response
     */
    open fun updateSuccessGetFeesUI(response: RequestmoneyFeesResponse) {
        // The fee result is written into the error message view, replacing any earlier failure
        // text.
        requestmoneyErrorMessage.text = response.serviceRequestId
        Toast.makeText(context, response.serviceRequestId, Toast.LENGTH_LONG).show()
    }

    open fun updateFailureUI(response: RequestmoneyErrorUiModel) {
        requestmoneyErrorMessage.text = response.message
    }

    open fun throwableError(error: Throwable) {
        // Concatenation uses the throwable's toString, so the toast shows "Error" followed by its
        // class name and message.
        Toast.makeText(context, "Error" + error, Toast.LENGTH_LONG).show()
    }
}
