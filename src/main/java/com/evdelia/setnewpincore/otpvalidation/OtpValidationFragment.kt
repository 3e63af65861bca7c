/*
 * Shows OTP validation results as toasts. The view model comes from OtpValidationModule. Once the
 * activity exists, the fragment subscribes to the view model's success, error and throwable
 * streams, then asks it to validate an OTP. Each stream is subscribed on the computation scheduler
 * and delivered on the main thread, where the matching update method raises a Toast.
 */
package com.evdelia.setnewpincore.otpvalidation

import android.os.Bundle
import android.widget.Toast
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.setnewpincore.R
import com.evdelia.setnewpincore.securityinitiate.model.SecurityinitiateErrorUiModel
import com.evdelia.setnewpincore.securityinitiate.model.SecurityinitiateSuccessUiModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class OtpValidationFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {


    override fun getLayoutId(): Int = R.layout.confirmnewpin_fragment

    private lateinit var confirmPinViewModel: OtpValidationViewModelProtocol

    /**
     * Each call builds a new view model and stores it in the lateinit field. The cast throws if
     * the implementation is not a MobiquityBaseViewModel.
     */
    override fun getViewModel(): MobiquityBaseViewModel {
        confirmPinViewModel = OtpValidationModule.createOtpValidationViewModel()
        return confirmPinViewModel as MobiquityBaseViewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Binding happens before the validation call and reads confirmPinViewModel, which only
        // getViewModel assigns. If getViewModel has not run yet, the read throws
        // UninitializedPropertyAccessException.
        bindConfirmPinView()
        confirmPinViewModel.setOtpValidations("1234")

    }

    /**
     * Only onNext consumers are passed, so an error signal on any of these streams goes to
     * RxJavaPlugins' global handler, not to throwableError. All three disposables are held in
     * compositeDisposable.
     */
    private fun bindConfirmPinView() {
        // success confirm pin details
        compositeDisposable.add(confirmPinViewModel.successConfirmPinResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { mobiquitySuccessConfirmPinResponse -> updateSuccessUI(mobiquitySuccessConfirmPinResponse) }))
        // failure confirm pin details
        compositeDisposable.add(confirmPinViewModel.errorConfirmPinResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { mobiquityFailureConfirmPinResponse -> updateFailureUI(mobiquityFailureConfirmPinResponse) }))
        // throwable confirm pin response
        compositeDisposable.add(confirmPinViewModel.throwableConfirmPinResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { throwable -> throwableError(throwable) }))
    }

    fun updateSuccessUI(response: SecurityinitiateSuccessUiModel) {
        Toast.makeText(context, "SuccessUI " + response.serviceRequestId, Toast.LENGTH_LONG).show()

    }

    fun updateFailureUI(response: SecurityinitiateErrorUiModel) {
        Toast.makeText(context, "FailureUI " + response.statusMessage, Toast.LENGTH_LONG).show()

    }

    fun throwableError(error: Throwable) {
        Toast.makeText(context, "Error " + error, Toast.LENGTH_LONG).show()

    }
}
