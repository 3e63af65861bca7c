/*
 * Cashout screen UI. Its view model comes from CashoutModule when the fragment is constructed, so
 * CashoutModule.cashoutSDK must be set before then. Once the activity is created, setupUI
 * configures the number and amount fields and the submit click. bindView then subscribes to the
 * view model's five streams. Each stream is delivered on the main thread to an open handler that a
 * subclass can override, and all subscriptions go into the base fragment's compositeDisposable.
 */
package com.evdelia.mobiquitycashout.cashout

import android.text.InputFilter
import android.text.InputType
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.mobiquitycashout.R
import com.evdelia.mobiquitycashout.cashout.model.CashoutResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class CashoutFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    private var cashoutViewModel: CashoutViewModel

    /**
     * Runs at construction; reading the lateinit cashoutSDK before it is assigned throws.
     */
    init {
        cashoutViewModel = CashoutModule.createCashoutViewModel()
    }

    override fun getViewModel(): MobiquityBaseViewModel {
        return cashoutViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.cashout_fragment
    }


    /**
     * setupUI looks views up through activity, not through the fragment's own view, so it runs
     * only after the activity is created.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    open fun setupUI() {
        // Views are looked up by their resource names
        val cashoutMsisdnOneEditText = ActivityUtils.findMViewById("cashoutMsisdnOneEditText", activity) as EditText
        // These as casts throw if the view found under a name is not of the expected type.
        val cashoutAmount = ActivityUtils.findMViewById("cashoutAmount", activity) as EditText
        val cashoutMpinOneEditText = ActivityUtils.findMViewById("cashoutButton", activity) as Button

        // Caps the number at CoreSDK's mobileNumberMaxLength; with 10, an eleventh digit is not
        // accepted.
        cashoutMsisdnOneEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(CoreSDK.getInstance().mobileNumberMaxLength))

        cashoutMsisdnOneEditText.inputType = InputType.TYPE_CLASS_NUMBER
        // Digits and a decimal point are allowed, such as 12.50, but with no signed flag a minus
        // cannot be typed.
        cashoutAmount.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

        // Next moves focus to the amount; Done has no listener, so it does not submit.
        cashoutMsisdnOneEditText.imeOptions = EditorInfo.IME_ACTION_NEXT
        cashoutAmount.imeOptions = EditorInfo.IME_ACTION_DONE
        cashoutMsisdnOneEditText.setTag(R.id.cashoutMsisdnOneEditText, "MSISDN1")

        // Each click checks both fields, showing each one's error, and sends a new request with
        // their current text only when both pass.
        cashoutMpinOneEditText.setOnClickListener {
            if (cashoutViewModel.validateMobileNumber(cashoutMsisdnOneEditText.text.toString()) and cashoutViewModel.validateAmount(cashoutAmount.text.toString())) {
                cashoutViewModel.cashoutTransaction(cashoutMsisdnOneEditText.text.toString(), cashoutAmount.text.toString())
            }
        }
    }

    open fun bindView() {

        // subscribeOn(computation) affects only where the subscription happens, while observeOn
        // moves every emission to the main thread before views are touched.
        compositeDisposable
            .add(cashoutViewModel.successCashoutResponse.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response -> updateSuccessUI(response) })

        compositeDisposable.add(cashoutViewModel.errorCashoutResponse.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { response -> updateFailureUI(response) })

        compositeDisposable.add(cashoutViewModel.throwableCashoutResponse.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { error -> throwableError(error) })

        compositeDisposable.add(cashoutViewModel.amountErrorSubject.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { response -> amountError(response) })

        compositeDisposable.add(cashoutViewModel.mobileNumberErrorSubject.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { response -> mobileNumberError(response) })


    }

    /**
     * requireView throws IllegalStateException if an emission arrives while the fragment has no
     * view.
     */
    open fun updateSuccessUI(response: CashoutResponse) {
        val cashoutSuccessMessage = requireView().findViewById(R.id.cashoutSuccessMessage) as TextView
        cashoutSuccessMessage.setText(response.getTxnmessage())
    }

    /**
     * Neither message handler clears the other TextView, so after a success and a failure both
     * texts stay shown.
     */
    open fun updateFailureUI(response: CashoutResponse) {
        val cashoutErrorMessage = requireView().findViewById(R.id.cashoutErrorMessage) as TextView
        cashoutErrorMessage.setText(response.getTxnmessage())
    }

    /**
     * The Boolean is appended as text, so "Amount" plus false shows "Amountfalse".
     */
    open fun amountError(response: Boolean) {
        Toast.makeText(context, "Amount" + response, Toast.LENGTH_LONG).show()
    }

    open fun mobileNumberError(response: Boolean) {
        Toast.makeText(context, "Mobilenumebr" + response, Toast.LENGTH_LONG).show()
    }

    /**
     * The toast shows "Error" followed by the throwable's toString, typically its class name and
     * message.
     */
    open fun throwableError(error: Throwable){
        Toast.makeText(context, "Error" + error, Toast.LENGTH_LONG).show()
    }


}
