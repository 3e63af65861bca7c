/*
 * Lets a user enter a mobile number or an email address, asks the view model whether that value is
 * free, and shows the answer on screen. The view model is built when the fragment is constructed
 * and handed to the base fragment through getViewModel. Once the activity is created, setupUI
 * configures both input fields and wires each button to its lookup. bindView then subscribes to
 * the view model's result streams, sending success and error results to updateSuccessUI and
 * updateFailureUI on the main thread. Every subscription goes into the base fragment's composite
 * disposable.
 */
package com.evdelia.consumeruserinformacore.uniqueinfo

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.evdelia.consumeruserinformacore.R
import com.evdelia.consumeruserinformacore.uniqueinfo.model.UniqueinfoErrormodel
import com.evdelia.consumeruserinformacore.uniqueinfo.model.UniqueinfoUIModel
import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class UniqueinfoFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    /**
     * This runs at construction, so UniqueinfoModule.userinformacoreSDK must be assigned before
     * the fragment is instantiated, or the lateinit access throws.
     */
    private var uniqueinfoViewModel: UniqueinfoViewModel = UniqueinfoModule.createUniqueinfoViewModel()

    override fun getViewModel(): MobiquityBaseViewModel {
        return uniqueinfoViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.uniqueinfo_fragment
    }

    /**
     * setupUI and bindView both use requireView, which throws if the fragment has no view yet, so
     * they run from this callback after the layout exists.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    private fun bindView() {
        // Results are observed on the main thread because the handlers write to TextViews, while
        // subscribeOn puts the subscription itself on the computation scheduler.
        getCompositeDisposable().add(uniqueinfoViewModel.successUniqueinfoResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::updateSuccessUI))
        getCompositeDisposable().add(uniqueinfoViewModel.errorUniqueinfoResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::updateFailureUI))
        getCompositeDisposable().add(uniqueinfoViewModel.throwableUniqueinfoResponse
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe())
        getCompositeDisposable().add(uniqueinfoViewModel.mobilenumberValidationSubject
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
            })
    }
    private fun setupUI() {
                requireView().findViewById<EditText>(R.id.uniqueinfoMsisdnOneEditText).apply {
            // This caps the number field at the SDK-wide mobile number length. For example, with a
            // maximum of 10, an eleventh typed digit is rejected.
            filters =
                arrayOf(InputFilter.LengthFilter(CoreSDK.getInstance().mobileNumberMaxLength))
        }

        requireView().findViewById<EditText>(R.id.uniqueinfoMsisdnOneEditText).apply {
            inputType = (InputType.TYPE_CLASS_NUMBER)
        }
        requireView().findViewById<EditText>(R.id.uniqueinfoMsisdnOneEditText).apply {
            imeOptions = (EditorInfo.IME_ACTION_NEXT)
        }

        requireView().findViewById<EditText>(R.id.uniqueinfoMsisdnOneEditText).setTag(
            R.id.userinfoMsisdnOneEditText,
            "BUTTON_LOGIN"
        )

        requireView().findViewById<Button>(R.id.uniqueinfoButton).setOnClickListener {
            // The field is read at click time, so whatever it holds then, including an empty
            // string, is sent to the view model.
            uniqueinfoViewModel.onFetchUniqueInfoMobileNumber(requireView().findViewById<EditText>(R.id.uniqueinfoMsisdnOneEditText).text.toString())
        }
        requireView().findViewById<EditText>(R.id.uniqueinfoEmailidEditText).apply {
            // An empty filter array clears any length or input filters, so the email field accepts
            // text of any length.
            filters =
                arrayOf<InputFilter>()
        }

        requireView().findViewById<EditText>(R.id.uniqueinfoEmailidEditText).apply {
            inputType = (InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        }
        requireView().findViewById<EditText>(R.id.uniqueinfoEmailidEditText).apply {
            imeOptions = (EditorInfo.IME_ACTION_NEXT)
        }

        requireView().findViewById<EditText>(R.id.uniqueinfoEmailidEditText).setTag(
            R.id.uniqueinfoEmailidEditText,
            "BUTTON_EMAIL"
        )
        requireView().findViewById<Button>(R.id.uniqueinfoEmailidButton).setOnClickListener {
            uniqueinfoViewModel.onFetchUniqueInfoEmailid(requireView().findViewById<EditText>(R.id.uniqueinfoEmailidEditText).text.toString())
        }
    }

    open fun updateSuccessUI(response: UniqueinfoUIModel) {
        // isAvailable true means the value is free for registration, and false means it is already
        // taken.
        if (response.isAvailable) {
            requireView().findViewById<TextView>(R.id.uniqueinfoSuccessMessage).text =
                "this mobile no is not been taken by others and can be used for registration"

        } else {
            requireView().findViewById<TextView>(R.id.uniqueinfoSuccessMessage).text =
                "this mobile no is been taken by others and can not be used for registration"

        }


    }

    /**
     * Only the error TextView is updated, and any earlier success message stays as it was.
     */
    open fun updateFailureUI(response: UniqueinfoErrormodel) {
        requireView().findViewById<TextView>(R.id.uniqueinfoErrorMessage).text =
            response.message


    }

}
