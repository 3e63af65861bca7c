/*
 * Screen for entering and confirming a new PIN. setupUI configures the two numeric fields and the
 * confirm button, and a click hands both raw strings to SetnewpinViewModel.onSetNewPin. bindView
 * subscribes to the view model's subjects and receives each emission on the main thread, so
 * validation messages and the response's message appear as short Toasts. Emitted throwables are
 * received but produce no visible output. The view model field is set only in getViewModel, so
 * that call has to happen before onActivityCreated's setup reads it.
 */
package com.evdelia.setnewpincore.setnewpin

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.setnewpincore.R
import com.evdelia.setnewpincore.setnewpin.model.SetnewpinResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

open class SetnewpinFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    /**
     * Assigned only by getViewModel; reading it in bindView or in the click listener before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var setnewpinViewModel: SetnewpinViewModel

    override fun getViewModel(): MobiquityBaseViewModel {
        // Builds a fresh view model on every call and overwrites the field, so the click listener
        // uses whichever instance was created last.
        setnewpinViewModel = SetnewpinModule.createSetnewpinViewModel()
        return setnewpinViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.setnewpin_fragment
    }

    /**
     * setupUI relies on requireView, which throws until the fragment's view exists; by this
     * callback the view has been created.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    fun bindView() {
        // Each subscription does its upstream work on the computation scheduler and switches to
        // the main thread, where Toast.makeText and show have to run; the disposables are
        // collected in the base fragment's compositeDisposable.
        compositeDisposable.add(setnewpinViewModel.newPinValidateSubject.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<String> { t: String ->
                    handleNewPinValidateSuccess(t)
                }))
        compositeDisposable.add(setnewpinViewModel.confirmPinValidateSubject.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<String> {
                    handleConfirmPinValidateSuccess(it)
                }))
        compositeDisposable.add(setnewpinViewModel.newPinSuccessSubject.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<SetnewpinResponse> {
                    handleSetNewPinNumberSuccess(it)
                }))
        compositeDisposable.add(setnewpinViewModel.newPinFailureSubject.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<SetnewpinResponse> {
                    handleSetNewPinNumberFaliure(it)
                }))
        // Errors are ignored
        compositeDisposable.add(setnewpinViewModel.newPinThrowableSubject.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Throwable> {
                }))
    }

    /**
     * Failure is shown exactly like success: both read the message from the response's command
     * response.
     */
    fun handleSetNewPinNumberFaliure(response: SetnewpinResponse) {
        Toast.makeText(requireContext(), response.getSetnewpinCommandResponse().message, Toast.LENGTH_SHORT).show()
    }

    fun handleSetNewPinNumberSuccess(response: SetnewpinResponse) {
        Toast.makeText(requireContext(), response.getSetnewpinCommandResponse().message, Toast.LENGTH_SHORT).show()
    }

    fun handleNewPinValidateSuccess(validationString: String) {
        Toast.makeText(requireContext(), validationString, Toast.LENGTH_SHORT).show()
    }

    fun handleConfirmPinValidateSuccess(validationString: String) {
        Toast.makeText(requireContext(), validationString, Toast.LENGTH_SHORT).show()
    }

    fun setupUI() {
        setConfirmButton()
        setEditText()
    }

    fun setEditText() {
        requireView().findViewById<EditText>(R.id.newPinEditText).setSingleLine()
        requireView().findViewById<EditText>(R.id.newPinEditText).imeOptions = EditorInfo.IME_ACTION_NEXT
        // Assigning filters replaces any filters from the layout with a single length cap; with
        // pinMaxLength 4, for example, a fifth digit is rejected. The limit is read once, when the
        // screen is set up.
        requireView().findViewById<EditText>(R.id.newPinEditText).filters= arrayOf(InputFilter.LengthFilter(CoreSDK.getInstance().pinMaxLength))
        requireView().findViewById<EditText>(R.id.newPinEditText).inputType = InputType.TYPE_CLASS_NUMBER

        requireView().findViewById<EditText>(R.id.confirmPinEditText).setSingleLine()
        requireView().findViewById<EditText>(R.id.confirmPinEditText).imeOptions = EditorInfo.IME_ACTION_DONE
        requireView().findViewById<EditText>(R.id.confirmPinEditText).filters= arrayOf(InputFilter.LengthFilter(CoreSDK.getInstance().pinMaxLength))
        requireView().findViewById<EditText>(R.id.confirmPinEditText).inputType = InputType.TYPE_CLASS_NUMBER
    }

    fun setConfirmButton() {
        // There is no local check here: both raw strings, even empty ones, go to the view model,
        // and its results come back through the subjects subscribed in bindView.
        requireView().findViewById<Button>(R.id.setNewPonConfirmButton).setOnClickListener {
            setnewpinViewModel.onSetNewPin(requireView().findViewById<EditText>(R.id.newPinEditText)
                    .text.toString(), requireView().findViewById<EditText>(R.id.confirmPinEditText).text.toString())
        }
    }
}
