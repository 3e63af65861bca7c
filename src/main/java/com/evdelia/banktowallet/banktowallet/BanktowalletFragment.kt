/*
 * Runs the bank-to-wallet screen: button taps pass typed amounts with fixed extra arguments to the
 * view model, and results come back as reactive streams that the fragment subscribes to. setupUI
 * wires the input fields and buttons, then bindView subscribes to the success, failure, fee and
 * amount-validation streams. Each stream is observed on the main thread and shown as a short
 * toast. The view model comes from BanktowalletModule when the fragment is constructed.
 * Subscriptions go into the base fragment's compositeDisposable.
 */
package com.evdelia.banktowallet.banktowallet

import android.os.Bundle
import android.text.InputFilter
import android.widget.Toast

import com.evdelia.banktowallet.R
import com.evdelia.banktowallet.banktowallet.model.BanktowalletErrorUiModel
import com.evdelia.banktowallet.banktowallet.model.BanktowalletSuccessUiModel
import com.evdelia.banktowallet.banktowallet.model.BanktowalletfeesResponse
import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.banktowallet_fragment.*

open class BanktowalletFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {

    // Built during fragment construction, so BanktowalletModule.banktowalletSDK must already be
    // assigned, or the lateinit read throws.
    private var banktowalletViewModel: BanktowalletViewModel =
        BanktowalletModule.createBanktowalletViewModel()

    // Hands the base fragment the same instance the buttons and streams use, typed as the base
    // view model.
    override fun getViewModel(): MobiquityBaseViewModel {
        return banktowalletViewModel
    }

    override fun getLayoutId(): Int = R.layout.banktowallet_fragment

    // Both steps use synthetic view accessors, so they run here after the layout view exists;
    // setupUI comes first so listeners are in place alongside the subscriptions.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    private fun setupUI() {
        // Caps typed length at the value CoreSDK reports as its mobile number maximum.
        addmoney_editText.filters =
            arrayOf(InputFilter.LengthFilter(CoreSDK.getInstance().getMobileNumberMaxLength()))

        getFees_amount_editText.filters =
            arrayOf(InputFilter.LengthFilter(CoreSDK.getInstance().getMobileNumberMaxLength()))

        // Sends the amount text unparsed; the outcome arrives only through the streams bound in
        // bindView, not as a return value.
        addmoney_button.setOnClickListener {
            banktowalletViewModel.bankToWalletRequest(
                addmoney_editText.text.toString(),
                "12345",
                "12345678",
                "123",
                "remarks"
            )
        }

        // Fee lookup reads its own amount field, independent of the add-money field.
        getfees_button.setOnClickListener {
            banktowalletViewModel.getfees(
                getFees_amount_editText.text.toString(),
                "12345",
                "12345678",
                "remarks"
            )
        }
    }

    // Each call adds fresh subscriptions, so calling it twice would show every toast twice;
    // observeOn moves delivery to the main thread where the toasts are shown.
    fun bindView() {
        compositeDisposable.add(
            banktowalletViewModel.getBankToWalletSuccessSubject()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response -> onAddmoneySuccess(response) }
        )

        compositeDisposable.add(
            banktowalletViewModel.getBankToWalletFailureSubject()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response -> onAddmoneyFailure(response) }
        )

        compositeDisposable.add(
            banktowalletViewModel.successGetfeesResponse.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { updateSuccessUI(it) }
        )

        compositeDisposable.add(
            banktowalletViewModel.errorGetfeesResponse.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { updateFailureUI(it) }
        )

        compositeDisposable.add(
            banktowalletViewModel.amountErrorSubject.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { amountValidationUI(it) }
        )
    }

    // requireContext throws if the fragment is detached when an event arrives.
    fun onAddmoneyFailure(response: BanktowalletErrorUiModel) {
        Toast.makeText(requireContext(), response.statusMessage, Toast.LENGTH_SHORT).show()
    }

    fun onAddmoneySuccess(response: BanktowalletSuccessUiModel) {
        Toast.makeText(requireContext(), response.message, Toast.LENGTH_SHORT).show()
    }

    // Open, like the two handlers below, so subclasses can replace the toast with their own
    // display.
    open fun updateSuccessUI(response: BanktowalletfeesResponse) {
        Toast.makeText(requireContext(), response.serviceChargeAmount, Toast.LENGTH_SHORT).show()
    }

    open fun updateFailureUI(resFailed: BanktowalletErrorUiModel) {
        Toast.makeText(requireContext(), resFailed.statusMessage, Toast.LENGTH_SHORT).show()
    }

    open fun amountValidationUI(amountError: String) {

        Toast.makeText(requireContext(), amountError, Toast.LENGTH_SHORT).show()
    }
}
