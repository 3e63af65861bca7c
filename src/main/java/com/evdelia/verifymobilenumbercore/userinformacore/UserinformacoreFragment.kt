/*
 * Screen where the user types a mobile number and fetches user info. A click hands the text to
 * UserinformacoreViewModel. The fragment subscribes to that view model's result streams and shows
 * the first name on success or the transaction status on failure. setupUI and bindView run in
 * onActivityCreated, after the view exists, because both call requireView.
 */
package com.evdelia.verifymobilenumbercore.userinformacore

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.verifymobilenumbercore.R
import com.evdelia.verifymobilenumbercore.userinformacore.model.UserinformacoreResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UserinformacoreFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    /**
     * The view model is created when the fragment is constructed, so
     * UserinformacoreModule.userinformacoreSDK must already be set, or the lateinit read throws.
     */
    private val userinformacoreViewModel: UserinformacoreViewModel = UserinformacoreModule.createUserinformacoreViewModel()
    override fun getViewModel(): MobiquityBaseViewModel {
        return userinformacoreViewModel
    }

    /**
     * Returns the same view model as getViewModel.
     */
    fun getBaseViewModel(): MobiquityBaseViewModel {
        return userinformacoreViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.userinformacore_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    private fun bindView() {
        // Each subscription is added to compositeDisposable so they can be disposed together, and
        // observeOn moves emissions to the main thread, which view updates require.
        compositeDisposable.add(
            userinformacoreViewModel.mobileNumberValidateSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {}
        )

        compositeDisposable.add(
            userinformacoreViewModel.successUserinfoResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { updateSuccessUI(it) }
        )
        compositeDisposable.add(
            userinformacoreViewModel.errorUserinfoResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { updateFailureUI(it) }
        )
        compositeDisposable.add(
            userinformacoreViewModel.throwableUserinfoResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
        )
    }

    private fun setupUI() {
        // setting max length
        requireView().findViewById<EditText>(R.id.userinfoMsisdnOneEditText)
            .filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(CoreSDK.getInstance().getMobileNumberMaxLength()))
        // TYPE_CLASS_NUMBER shows a numeric keypad, and IME_ACTION_NEXT makes the action key move
        // focus onward.
        requireView().findViewById<EditText>(R.id.userinfoMsisdnOneEditText)
            .inputType = InputType.TYPE_CLASS_NUMBER
        requireView().findViewById<EditText>(R.id.userinfoMsisdnOneEditText)
            .imeOptions = EditorInfo.IME_ACTION_NEXT
        // set the tag on editText
        requireView().findViewById<EditText>(R.id.userinfoMsisdnOneEditText)
            .setTag(R.id.userinfoMsisdnOneEditText, "BUTTON_LOGIN")

        requireView().findViewById<Button>(R.id.userinfoButton).setOnClickListener {
            // Sends the raw text with no check here, so an empty field is passed on as an empty
            // string.
            userinformacoreViewModel
                .onFetchUserInfo(
                    requireView().findViewById<EditText>(R.id.userinfoMsisdnOneEditText)
                        .text.toString()
                )
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateSuccessUI(response: UserinformacoreResponse){
        // Shows command.fname from the response and runs on the main thread through observeOn.
        requireView().findViewById<TextView>(R.id.userinfoSuccessMessage).text = response.command.fname
    }

    @SuppressLint("SetTextI18n")
    fun updateFailureUI(response: UserinformacoreResponse){
        // Shows command.txnstatus in the error view.
        requireView().findViewById<TextView>(R.id.userinfoErrorMessage).text = response.command.txnstatus
    }
}
