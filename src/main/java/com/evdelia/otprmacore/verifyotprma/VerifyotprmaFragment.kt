/*
 * Shows the OTP entry screen and passes the typed code to VerifyotprmaViewModel when the button is
 * clicked. Validation messages, API successes and API failures come back through three subjects
 * and are shown as short toasts. After the activity is created, the click listener is wired first
 * and then the subscriptions, which are held in compositeDisposable. The three update methods are
 * open, so subclasses can replace the toasts.
 */
package com.evdelia.otprmacore.verifyotprma

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.otprmacore.R
import com.evdelia.otprmacore.verifyotprma.model.VerifyotprmaResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class VerifyotprmaFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    /**
     * The view model is built when the fragment is constructed, so
     * VerifyotprmaModule.otprmacoreSDK must already be assigned. If it is not, the lateinit read
     * throws.
     */
    private val verifyotprmaViewmodel: VerifyotprmaViewModel = VerifyotprmaModule.createVerifyotprmarmaViewModel()

    override fun getViewModel(): MobiquityBaseViewModel {
        return verifyotprmaViewmodel
    }

    override fun getLayoutId(): Int {
        return R.layout.verifyotprma_fragment
    }

    /**
     * The view exists by this point, so requireView in setupUI can find the button.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    /**
     * The subjects are PublishSubjects, so anything emitted before these subscriptions is not
     * replayed. Observing on the main thread lets the handlers show toasts.
     */
    private fun bindView() {
        compositeDisposable.add(
                verifyotprmaViewmodel.otpValidationSubject
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            updateUi(it)
                        })
        compositeDisposable.add(
            verifyotprmaViewmodel.verifyotpApiSuccessSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    updateViewOnAPISuccess(it)
                }
        )
        compositeDisposable.add(
            verifyotprmaViewmodel.verifyotpApiFailureSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    updateViewOnAPIError(it)
                }
        )
    }

    open fun updateUi(errormessage: String) {
        Toast.makeText(requireContext(), errormessage, Toast.LENGTH_SHORT).show()

    }
    open fun updateViewOnAPIError(repponse: VerifyotprmaResponse) {
        // Only the first error's message is shown.
        Toast.makeText(requireContext(), repponse.error[0].message, Toast.LENGTH_SHORT).show()

    }
    open fun updateViewOnAPISuccess(repponse: VerifyotprmaResponse) {
        // The raw status string is shown as the toast text.
        Toast.makeText(requireContext(), repponse.status, Toast.LENGTH_SHORT).show()

    }

    private fun setupUI() {
        requireView().findViewById<Button>(R.id.verifyotprma_otp_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The field is read at click time and passed as typed, including when it is empty.
                verifyotprmaViewmodel.onVerifyotprmaClicked(
                        requireView().findViewById<EditText>(R.id.verifyotprma_otp).text.toString()
                )
            }

        })

    }
}
