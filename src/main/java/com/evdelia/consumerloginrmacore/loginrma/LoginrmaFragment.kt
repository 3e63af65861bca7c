/*
 * Provides the default login screen. The button reads the mobile number and PIN fields and passes
 * them to the view model. Five view-model subjects are observed on the main thread, and each goes
 * to an open update method that shows a toast, so subclasses can change how results appear without
 * touching the wiring. The view model is created when the fragment is constructed, so
 * LoginrmaModule must already hold its SDK instance.
 */
package com.evdelia.consumerloginrmacore.loginrma

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import com.evdelia.consumerloginrmacore.R
import com.evdelia.consumerloginrmacore.loginrma.model.LoginrmaErrorUIModel
import com.evdelia.consumerloginrmacore.loginrma.model.LoginrmaSuccessUIModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class LoginrmaFragment :
    MobiquityBaseFragment<MobiquityBaseViewModel>(){
    private val loginrmaViewModel = LoginrmaModule.createLoginrmaViewModel()

    override fun getViewModel(): MobiquityBaseViewModel = loginrmaViewModel


    override fun getLayoutId(): Int = R.layout.loginrma_fragment

    /**
     * Setup runs here because both steps look up views through requireView, which needs the
     * fragment's view to exist already.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    private fun bindView() {
        // Every subscription is added to compositeDisposable so it is released with the fragment's
        // other subscriptions. observeOn moves delivery to the main thread, where the toasts must
        // be shown.
        compositeDisposable.add(
            loginrmaViewModel.mobilenumberValidationSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { updateViewOnMobileNumberError(it) })

        compositeDisposable.add(
            loginrmaViewModel.mobiquityPinValidationSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { updateViewOnPinError(it) })

        compositeDisposable.add(
            loginrmaViewModel.loginApiSuccessSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { updateViewOnAPISuccess(it) })

        compositeDisposable.add(
            loginrmaViewModel.loginApiFailureSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { updateViewOnAPIError(it) })

        // First-time-login results arrive as error models and go to updateViewOnAPISucces, not to
        // the API error handler.
        compositeDisposable.add(
            loginrmaViewModel.firstTimeLoginSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { updateViewOnAPISucces(it) })
    }

    public open fun updateViewOnMobileNumberError(isValid: Boolean) {
        Toast.makeText(requireContext(), isValid.toString(), Toast.LENGTH_SHORT).show();
    }

    public open fun updateViewOnPinError(isValid: Boolean) {
        Toast.makeText(requireContext(), isValid.toString(), Toast.LENGTH_SHORT).show();
    }

    public open fun updateViewOnAPIError(repponse: LoginrmaErrorUIModel) {
        Toast.makeText(requireContext(), repponse.statusMessage, Toast.LENGTH_SHORT)
            .show();
    }

    public open fun updateViewOnAPISuccess(repponse: LoginrmaSuccessUIModel) {
        Toast.makeText(requireContext(), repponse.status, Toast.LENGTH_SHORT).show();
    }
    public open fun updateViewOnAPISucces(repponse : LoginrmaErrorUIModel){
        Toast.makeText(requireContext(), repponse.statusCode, Toast.LENGTH_SHORT).show()
    }

    private fun setupUI() {
        // The fields are read at click time, so the current text is sent even when it is empty,
        // and validation is left to the view model.
        requireView().findViewById<Button>(R.id.loginrma_button).setOnClickListener {
            loginrmaViewModel.onLoginClicked(requireView().findViewById<EditText>(R.id.loginrma_mobilenuber).text.toString()
                ,requireView().findViewById<EditText>(R.id.loginrma_pin).text.toString())
        }
    }
}
