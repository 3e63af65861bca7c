/*
 * Shows the mobile number entry screen, sends the typed number to the view model when the button
 * is tapped, and shows the resulting message as a toast. Once the activity is created, setupUI
 * configures the button and text field, and then bindView subscribes to the view model's result
 * subjects. Results are delivered on the main thread. The view model is obtained from
 * VerifymobilenumberModule when the fragment is constructed and is exposed to the base fragment
 * through getViewModel.
 */
package com.evdelia.verifymobilenumbercore.verifymobilenumber

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.verifymobilenumbercore.R
import com.evdelia.verifymobilenumbercore.verifymobilenumber.model.VerifymobilenumberResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.verifymobilenumber_fragment.*

open class VerifymobilenumberFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(){
    private var verifymobilenumberViewModel: VerifymobilenumberViewModel = VerifymobilenumberModule.createVerifymobilenumberViewModel()

    override fun getViewModel(): MobiquityBaseViewModel {
        return verifymobilenumberViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.verifymobilenumber_fragment
    }

    // onActivityCreated runs after onCreateView, so the synthetic view references used by setupUI
    // already point at inflated views.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    fun bindView() {
        // Every subscription goes into compositeDisposable, so they are disposed together with the
        // base fragment's other subscriptions.
        compositeDisposable.add(
                verifymobilenumberViewModel.mobileNumberValidateSubject.subscribeOn(
                        Schedulers.computation()
                ).observeOn(
                        AndroidSchedulers.mainThread()
                ).subscribe({  })
        )
        // observeOn the main thread is needed because the handlers call requireContext and show a
        // Toast.
        compositeDisposable.add(
                verifymobilenumberViewModel.verifyMobileNumberSuccessSubject.subscribeOn(
                        Schedulers.computation()
                ).observeOn(
                        AndroidSchedulers.mainThread()
                ).subscribe { response -> handleVerifyMobileNumberSuccess(response) }
        )
        compositeDisposable.add(
                verifymobilenumberViewModel.verifyMobileNumberFailureSubject.subscribeOn(
                    Schedulers.computation()
                ).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe { response -> handleVerifyMobileNumberFaliure(response) }
            )
        compositeDisposable.add(
                verifymobilenumberViewModel.verifyMobileNumberThrowableSubject.subscribeOn(
                        Schedulers.computation()
                ).observeOn(
                        AndroidSchedulers.mainThread()
                ).subscribe({  })
        )
    }

    // The message comes from the service response's command response, which must be non-null.
    // requireContext throws if the fragment is no longer attached when a result arrives.
    private fun handleVerifyMobileNumberFaliure(response: VerifymobilenumberResponse) {
        Toast.makeText(requireContext(),response.getServiceResponse().getVerifymobilenumberCommondResponse()!!.getMessage(),Toast.LENGTH_SHORT).show()
    }

    // Success shows the same message field as failure; only the route through the view model's
    // subjects differs.
    private fun handleVerifyMobileNumberSuccess(response: VerifymobilenumberResponse) {
        Toast.makeText(requireContext(),response.getServiceResponse().getVerifymobilenumberCommondResponse()!!.getMessage(),Toast.LENGTH_SHORT).show()
    }

    fun setupUI() {
        setVerifyMobileNumberButton()
        setVerifyMobileNumberEditText()
    }

    fun setVerifyMobileNumberEditText(){
        verifymobileNumberEditText.setSingleLine()
        verifymobileNumberEditText.imeOptions = EditorInfo.IME_ACTION_DONE
        // The max length is read from CoreSDK when the field is set up. For example, a limit of 10
        // stops input at the tenth character.
        verifymobileNumberEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(CoreSDK.getInstance().mobileNumberMaxLength))
        // TYPE_CLASS_NUMBER brings up a numeric keyboard, and the no-suggestions flag keeps the
        // IME from offering completions.
        verifymobileNumberEditText.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or
                InputType.TYPE_CLASS_NUMBER
    }

    fun setVerifyMobileNumberButton(){
        verifymobileNumberButton.setOnClickListener {
            // The raw field text is passed as is, with no trimming or length check here, so an
            // empty field sends an empty string.
            verifymobilenumberViewModel.onVerifyMobileNumber(verifymobileNumberEditText.text.toString())
        }
    }

}
